/*
 * Room database over currencies, rates, pairs and app prefs, with Date columns converted through
 * Converters. getDatabase builds one instance for the process on first use and hands it out after
 * that. Each DAO is reached through that instance.
 */
package hu.dorraren.arfolyamkukker.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@androidx.room.Database(
    entities = [Currency::class, ExchangeRate::class, ExchangePair::class, AppPref::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class MnbDataBase : RoomDatabase() {
    abstract fun currencyDao(): CurrencyDao
    abstract fun appPrefsDao(): AppPrefsDao
    abstract fun exchangeRateDao(): ExchangeRateDao
    abstract fun exchangePairDao(): ExchangePairDao

    companion object {
        /**
         * Volatile lets a thread see an instance stored by another thread without taking the lock.
         */
        @Volatile
        private var INSTANCE: MnbDataBase? = null

         /**
          * The read outside the lock skips locking once the database is built. The second check
          * inside the lock stops two threads from building two instances.
          */
         fun getDatabase(context: Context): MnbDataBase =
            INSTANCE ?: synchronized(this) {
                // A change of schema version drops and recreates the tables instead of migrating
                // them, and the stored data is lost.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MnbDataBase::class.java,
                    "mnb_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
    }
}
