/*
 * Gson model of one rate: its unit count, its currency code, and its value kept as text.
 */
package hu.dorraren.arfolyamkukker.data

import com.google.gson.annotations.SerializedName

data class Rate(
    @SerializedName("unit") var unit: Int? = null,
    @SerializedName("curr") var curr: String? = null,
    @SerializedName("content") var content: String? = null
)
