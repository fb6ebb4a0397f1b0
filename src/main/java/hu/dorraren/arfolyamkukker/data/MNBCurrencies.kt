/*
 * Gson root model that holds the Currencies object under its Currencies key.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class MNBCurrencies (
    @SerializedName("Currencies") var Currencies: Currencies? = Currencies())
