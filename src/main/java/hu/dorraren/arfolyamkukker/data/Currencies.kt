/*
 * Gson model for a list of currency codes under the "Curr" key.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class Currencies (
    @SerializedName("Curr")
     var Curr: java.util.ArrayList<String> = java.util.ArrayList()
)
