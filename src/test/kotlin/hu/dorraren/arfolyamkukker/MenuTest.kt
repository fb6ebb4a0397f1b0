/*
 * Tests the toolbar menu of MainActivity: where settings is offered, how up and back return from
 * it, and how the app bar and the last-update bar follow the screen. It also covers the refresh
 * action and the in-app review request. The review request is detected from PlayCore log lines and
 * depends on the run counter in the default preferences.
 */
package hu.dorraren.arfolyamkukker

import android.app.AlertDialog
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.preference.PreferenceManager
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(AppProcessRunner::class)
class MenuTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    private fun MainActivity.destination() = navController.currentDestination!!.id
    private fun MainActivity.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun `settings is offered only on the main list, up and back return, and the bars follow the screen`() = RunningApp().use { running ->
        val activity = running.activity
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!
        runUntil { toolbar.menu.findItem(R.id.action_settings)?.isVisible == true }
        // Refresh stays hidden on the main list, even though settings is shown there.
        assertFalse(toolbar.menu.findItem(R.id.action_refresh).isVisible)
        assertTrue(activity.visible(R.id.appbar) && activity.visible(R.id.bar_refres))

        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        assertTrue(runUntil { activity.destination() == R.id.settingsFragment })
        assertTrue(runUntil { toolbar.menu.findItem(R.id.action_settings)?.isVisible == false })
        assertTrue(activity.visible(R.id.appbar))
        // The last-update bar hides on the settings screen while the app bar stays visible.
        assertFalse(activity.visible(R.id.bar_refres))
        assertEquals(app.getString(R.string.action_settings), toolbar.title)

        // The up button is the toolbar's ImageButton child.
        toolbar.children.first { it is ImageButton }.performClick()
        assertTrue(runUntil { activity.destination() == R.id.mainFragment })
        assertEquals(app.getString(R.string.app_name), toolbar.title)
        toolbar.menu.performIdentifierAction(R.id.action_settings, 0)
        assertTrue(runUntil { activity.destination() == R.id.settingsFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(runUntil { activity.destination() == R.id.mainFragment })
        assertTrue(activity.visible(R.id.bar_refres))
    }

    @Test
    fun `the refresh action downloads the rates that are due`() = RunningApp().use { running ->
        val newest = newestServedDay()
        // Rolls lastBig back a week so that the refresh has rates to download.
        sql("update APP_PREFS set value = ? where name = 'lastBig'", newest.minusDays(7).toString())
        running.activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_refresh, 0)
        assertTrue(runUntil { db { appPrefsDao().getAppPref("lastBig") }.value == newest.toString() })
    }

    @Test
    fun `from run 21 the review is asked for until it has been shown, and a failed request stores nothing`() = RunningApp().use { running ->
        val asked = { ShadowLog.getLogs().any { it.tag == "PlayCore" && it.msg.contains("requestInAppReview") } }
        // Storing 19 makes this recreate run 20, and the next recreate run 21.
        prefs.edit().putInt(KukkerAplication.PREF_RUNNUMBER, 19).commit()
        running.controller.recreate()
        // Waits so that a late request would still appear in the log before checking.
        runUntil(2) { false }
        assertFalse("run 20", asked())

        running.controller.recreate()
        assertTrue("run 21", runUntil { asked() })
        runUntil(2) { false }
        // The request was made, but PREF_RATE_SHOWN stays unset.
        assertFalse(prefs.contains(KukkerAplication.PREF_RATE_SHOWN))

        prefs.edit().putBoolean(KukkerAplication.PREF_RATE_SHOWN, true).commit()
        // Clears the log so that earlier requests are not counted.
        ShadowLog.clear()
        running.controller.recreate()
        runUntil(2) { false }
        assertFalse("shown already", asked())
    }
}
