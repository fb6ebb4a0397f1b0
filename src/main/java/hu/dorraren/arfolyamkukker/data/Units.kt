/*
 * Gson model that holds the list of currency units under its Unit key.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Units (
    @SerializedName("Unit") var unit: ArrayList<Unit> = ArrayList()
)
