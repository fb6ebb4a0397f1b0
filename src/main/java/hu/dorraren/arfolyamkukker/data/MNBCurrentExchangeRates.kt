/*
 * Gson root model that holds a single Day of rates under its Day key.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class MNBCurrentExchangeRates (
    @SerializedName("Day") var Day: Day? = Day())
