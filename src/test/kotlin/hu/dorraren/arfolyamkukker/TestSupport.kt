package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import hu.dorraren.arfolyamkukker.data.ZONE_ID
import hu.dorraren.arfolyamkukker.data.database.MnbDataBase
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mnb.MnbService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** Runs the main looper, letting background work go on, until [done] holds or [seconds] pass. */
fun runUntil(seconds: Int = 30, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The dialog on screen, or null. */
fun shownDialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

/** Presses a button of the dialog on screen. */
fun pressDialogButton(which: Int) = shownDialog()!!.getButton(which).performClick()

/** The texts that a view tree shows, in order: buttons as [text]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is Button -> listOf("[${view.text}]")
    view is TextView -> if (view.text.isNullOrEmpty()) emptyList() else listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** What the screen shows: the activity's texts, then a dialog's message and buttons. */
fun screen(activity: MainActivity): List<String> {
    val dialog = shownDialog()
    return texts(activity.window.decorView) + (dialog?.let { d ->
        listOf("dialog: " + shadowOf(d).message) + listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)
            .mapNotNull { d.getButton(it)?.text?.toString()?.takeIf(String::isNotEmpty) }.map { "[$it]" }
    } ?: emptyList())
}

/** The fragment that the navigation host shows. */
fun MainActivity.shownFragment(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

/** The rows of a list on screen, each as its texts joined by spaces. */
fun MainActivity.rows(listId: Int): List<String>? {
    val list = shownFragment()?.view?.findViewById<RecyclerView>(listId) ?: return null
    return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
}

/** The app started for the first time against the MNB service stand-in, on its main list. */
class RunningApp : AutoCloseable {
    val service: MnbService = MnbService.start(0).also { System.setProperty("mnb.url", it.url()) }
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    init {
        check(runUntil(60) { activity.rows(R.id.rateListView)?.size == 5 }) { "The main list did not come up" }
    }

    override fun close() = service.stop()
}

/** The newest day the stand-in serves: today in Budapest, or the Friday before a weekend. */
fun newestServedDay(): LocalDate {
    var day = LocalDate.now(ZoneId.of(ZONE_ID))
    while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.minusDays(1)
    return day
}

/** The rate of a currency for its unit on a day, as the stand-in serves it. */
fun servedRate(code: String, day: LocalDate) = MnbService.rateText(code, day).replace(',', '.').toDouble()

/** Runs [block] on the app's database off the main thread, as Room requires. */
fun <T> db(block: MnbDataBase.() -> T): T = runBlocking(Dispatchers.IO) { KukkerAplication.database.block() }

/** Runs SQL with its arguments on the app's database. */
fun sql(statement: String, vararg args: Any) = db { openHelper.writableDatabase.execSQL(statement, args) }

/** Opens settings from the options menu of the main list, the welcome dialog answered. */
fun RunningApp.openSettings() {
    if (shownDialog() != null) pressDialogButton(AlertDialog.BUTTON_POSITIVE)
    runUntil { shownDialog() == null }
    activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)!!.menu
        .performIdentifierAction(R.id.action_settings, 0)
    check(runUntil { activity.navController.currentDestination?.id == R.id.settingsFragment })
}

/** A view of the shown screen. */
fun <T : View> MainActivity.shownView(id: Int): T = shownFragment()!!.requireView().findViewById<T>(id)!!

/** Clicks a view of the shown screen and lets the app answer. */
fun MainActivity.click(id: Int) {
    shownView<View>(id).performClick()
    runUntil(1) { false }
}

/** Taps the row of a list on screen that shows [text], scrolling to it first. */
fun MainActivity.tapRow(listId: Int, text: String) {
    val list = shownView<RecyclerView>(listId)
    val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } }
    for (position in 0 until list.adapter!!.itemCount) {
        if (row() != null) break
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }
    row()!!.performClick()
}

/** The stored pairs in their list order, as SOURCE/DESTINATION. */
fun storedPairs() = db { exchangePairDao().getPairList() }.sortedBy { it.listOrder }.map { it.source + "/" + it.destination }
