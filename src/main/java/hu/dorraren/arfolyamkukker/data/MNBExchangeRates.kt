/*
 * Gson model that keeps the days of rates as a list under Day, empty by default.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MNBExchangeRates (
    @SerializedName("Day") var day: ArrayList<Day> = arrayListOf ()
)
