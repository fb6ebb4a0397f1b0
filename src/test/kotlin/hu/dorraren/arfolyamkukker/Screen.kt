package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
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
