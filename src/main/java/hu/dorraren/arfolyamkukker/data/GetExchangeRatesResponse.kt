/*
 * Gson model that wraps the exchange-rate payload under its MNBExchangeRates key.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class GetExchangeRatesResponse (
    @SerializedName("MNBExchangeRates") var MNBExchangeRates: MNBExchangeRates? = MNBExchangeRates())
