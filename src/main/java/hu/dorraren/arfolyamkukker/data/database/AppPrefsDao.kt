/*
 * Room access to the APP_PREFS table: looks rows up by name, inserts or replaces, deletes, and
 * exposes the fixed-name rows lastBig and lastFast as flows that re-emit when the table changes.
 */
package hu.dorraren.arfolyamkukker.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AppPrefsDao {
    @Query("select * from APP_PREFS where name=(:name)")
    fun getAppPref(name: String): AppPref

    /**
     * REPLACE overwrites a row whose primary key already exists, so this also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addAppPref(appPref: AppPref)

    @Delete
    fun deleteAppPref(appPref: AppPref)

    @Query("select * from APP_PREFS where name='lastBig' limit 1")
    fun getLastBig(): Flow<AppPref>

    @Query("select * from APP_PREFS where name='lastFast' limit 1")
    fun getLastFast(): Flow<AppPref>
}
