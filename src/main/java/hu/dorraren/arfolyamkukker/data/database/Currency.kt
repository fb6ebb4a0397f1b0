/*
 * Room entity for CURRENCY_LIST, keyed by currency name, with a unit that defaults to 1.
 */
package hu.dorraren.arfolyamkukker.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CURRENCY_LIST")
data class Currency(
    @PrimaryKey val name: String,
    val unit: Int = 1,
) {
    /**
     * The text form leaves out unit.
     */
    override fun toString(): String {
        return "Currency(name='$name')"
    }
}
