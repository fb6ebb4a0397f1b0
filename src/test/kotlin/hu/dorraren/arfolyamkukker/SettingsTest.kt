/*
 * Checks the settings screen: the notification switches and the preferences they write, the
 * remove-ads entry hidden by its preference, and the confirmed clean-up of rates older than a
 * year. The tests read and write the default SharedPreferences directly, and count database rows
 * with SQL through db.
 */
package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import hu.dorraren.arfolyamkukker.data.ZONE_ID
import hu.dorraren.arfolyamkukker.data.database.ExchangeRate
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcessRunner::class)
class SettingsTest {
    /**
     * Gives the same default SharedPreferences that the app's switches write to.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun `the notification switches store their state and the detail switch shows only with notifications on`() = RunningApp().use { running ->
        running.openSettings()
        val notification = running.activity.shownView<SwitchCompat>(R.id.notification_switch)
        val detail = running.activity.shownView<SwitchCompat>(R.id.notification_detail_switch)
        assertTrue(notification.isChecked && detail.isChecked && detail.isShown)

        detail.performClick()
        // The default of true means a false result can only come from a value that was stored.
        assertFalse(prefs.getBoolean(KukkerAplication.PREF_NOTIFICATION_DETAILED, true))
        notification.performClick()
        assertFalse(prefs.getBoolean(KukkerAplication.PREF_NOTIFICATION, true))
        assertFalse(detail.isShown || running.activity.shownView<View>(R.id.notification_detail_switch_text).isShown)

        notification.performClick()
        assertTrue(prefs.getBoolean(KukkerAplication.PREF_NOTIFICATION, false))
        // The detail switch comes back visible but keeps the unchecked state it was given earlier
        // in this test.
        assertTrue(detail.isShown && !detail.isChecked)
    }

    @Test
    fun `the remove ads entry hides once the ads are removed`() = RunningApp().use { running ->
        running.openSettings()
        assertTrue(running.activity.shownView<View>(R.id.remove_ads_button).isShown)
        // commit writes synchronously, so the settings screen rebuilt by the back press and reopen
        // reads the new value.
        prefs.edit().putBoolean(KukkerAplication.PREF_ADSREMOVED, true).commit()
        running.activity.onBackPressedDispatcher.onBackPressed()
        running.openSettings()
        assertFalse(running.activity.shownView<View>(R.id.remove_ads_button).isShown || running.activity.shownView<View>(R.id.remove_ads_divider).isShown)
    }

    @Test
    fun `the confirmed clean-up removes the rates older than a year and keeps the rest`() = RunningApp().use { running ->
        val cutoff = LocalDate.now(ZoneId.of(ZONE_ID)).minusYears(1)
        db {
            exchangeRateDao().addRate(ExchangeRate(cutoff.minusDays(1).toString(), "EUR", 1, 380.0))
            exchangeRateDao().addRate(ExchangeRate(cutoff.minusYears(1).toString(), "USD", 1, 350.0))
            // One row is dated a day before the cutoff, one two years before it, and one on the
            // cutoff itself. Only the first two are older than a year.
            exchangeRateDao().addRate(ExchangeRate(cutoff.toString(), "EUR", 1, 381.0))
        }
        // Binds the cutoff as the only argument and reads the first column of the first row. ISO
        // dates as text compare in date order.
        val count = { sql: String -> db { query(sql, arrayOf(cutoff.toString())).use { it.moveToFirst(); it.getInt(0) } } }
        // Counted before the clean-up; this includes the row dated on the cutoff.
        val kept = count("select count(*) from EXCHANGES where date >= ?")
        running.openSettings()
        running.activity.click(R.id.clean_button)
        assertTrue(runUntil { shownDialog() != null })
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)

        assertTrue(runUntil { count("select count(*) from EXCHANGES where date < ? and name <> 'HUF'") == 0 })
        assertEquals(kept, count("select count(*) from EXCHANGES where date >= ?"))
        // After the clean-up, exactly two HUF rows dated before the cutoff are expected to remain.
        assertEquals(2, count("select count(*) from EXCHANGES where name = 'HUF' and date < ?"))
        running.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(runUntil { running.activity.rows(R.id.rateListView)?.size == 5 })
    }
}
