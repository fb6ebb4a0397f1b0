/*
 * Holds one chart's data: the two currency names, the unit the rates refer to, and the dated rate
 * list.
 */
package hu.dorraren.arfolyamkukker.graph

import hu.dorraren.arfolyamkukker.data.database.ExchangeRate

data class Graph(
    val sourceName:String,
    val destinationName:String,
    val unit:Int,
    val list: List<ExchangeRate>
)
