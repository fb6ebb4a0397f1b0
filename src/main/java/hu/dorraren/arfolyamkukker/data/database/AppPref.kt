package hu.dorraren.arfolyamkukker.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored setting of the app, for example the date of the last download under "lastBig".
 */
@Entity(tableName = "APP_PREFS")
data class AppPref(
    @PrimaryKey val name: String,
    val value: String
)
