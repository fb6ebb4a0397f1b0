/*
 * Room access to the LIST table of exchange pairs. It can observe all pairs as a flow or read them
 * once as a list. It finds a pair by key or by listOrder, and it adds, updates, deletes and clears
 * pairs. It also renumbers listOrder to follow a given list.
 */
package hu.dorraren.arfolyamkukker.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

 @Dao
interface ExchangePairDao {
    @Query("Select * from LIST")
    fun getPairs(): Flow<List<ExchangePair>>

    /**
     * Returns null when no pair has that source and destination.
     */
    @Query("select * from LIST where source=(:source) and destination=(:destination)")
    fun getPair(source: String?, destination: String?): ExchangePair?

    @Query("select * from LIST where listOrder=(:listOrder)")
    fun getPairByOrder(listOrder: Int): ExchangePair?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addPair(pair: ExchangePair)

    @Delete
    fun deletePair(pair: ExchangePair)

    @Query("Select * from LIST")
    fun getPairList(): List<ExchangePair>

    @Update
    fun updatePair(pair: ExchangePair)

    // Stores each pair's position in the given list as its listOrder
    fun updatePairs(pairList: List<ExchangePair>) {
        var i = 0
        for (pair in pairList) {
            // The objects passed in are changed too; for example, [EUR-HUF, USD-HUF] get listOrder
            // 0 and 1.
            pair.listOrder = i
            // @Update matches rows by the source and destination key, so a pair that is not stored
            // changes nothing.
            updatePair(pair)
            i++;
        }
    }

    @Query("delete from LIST")
    fun clear()
}
