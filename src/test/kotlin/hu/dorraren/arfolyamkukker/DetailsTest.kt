/*
 * Exercises the details screen opened from the first row of the main list: the currency names, the
 * two-way converter, cross rates through HUF, the swap button, the three graphs and the welcome
 * dialog. Helpers read the views of the DetailsFragment and its DetailsViewModel. type() and
 * choose() drive the edit fields and spinners the way a user would. Most tests first press the
 * positive button of the main list's welcome dialog. One test draws a graph onto a bitmap canvas
 * without a running app and checks the recorded lines and labels.
 */
package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.SurfaceHolder
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import hu.dorraren.arfolyamkukker.adapter.GraphAdapter
import hu.dorraren.arfolyamkukker.data.database.ExchangeRate
import hu.dorraren.arfolyamkukker.fragment.DetailsFragment
import hu.dorraren.arfolyamkukker.graph.Graph
import hu.dorraren.arfolyamkukker.vievmodel.DetailsViewModel
import java.lang.reflect.Proxy
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas

@RunWith(AppProcessRunner::class)
class DetailsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val day = newestServedDay()

    /** Opens the details of the first row of the main list, EUR/HUF. */
    private fun open(running: RunningApp): DetailsFragment {
        // All five default pairs must be listed before the first row, EUR/HUF, is clicked.
        check(runUntil { running.activity.rows(R.id.rateListView)?.size == 5 })
        running.activity.findViewById<RecyclerView>(R.id.rateListView)!!.getChildAt(0).performClick()
        check(runUntil { running.activity.shownFragment() is DetailsFragment })
        return running.activity.shownFragment() as DetailsFragment
    }

    private fun DetailsFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()
    private fun DetailsFragment.spinner(id: Int) = requireView().findViewById<Spinner>(id)!!
    private fun DetailsFragment.viewModel() = ViewModelProvider(this)[DetailsViewModel::class.java]
    /**
     * Types the text and then sends the Done editor action, as a keyboard would.
     */
    private fun DetailsFragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id)!!.run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_DONE)
    }
    /**
     * Selects the spinner entry equal to the currency code; if the code is missing, first throws
     * NoSuchElementException.
     */
    private fun DetailsFragment.choose(id: Int, code: String) = spinner(id).setSelection((0 until spinner(id).count).first { spinner(id).getItemAtPosition(it) == code })
    /**
     * Null until the view model holds all three graphs (week, month, year), so the waits can poll
     * on it.
     */
    private fun DetailsFragment.graphs(): List<Graph>? = viewModel().graphs.value?.takeIf { it.size == 3 }

    @Test
    fun `the details of EUR-HUF show both currencies, the unit and its HUF value, and convert either side`() = RunningApp().use { running ->
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        val details = open(running)
        assertTrue(runUntil { details.spinner(R.id.source_spinner).selectedItem == "EUR" && details.text(R.id.source_desc).isNotEmpty() })
        assertEquals("HUF", details.spinner(R.id.destination_spinner).selectedItem)
        assertEquals(listOf("Euro", "Hungarian Forint"), listOf(details.text(R.id.source_desc), details.text(R.id.destination_desc)))
        val rate = servedRate("EUR", day)
        // One unit of the source shows as 1.00 and the destination as the HUF rate, both with two
        // decimals.
        assertEquals(listOf("1.00", "%.2f".format(rate)), listOf(details.text(R.id.source_text), details.text(R.id.destination_text)))

        details.type(R.id.source_text, "250")
        assertTrue(runUntil { details.text(R.id.destination_text) == "%.2f".format(250 * rate) })
        // A comma decimal separator is accepted: 1000,5 HUF gives 1000.5 / rate EUR on the source
        // side.
        details.type(R.id.destination_text, "1000,5")
        assertTrue(runUntil { details.text(R.id.source_text) == "%.2f".format(1000.5 / rate) })
        // Text that is not a number must change nothing, so the destination keeps 1000.50 from the
        // previous entry.
        details.type(R.id.source_text, "ten")
        runUntil(1) { false }
        assertEquals("%.2f".format(1000.5), details.text(R.id.destination_text))
    }

    @Test
    fun `either spinner recomputes the rate, crossing through HUF, and swap exchanges the sides`() = RunningApp().use { running ->
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        val details = open(running)
        assertTrue(runUntil { details.spinner(R.id.source_spinner).selectedItem == "EUR" && details.graphs() != null })
        details.choose(R.id.destination_spinner, "USD")
        // EUR/USD is crossed through HUF, the EUR rate divided by the USD rate: for example 390 /
        // 360 shows as 1.08.
        assertTrue(runUntil { details.text(R.id.destination_text) == "%.2f".format(servedRate("EUR", day) / servedRate("USD", day)) })
        details.choose(R.id.source_spinner, "CHF")
        assertTrue(runUntil { details.text(R.id.destination_text) == "%.2f".format(servedRate("CHF", day) / servedRate("USD", day)) })
        assertTrue(runUntil { details.graphs()!![0].sourceName == "CHF" })

        details.requireView().findViewById<TextView>(R.id.swap_button)!!.performClick()
        // Swap moves the amounts as well: the former destination value (CHF/USD) is now in the
        // source field, and the destination shows 1.00.
        assertTrue(runUntil { details.text(R.id.source_text) == "%.2f".format(servedRate("CHF", day) / servedRate("USD", day)) })
        assertEquals(listOf("USD", "CHF"), listOf(details.spinner(R.id.source_spinner).selectedItem, details.spinner(R.id.destination_spinner).selectedItem))
        assertTrue(runUntil { details.text(R.id.destination_text) == "1.00" && details.graphs()!![0].sourceName == "USD" })

        // The graph clock is read before choosing CHF, which is already on the destination side,
        // to prove that no rebuild follows.
        val clock = details.viewModel().updateGraphClock.value
        details.choose(R.id.source_spinner, "CHF")
        runUntil(2) { false }
        assertEquals("the same currency on both sides builds no graphs", clock, details.viewModel().updateGraphClock.value)
    }

    @Test
    fun `the week, month and year graphs come from the stored rates and the tabs scroll to them`() = RunningApp().use { running ->
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        val details = open(running)
        assertTrue(runUntil { details.graphs() != null })
        // Destructured in the view model's order: week, month, year.
        val (week, month, year) = details.graphs()!!
        assertEquals(day, LocalDate.parse(week.list.last().date))
        assertTrue(LocalDate.parse(week.list.first().date) >= day.minusWeeks(1))
        // The year graph reaches back more than eleven months from the newest day.
        assertTrue(LocalDate.parse(year.list.first().date) < day.minusMonths(11))
        // The month graph holds every calendar day, weekends included, with no gaps.
        assertTrue(month.list.zipWithNext().all { (a, b) -> LocalDate.parse(a.date).plusDays(1) == LocalDate.parse(b.date) })
        month.list.forEach { rate ->
            val date = LocalDate.parse(rate.date)
            // Weekend days (dayOfWeek 6 and 7) carry 0.0; every other day carries the served EUR
            // rate for that date.
            assertEquals(rate.date, if (date.dayOfWeek.value > 5) 0.0 else servedRate("EUR", date), rate.rate, 0.0)
        }

        val recycler = details.requireView().findViewById<RecyclerView>(R.id.graph_recycler)!!
        // Selecting the third tab must scroll the graph list until the year graph, position 2, is
        // the last visible item.
        details.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(2)!!.select()
        assertTrue(runUntil { (recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == 2 })

        details.choose(R.id.source_spinner, "HUF")
        details.choose(R.id.destination_spinner, "EUR")
        assertTrue(runUntil { details.graphs()!![0].sourceName == "HUF" && details.graphs()!![0].destinationName == "EUR" })
        val huf = details.graphs()!![0].list.last()
        // Quoted from forint, the unit becomes 100: with EUR at 400, the point is 100 / 400 = 0.25
        // EUR per 100 HUF.
        assertEquals(100, huf.unit)
        assertEquals(100 / servedRate("EUR", day), huf.rate, 1e-9)
        details.choose(R.id.destination_spinner, "JPY")
        assertTrue(runUntil { details.graphs()!![0].destinationName == "JPY" })
        val yen = details.graphs()!![0].list.last()
        assertEquals(1, yen.unit)
        // The JPY rate is per 100 yen, so 100 / rate gives yen per 1 HUF and the unit stays 1.
        assertEquals("JPY is quoted per 100", 100 / servedRate("JPY", day), yen.rate, 1e-9)
    }

    @Test
    fun `a week without stored rates gives an empty week graph, to and from forint`() = RunningApp().use { running ->
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        // Removes every stored rate from a week ago onward, so the week graph has no data while
        // month and year still do.
        sql("delete from EXCHANGES where date >= ?", LocalDate.now().minusWeeks(1).toString())
        val details = open(running)
        assertTrue(runUntil { details.graphs() != null })
        assertEquals(listOf(true, false, false), details.graphs()!!.map { it.list.isEmpty() })
        details.choose(R.id.source_spinner, "HUF")
        details.choose(R.id.destination_spinner, "EUR")
        assertTrue(runUntil { details.graphs()!![0].sourceName == "HUF" && details.graphs()!![1].list.isNotEmpty() })
        // The reversed HUF/EUR pair must give the same empty-week pattern.
        assertEquals(listOf(true, false, false), details.graphs()!!.map { it.list.isEmpty() })
    }

    @Test
    fun `a graph labels each grid line with its own value and starts its curve at the first day with a rate`() {
        // Four days from 2026-03-02, where the 0.0 of the first day is the day without a rate.
        val rates = listOf(0.0, 380.0, 392.0, 386.0).mapIndexed { i, rate -> ExchangeRate("2026-03-0${i + 2}", "EUR", 1, rate) }
        val holder = GraphAdapter(listOf(Color.WHITE, Color.BLUE, Color.GRAY, Color.BLACK)).onCreateViewHolder(FrameLayout(app), 0)
        holder.bind(Graph("EUR", "HUF", 1, rates))
        val canvas = Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888))
        // A proxy SurfaceHolder that hands out the bitmap canvas for lockCanvas and returns null
        // for every other call, so the holder draws onto that canvas.
        val surface = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, _ ->
            canvas.takeIf { method.name == "lockCanvas" } } as SurfaceHolder
        holder.surfaceCreated(surface)
        holder.surfaceChanged(surface, 0, 600, 300)

        val drawn = Shadow.extract<ShadowLegacyCanvas>(canvas)
        // The curve is told apart from the grid and axes by its 3 px stroke.
        val curve = (0 until drawn.linePaintHistoryCount).map { drawn.getDrawnLine(it) }.filter { it.paint.strokeWidth == 3f }
        // On 600 px the days are spaced 200 px apart; segments start at the second day (200) and
        // the third (400), and none starts from the missing first day.
        assertEquals("three rates, two segments, none from the missing first day", listOf(200f, 400f), curve.map { it.startX })
        val ys = curve.flatMap { listOf(it.startY, it.stopY) }
        // Pixels per HUF: the curve spans 380 to 392, so its pixel height is divided by 12.
        val perUnit = (ys.max() - ys.min()) / (392.0 - 380.0)
        // Grid labels are the texts drawn at x = 3.
        val labels = (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it) }.filter { it.x == 3f }
        assertTrue(labels.size >= 2)
        labels.forEach { label ->
            assertEquals(label.text, ys.max() - (label.text.replace(',', '.').toDouble() - 380.0) * perUnit, label.y + 3.0, 0.5)
        }
    }

    @Test
    fun `the shown rate follows a change of the stored pair`() = RunningApp().use { running ->
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        val details = open(running)
        assertTrue(runUntil { details.text(R.id.destination_text) == "%.2f".format(servedRate("EUR", day)) })
        val pair = db { exchangePairDao().getPair("EUR", "HUF")!! }
        // The pair is changed only in the database, so the update must reach the shown rate
        // through the stored data alone.
        db { exchangePairDao().updatePair(pair.copy(rate = 400.25)) }
        assertTrue(runUntil { details.text(R.id.destination_text) == "400.25" })
    }

    @Test
    fun `the details welcome dialog shows until its button is pressed`() = RunningApp().use { running ->
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        val welcome = "dialog: " + app.getString(R.string.details_welcome_speech)
        open(running)
        assertTrue(runUntil { screen(running.activity).contains(welcome) })
        // Dismissing without the button does not count as seen, so the dialog is expected again on
        // the next open.
        shownDialog()!!.dismiss()
        running.activity.onBackPressedDispatcher.onBackPressed()
        open(running)
        assertTrue(runUntil { screen(running.activity).contains(welcome) })
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(runUntil { shownDialog() == null })
        running.activity.onBackPressedDispatcher.onBackPressed()
        open(running)
        // Gives the screen time to show a dialog before checking that none came.
        runUntil(2) { false }
        assertNull(shownDialog())
        assertFalse(screen(running.activity).contains(welcome))
    }
}
