/*
 * Gson wrapper whose MNBCurrencyUnits field addSymbols walks to reach each unit.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class GetCurrencyUnitsResponse (
    @SerializedName("MNBCurrencyUnits")
    var MNBCurrencyUnits: MNBCurrencyUnits? = MNBCurrencyUnits()
)
