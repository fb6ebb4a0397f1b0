/*
 * Room access to CURRENCY_LIST: reads all rows as a one-shot list or as a flow, finds one row by
 * name, inserts or replaces, and clears.
 */
package hu.dorraren.arfolyamkukker.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CurrencyDao {
    @Query("Select * from CURRENCY_LIST")
    fun getCurrenciesList(): List<Currency>

    /**
     * The flow emits the whole list again after each change to the table.
     */
    @Query("Select * from CURRENCY_LIST")
    fun getCurrencies(): Flow<List<Currency>>

    /**
     * Returns null when no currency has that name.
     */
    @Query("Select * from CURRENCY_LIST where name=(:name)")
    fun getCurrencyByName(name: String): Currency?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCurreny(currency: Currency)

    @Query("delete from CURRENCY_LIST")
    fun clear()
}
