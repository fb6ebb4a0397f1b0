/*
 * Room entity for the LIST table: a source and destination currency pair with its rate, change and
 * display position, and it is Java-serializable.
 */
package hu.dorraren.arfolyamkukker.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

/**
 * The HUF default applies only to the SQL column; the Kotlin constructor still needs a
 * destination.
 */
@Entity(primaryKeys = ["source", "destination"], tableName = "LIST")
data class ExchangePair(
    val source: String,
    var sourceUnit: Int = 1,
    @ColumnInfo(defaultValue = "HUF") var destination: String,
    var listOrder: Int,
    var rate: Double,
    var change: Double,
    var changePerc: Double
) : Serializable {
}
