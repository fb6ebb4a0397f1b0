package hu.dorraren.arfolyamkukker.data.database

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Holds one row per currency per date; date is indexed for lookups by day.
 */
@Entity(tableName = "EXCHANGES", primaryKeys = ["name", "date"])
data class ExchangeRate (
    @ColumnInfo(index = true) var date: String,
    @ColumnInfo(name = "name") var currencyName: String,
    var unit: Int,
    var rate: Double)
