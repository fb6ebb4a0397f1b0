/*
 * Checks the background rate check: the alarm a resume schedules, the download its receiver does
 * when fired, and the notification that follows. missLastWeek rolls back the stored last download
 * day and deletes the newer rates, so the next check has something to fetch. fireAlarm fires the
 * single pending alarm and waits for the check to reschedule. The ads-removed and notification
 * flags are written to the default preferences before firing, because they decide whether a
 * notification is posted and what it lists.
 */
package hu.dorraren.arfolyamkukker

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.preference.PreferenceManager
import hu.dorraren.arfolyamkukker.alarmmanager.Reciever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcessRunner::class)
class BackgroundCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications = shadowOf(manager)

    /** Makes the rates of the last week missing, so that the next check downloads them. */
    private fun missLastWeek() {
        // The day a week before the newest one the service serves; lastBig is set to it and every
        // later rate is removed.
        val weekAgo = newestServedDay().minusDays(7).toString()
        sql("update APP_PREFS set value = ? where name = 'lastBig'", weekAgo)
        sql("delete from EXCHANGES where date > ?", weekAgo)
    }

    /** Fires the one pending alarm and waits until its check has set the next one. */
    private fun fireAlarm() {
        val alarm = alarms.scheduledAlarms.single()
        alarms.fireAlarm(alarm)
        // Done only once a single alarm later than the fired one exists, which shows that the
        // receiver has scheduled the next check.
        check(runUntil { alarms.scheduledAlarms.singleOrNull()?.let { it.triggerAtTime > alarm.triggerAtTime } == true })
    }

    @Test
    fun `a resume sets one exact alarm for the receiver, which downloads fresh rates and notifies`() = RunningApp().use { running ->
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.isAllowWhileIdle)
        // The alarm must fall about 15 minutes from now, allowing one minute either way for the
        // time spent starting the app.
        assertEquals(15 * 60 * 1000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 60 * 1000.0)
        assertEquals(Reciever::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // A second resume must replace the alarm, not add one beside it.
        running.controller.pause().resume()
        assertEquals(1, alarms.scheduledAlarms.size)

        fireAlarm()
        // Nothing was missing on the first fire, so the download brought nothing new and nothing
        // is posted.
        assertTrue("nothing new, no notification", notifications.allNotifications.isEmpty())
        missLastWeek()
        fireAlarm()
        val notification = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.fresh_rates_available), notification.extras.getString(Notification.EXTRA_TITLE))
        // Without removed ads the notification has a title and an empty text.
        assertEquals("", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("CURRENCY_NOTIFICATION", notification.channelId)
        val sound = manager.getNotificationChannel("CURRENCY_NOTIFICATION").sound
        // The channel sound URI ends in a raw resource id, which is mapped back to its resource
        // name.
        assertEquals("beep", app.resources.getResourceEntryName(sound.lastPathSegment!!.toInt()))
    }

    @Test
    fun `the notification lists the pairs only when detailed and the ads are removed, and none is posted when off`() = RunningApp().use { running ->
        prefs.edit().putBoolean(KukkerAplication.PREF_ADSREMOVED, true).commit()
        missLastWeek()
        fireAlarm()
        val day = newestServedDay()
        val text = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        assertTrue(text, text.startsWith("EUR/HUF ${"%.2f".format(servedRate("EUR", day))} \nUSD/HUF "))
        // One line per default pair, five in all.
        assertEquals(5, text.lines().count { it.isNotBlank() })

        manager.cancelAll()
        prefs.edit().putBoolean(KukkerAplication.PREF_NOTIFICATION, false).commit()
        missLastWeek()
        fireAlarm()
        // With notifications off the download still runs: lastBig moves to the newest day, but
        // nothing is posted.
        assertEquals(newestServedDay().toString(), db { appPrefsDao().getAppPref("lastBig") }.value)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
