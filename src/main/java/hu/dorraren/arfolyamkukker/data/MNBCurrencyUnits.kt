/*
 * Gson root model that wraps the currency unit list under its Units key.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class MNBCurrencyUnits (
    @SerializedName("Units") var units: Units? = Units())
