/*
 * Tests the main rate list: the welcome dialog, the list following the stored pairs, the download
 * on resume, the row format, and the holiday and request rules of BasicMnbRepository. The tests
 * that run the app change the database directly through sql and db, then check what the screen
 * shows. The last two call the adapter and the repository without a running app.
 */
package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import hu.dorraren.arfolyamkukker.adapter.RateAdapter
import hu.dorraren.arfolyamkukker.data.BasicMnbRepository
import hu.dorraren.arfolyamkukker.data.ZONE_ID
import hu.dorraren.arfolyamkukker.data.database.ExchangePair
import hu.dorraren.arfolyamkukker.fragment.DetailsFragment
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcessRunner::class)
class MainListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `the welcome dialog shows on each resume until its button is pressed`() = RunningApp().use { running ->
        assertEquals("dialog: " + app.getString(R.string.welcome_speech), screen(running.activity).last { it.startsWith("dialog") })
        // Dismissing skips the button, so the dialog is expected back on the next resume.
        shownDialog()!!.dismiss()
        running.controller.pause().resume()
        assertTrue(runUntil { shownDialog() != null })

        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(runUntil { shownDialog() == null })
        running.controller.pause().resume()
        runUntil(2) { false }
        assertNull(shownDialog())
        // Pressing the button is what stores PREF_WELCOME_SHOWN.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(KukkerAplication.PREF_WELCOME_SHOWN, false))
    }

    @Test
    fun `back from the details only the list on screen follows the stored pairs`() = RunningApp().use { running ->
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        val list = { running.activity.findViewById<RecyclerView>(R.id.rateListView)!! }
        // The adapter of the first list view, kept so it can be checked after that view is gone.
        val left = list().adapter!!
        list().getChildAt(0).performClick()
        check(runUntil { running.activity.shownFragment() is DetailsFragment })
        running.activity.onBackPressedDispatcher.onBackPressed()
        check(runUntil { running.activity.rows(R.id.rateListView)?.size == 5 })
        // Deleting EUR/USD in the database must take the shown list from five rows to four.
        db { exchangePairDao().deletePair(exchangePairDao().getPair("EUR", "USD")!!) }
        assertTrue(runUntil { running.activity.rows(R.id.rateListView)?.size == 4 })
        // The old adapter keeps its five items: only the list on screen follows the stored pairs.
        assertEquals("the list of the destroyed view is no longer fed", 5, left.itemCount)
    }

    @Test
    fun `a resume downloads the missing rates only when a request is needed`() = RunningApp().use { running ->
        val newest = newestServedDay()
        val rateOfNewest = { db { exchangeRateDao().getExchangeRateByNameAndDate(newest.toString(), "EUR") } }
        // Only the newest day's rates are deleted; lastBig still names that day, so the app sees
        // no reason to ask again.
        sql("delete from EXCHANGES where date >= ?", newest.toString())
        running.controller.pause().resume()
        runUntil(3) { false }
        assertNull("the last download is current, so nothing is asked", rateOfNewest())

        val weekAgo = newest.minusDays(7).toString()
        // With lastBig a week back a request is needed, and the newest day's EUR rate is
        // downloaded again.
        sql("update APP_PREFS set value = ? where name = 'lastBig'", weekAgo)
        sql("delete from EXCHANGES where date > ?", weekAgo)
        running.controller.pause().resume()
        assertTrue(runUntil { db { appPrefsDao().getAppPref("lastBig") }.value == newest.toString() })
        assertEquals(servedRate("EUR", newest), rateOfNewest()!!.rate, 0.0)
    }

    @Test
    fun `a row shows the unit when it is not 1, two decimals, and a plus only on a rise`() {
        // JPY quoted per 100, a falling EUR/HUF and a flat EUR/USD.
        val pairs = mutableListOf(
            ExchangePair("JPY", 100, "HUF", 0, 235.4, 0.5, 0.00213),
            ExchangePair("EUR", 1, "HUF", 1, 390.456, -1.234, -0.00316),
            ExchangePair("EUR", 1, "USD", 2, 1.08, 0.0, 0.0))
        val adapter = RateAdapter(pairs)
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.Theme_Arfolyamkukker))
        val rows = pairs.indices.map { i ->
            val row = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) }.itemView
            listOf(R.id.pair_id, R.id.rate, R.id.change, R.id.change_perc).joinToString(" ") { row.findViewById<TextView>(it)!!.text }
        }
        // 0.00213 shows as +0.21% and -0.00316 as -0.32%, and 390.456 rounds to 390.46. A unit of
        // 100 is put before the pair, a unit of 1 is not, and a zero change gets no sign.
        assertEquals(listOf("100 JPY/HUF 235.40 +0.50 +0.21%", "EUR/HUF 390.46 -1.23 -0.32%", "EUR/USD 1.08 0.00 0.00%"), rows)
    }

    @Test
    fun `weekends and the listed holidays count as holidays, and only a day that may have new rates needs a request`() = runBlocking {
        // 2026-10-24 is a Saturday, 2026-10-23 a Friday that counts only as a listed holiday, and
        // 2026-10-22 a plain Thursday.
        assertTrue(BasicMnbRepository.isHolyDay(LocalDate.parse("2026-10-24")))
        assertTrue(BasicMnbRepository.isHolyDay(LocalDate.parse("2026-10-23")))
        assertFalse(BasicMnbRepository.isHolyDay(LocalDate.parse("2026-10-22")))

        val today = LocalDate.now(ZoneId.of(ZONE_ID))
        // Today's rates are never due, while a last download ten days back always is.
        assertFalse(BasicMnbRepository.isRequestNeeded(today))
        assertTrue(BasicMnbRepository.isRequestNeeded(today.minusDays(10)))
        // Yesterday's request depends on the clock in the app's zone: it is needed only on a
        // working day from 11 o'clock on.
        val published = !BasicMnbRepository.isHolyDay(today) && LocalTime.now(ZoneId.of(ZONE_ID)).hour >= 11
        assertEquals(published, BasicMnbRepository.isRequestNeeded(today.minusDays(1)))
    }
}
