/*
 * Covers the first start: with the rate service reachable, the app downloads and ends on the main
 * list; with it down, the loading screen offers a retry dialog. The second test builds
 * MainActivity from the launcher intent and sets the mnb.url system property so the service cannot
 * be reached. It then starts an MnbService and points the property at it before pressing retry.
 * stop() shuts that service down after each test.
 */
package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import hu.dorraren.arfolyamkukker.fragment.LoadingFragment
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import mnb.MnbService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcessRunner::class)
class FirstStartTest {
    private var service: MnbService? = null

    @After
    fun stop() {
        service?.stop()
    }

    @Test
    fun `the first start downloads the rates and ends on the main list with the five default pairs`() = RunningApp().use { running ->
        val activity = running.activity
        val day = newestServedDay()
        val pairs = listOf("EUR" to "HUF", "USD" to "HUF", "CHF" to "HUF", "GBP" to "HUF", "EUR" to "USD")
        // Only the pair and rate of each row are compared. EUR/USD is the EUR rate over the USD
        // rate; the other pairs are HUF rates as served.
        assertEquals(pairs.map { (s, d) -> "$s/$d " + "%.2f".format(servedRate(s, day) / (if (d == "USD") servedRate(d, day) else 1.0)) },
            activity.rows(R.id.rateListView)!!.map { it.split(" ").take(2).joinToString(" ") })
        // The bar shows the newest served day in the locale's medium date format.
        val shown = day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.last_update, shown),
            activity.findViewById<android.widget.TextView>(R.id.bar_refres)!!.text.toString())
    }

    @Test
    fun `the launcher starts on the loading screen, and with the service down its dialog retries until the list comes up`() {
        System.setProperty("mnb.url", "http://127.0.0.1:9/arfolyamok.asmx")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        assertTrue(runUntil { shownDialog() != null })
        assertTrue(controller.get().shownFragment() is LoadingFragment)
        assertEquals(listOf(app.getString(R.string.preparing), "dialog: " + app.getString(R.string.error_connecting_server),
            "[${app.getString(R.string.retry)}]", "[${app.getString(R.string.exit)}]"), screen(controller.get()))

        // Rotated on the loading screen: the new activity stays there and asks again.
        val first = shownDialog()
        val activity = controller.recreate().get()
        // The recreated activity must show a new dialog instance, not keep the old one.
        assertTrue(runUntil { shownDialog().let { it != null && it !== first } })
        assertTrue(activity.shownFragment() is LoadingFragment)

        // Starts the service and points mnb.url at it before retry, so the retried download
        // reaches it.
        service = MnbService.start(0).also { System.setProperty("mnb.url", it.url()) }
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(runUntil(60) { activity.rows(R.id.rateListView)?.size == 5 })
    }
}
