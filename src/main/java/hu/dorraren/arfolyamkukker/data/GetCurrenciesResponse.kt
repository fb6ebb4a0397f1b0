/*
 * Gson wrapper for the top-level MNBCurrencies object of a response.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class GetCurrenciesResponse (
    @SerializedName("MNBCurrencies")
    var MNBCurrencies: MNBCurrencies? = MNBCurrencies()
)
