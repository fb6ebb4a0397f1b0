package hu.dorraren.arfolyamkukker.alarmmanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Woken by the alarm that [throwAlarm] sets: fetches the new rates, which posts the notification
 * when there are any, and arms the next alarm 15 minutes later.
 */
class Reciever : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                BasicMnbRepository.bigRequest(false)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                throwAlarm(context, System.currentTimeMillis() + 15L * 60L * 1000L)
                pendingResult.finish()
            }
        }
    }
}
