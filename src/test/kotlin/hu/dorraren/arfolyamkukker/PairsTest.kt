/*
 * Drives the settings screens to add and remove currency pairs, and checks the results both on
 * screen and in the Room database. Each test starts a fresh RunningApp, which is served by the
 * local MnbService and waits for the five-row main list. The tests then open settings and work
 * through the pickers and dialogs. The private helpers fill a currency slot by opening the list
 * fragment, tapping a code and waiting to return to AddPairsFragment.
 */
package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import hu.dorraren.arfolyamkukker.fragment.AddPairsFragment
import hu.dorraren.arfolyamkukker.fragment.CurrencySelectionListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcessRunner::class)
class PairsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The five pairs stored at first start, in list order; storedPairs() is compared with this
     * list.
     */
    private val defaults = listOf("EUR/HUF", "USD/HUF", "CHF/HUF", "GBP/HUF", "EUR/USD")

    private fun RunningApp.openList(slot: Int) {
        // Slots are counted from 1 and map to the buttons under currselections in child order. A
        // slot past the last child makes the cast fail.
        val button = activity.shownView<android.view.ViewGroup>(R.id.currselections).getChildAt(slot - 1) as Button
        button.performClick()
        // check throws if the list fragment has no rows within runUntil's default of 30 seconds.
        check(runUntil { activity.shownFragment() is CurrencySelectionListFragment && activity.rows(R.id.currencyListView)!!.isNotEmpty() })
    }

    private fun RunningApp.select(slot: Int, code: String) {
        openList(slot)
        activity.tapRow(R.id.currencyListView, code)
        check(runUntil { activity.shownFragment() is AddPairsFragment })
    }

    @Test
    fun `a pair picked from the currency list is stored with its rate and change and shows first`() = RunningApp().use { running ->
        running.openSettings()
        running.activity.click(R.id.add_pair_button)
        running.select(1, "JPY")
        running.select(2, "USD")
        assertTrue(texts(running.activity.shownFragment()!!.requireView()).containsAll(listOf("[JPY]", "[USD]")))
        running.activity.click(R.id.addpairbutton)

        assertTrue(runUntil { running.activity.navController.currentDestination?.id == R.id.mainFragment })
        assertTrue(runUntil { running.activity.rows(R.id.rateListView)?.firstOrNull()?.contains("JPY") == true })
        val day = newestServedDay()
        // The expected rate is for 1000 JPY in USD, with the JPY rate divided by 100 first. For
        // example, served rates of 250.0 and 360.0 give 250 / 100 / 360 * 1000 ≈ 6.944, shown as
        // "6.94".
        val rate = servedRate("JPY", day) / 100 / servedRate("USD", day) * 1000
        // Only the first three space-separated words of the top row are compared: amount, pair and
        // rate.
        assertEquals("1000 JPY/USD " + "%.2f".format(rate), running.activity.rows(R.id.rateListView)!![0].split(" ").take(3).joinToString(" "))
        // The new pair takes the first list place, ahead of all five defaults.
        assertEquals(listOf("JPY/USD") + defaults, storedPairs())
        val stored = db { exchangePairDao().getPair("JPY", "USD")!! }
        val rates = db { exchangeRateDao().getTwoExchangeRateByName("JPY") to exchangeRateDao().getTwoExchangeRateByName("USD") }
        // The entry at index 1 of each currency's two rates is taken as the earlier rate that
        // change is measured from.
        val old = rates.first[1].rate / 100 / rates.second[1].rate * 1000
        assertEquals(rate, stored.rate, 1e-9)
        assertEquals(rate - old, stored.change, 1e-9)
        // changePerc is a plain ratio, not multiplied by 100. For example, rate 7.0 and old 6.9
        // give change 0.1 and changePerc ≈ 0.0145.
        assertEquals((rate - old) / old, stored.changePerc, 1e-9)
    }

    @Test
    fun `the same currency twice shows a warning and a stored pair is not added again`() = RunningApp().use { running ->
        running.openSettings()
        running.activity.click(R.id.add_pair_button)
        // Only slot 2 is set here, so the warning depends on slot 1 already holding EUR.
        running.select(2, "EUR")
        running.activity.click(R.id.addpairbutton)
        assertTrue(runUntil { shownDialog() != null })
        assertEquals("dialog: " + app.getString(R.string.please_select_diff_currency), screen(running.activity).first { it.startsWith("dialog") })
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(running.activity.shownFragment() is AddPairsFragment)

        running.select(2, "HUF")
        running.activity.click(R.id.addpairbutton)
        assertTrue(runUntil { running.activity.rows(R.id.rateListView)?.size == 5 })
        // Runs the looper for two seconds with no condition, so an insert that arrives late would
        // still show up in the next assertion.
        runUntil(2) { false }
        assertEquals(defaults, storedPairs())
    }

    @Test
    fun `a tap on a currency row that the list is removing picks nothing`() = RunningApp().use { running ->
        running.openSettings()
        running.activity.click(R.id.add_pair_button)
        running.openList(1)
        val list = running.activity.shownView<RecyclerView>(R.id.currencyListView)
        // The row view is taken before the currency table is cleared, so the click later lands on
        // a view whose item is gone.
        val row = list.getChildAt(0)
        db { currencyDao().clear() }
        assertTrue(runUntil { list.adapter!!.itemCount == 0 })
        row.performClick()
        runUntil(1) { false }
        assertTrue(running.activity.shownFragment() is CurrencySelectionListFragment)
    }

    @Test
    fun `a pair is removed after the confirmation only, and the others keep consecutive places`() = RunningApp().use { running ->
        running.openSettings()
        running.activity.click(R.id.remove_pair_button)
        assertTrue(runUntil { running.activity.rows(R.id.removeListView)?.size == 5 })
        running.activity.tapRow(R.id.removeListView, "USD/HUF")
        assertTrue(runUntil { shownDialog() != null })
        pressDialogButton(AlertDialog.BUTTON_NEGATIVE)
        runUntil(2) { false }
        assertEquals(defaults, storedPairs())

        running.activity.tapRow(R.id.removeListView, "USD/HUF")
        assertTrue(runUntil { shownDialog() != null })
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(runUntil { running.activity.rows(R.id.removeListView)?.size == 4 })
        // After a removal, the remaining pairs are checked to hold the places 0 to 3 with no gap.
        assertTrue(runUntil { db { exchangePairDao().getPairList() }.map { it.listOrder }.sorted() == listOf(0, 1, 2, 3) })
        assertEquals(defaults - "USD/HUF", storedPairs())
    }
}
