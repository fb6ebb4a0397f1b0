/*
 * Gson model that pairs a currency code with its integer unit amount.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class Unit (
    @SerializedName("curr") var curr: String? = null,
    @SerializedName("content") var content: Int? = null)
