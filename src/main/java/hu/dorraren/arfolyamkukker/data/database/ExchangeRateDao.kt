/*
 * Room access to the EXCHANGES rate history. It reads rates for a date, for a name, or newest
 * first. It inserts or replaces one rate or many, and deletes rates for one date or before a date.
 * Dates are text, so max, order by and < all follow string order.
 */
package hu.dorraren.arfolyamkukker.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ExchangeRateDao {
    @Query("select * from EXCHANGES where date=(:date)")
    fun getExhangeRatesByDate(date: String): List<ExchangeRate>

    /**
     * Takes the date first, then the name; returns null when no row matches.
     */
    @Query("select * from EXCHANGES where name=(:name) and date=(:date)")
    fun getExchangeRateByNameAndDate(date: String, name: String): ExchangeRate?

    @Query("select * from EXCHANGES where date=(select max(date) from EXCHANGES) limit 1")
    fun getLast(): ExchangeRate?

    @Query("select * from EXCHANGES where name =(:name) order by date DESC LIMIT 2")
    fun getTwoExchangeRateByName(name: String?): List<ExchangeRate>

    /**
     * Returns the row for that name with the greatest date, or null if the name has no rows.
     */
    @Query("select * from EXCHANGES where name =(:name) order by date DESC LIMIT 1")
    fun getLastExchangeRateByName(name: String?): ExchangeRate?

    @Query("select * from EXCHANGES order by date DESC, name, unit")
    fun getExchangeRates(): Flow<List<ExchangeRate>>

    /**
     * Sorts oldest first, the reverse of the other queries by name.
     */
    @Query("select * from EXCHANGES where name=(:name) order by date")
    fun getExchangeRatesByName(name: String): List<ExchangeRate>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addRate(exchangeRate: ExchangeRate)

    /**
     * Inserts one row per call, and each row replaces any row with the same name and date; an
     * empty list does nothing.
     */
    fun addExhangeRates(rates: List<ExchangeRate>) {
        for (rate in rates) {
            addRate(rate)
        }
    }

    /**
     * Removes the rates of every currency for that one date.
     */
    @Query("Delete from EXCHANGES where date=(:date)")
    fun clean(date: String)

    /**
     * Removes the rates dated before that date, except those of the currency [keep].
     */
    @Query("Delete from EXCHANGES where date < (:date) and name <> (:keep)")
    fun cleanBefore(date: String, keep: String)
}
