package hu.dorraren.arfolyamkukker

import android.app.Application
import android.content.Context
import hu.dorraren.arfolyamkukker.data.database.MnbDataBase

/**
 * Holds the application context and database for the whole process. Both are lateinit and set in
 * onCreate, so reading them before the Application is created throws
 * UninitializedPropertyAccessException.
 */
class KukkerAplication : Application() {
    companion object {
        lateinit var context:Context
        lateinit var database:MnbDataBase

        // pref variables to manage apps behaviour from previous runs

        // used to track number of successful running
        val PREF_RUNNUMBER = "hu.dorraren.arfolyamkukker.PRED_RUNNUMBER"
        // true if mandatory initialization was done successfully
        val PREF_INITALIZED = "hu.dorraren.arfolyamkukker.PRED_INITIALIZED"
        // true if automatic notification was activated
        val PREF_NOTIFICATION = "hu.dorraren.arfolyamkukker.PRED_NOTIFICATION"
        // detailed or onyl basic notification
        val PREF_NOTIFICATION_DETAILED = "hu.dorraren.arfolyamkukker.PRED_NOTIFICATION_DETAILED"
        // true if ads are removed
        val PREF_ADSREMOVED = "hu.dorraren.arfolyamkukker.PRED_ADSREMOVED"
        // true if welcome screen was already shown
        val PREF_WELCOME_SHOWN = "hu.dorraren.arfolyamkukker.PRED_WELCOME_SHOWN"
        // true if short description about getting details already shown
        val PREF_DETAILS_WELCOME_SHOWN = "hu.dorraren.arfolyamkukker.PRED_DETAILS_WELCOME_SHOWN"

// true if rate dialog was shown previously
        val PREF_RATE_SHOWN = "hu.dorraren.arfolyamkukker.PRED_RATE_SHOWN"
    }


    override fun onCreate() {
        super.onCreate()
        // Stores the application context rather than this, so the value lives exactly as long as
        // the process.
        KukkerAplication.context = applicationContext
        KukkerAplication.database = MnbDataBase.getDatabase(this)
    }

}
