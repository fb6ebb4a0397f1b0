/*
 * Room type converters that store Date values as text and read them back through one shared
 * formatter.
 */
package hu.dorraren.arfolyamkukker.data.database

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date

class Converters {
    companion object {
        /**
         * The pattern keeps only the day, so the time of day is dropped on save.
         */
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        @TypeConverter
        @JvmStatic
        fun dateToString(date: Date): String = dateFormatter.format(date)
        @TypeConverter
        @JvmStatic
        fun stringToDate(string: String): Date = dateFormatter.parse(string)
    }
}
