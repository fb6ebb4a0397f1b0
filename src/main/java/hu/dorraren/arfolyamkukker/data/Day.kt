/*
 * Gson model of one day in a rates response, holding its date and its rate entries.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class Day(
    @SerializedName("date")
     var date: String? = null,

    @SerializedName("Rate")
     var rate: ArrayList<Rate> = ArrayList()

)
