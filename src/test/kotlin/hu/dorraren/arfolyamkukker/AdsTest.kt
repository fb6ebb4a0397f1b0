/*
 * Checks which ad banner shows for a given run count, and whether removing the ads works. Each
 * test starts a fresh app, writes the run counter or the ads-removed flag to the default
 * preferences, and recreates the activity so the new value takes effect. banner() then reads the
 * two ad views. The purchase tests go from settings to the remove-ads button, then follow the
 * navigation either to the store screen or back to the main list.
 */
package hu.dorraren.arfolyamkukker

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcessRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    /** Which banner shows: "small", "large" or "none". */
    private fun RunningApp.banner(): String {
        val small = activity.findViewById<TextView>(R.id.adView)!!
        val large = activity.findViewById<TextView>(R.id.adView_large)!!
        // At most one banner may be shown at a time; if both are visible the test fails at once
        // instead of picking one.
        check(!(small.isShown && large.isShown))
        return when {
            // A banner counts only when it is shown and carries the text "Ad"; a shown but empty
            // view reads as "none".
            small.isShown && small.text == "Ad" -> "small"
            large.isShown && large.text == "Ad" -> "large"
            else -> "none"
        }
    }

    private fun RunningApp.startAsRun(run: Int): String {
        // Stores one less than the wanted run, because the recreated activity counts as the next
        // run: passing 7 writes 6, and the start is run 7.
        prefs.edit().putInt(KukkerAplication.PREF_RUNNUMBER, run - 1).commit()
        controller.recreate()
        return banner()
    }

    @Test
    fun `no banner for runs 1 to 6, the small one for runs 7 to 16, the large one from run 17, none once ads are removed`() = RunningApp().use { running ->
        assertEquals("none", running.banner())
        // Runs 6, 7, 16 and 17 sit on either side of each threshold.
        assertEquals(listOf("none", "small", "small", "large"), listOf(6, 7, 16, 17).map { running.startAsRun(it) })
        prefs.edit().putBoolean(KukkerAplication.PREF_ADSREMOVED, true).commit()
        // With the flag set, even run 30, deep in the large-banner range, shows nothing.
        assertEquals("none", running.startAsRun(30))
    }

    @Test
    fun `the Play Store screen starts the purchase, which ends without one and leaves the ads`() = RunningApp().use { running ->
        running.startAsRun(10)
        running.openSettings()
        running.activity.click(R.id.remove_ads_button)
        assertTrue(runUntil { running.activity.navController.currentDestination?.id == R.id.playStoreFragment })
        assertFalse(running.activity.findViewById<View>(R.id.appbar)!!.isShown)
        val canceled = app.getString(R.string.ads_removal_canceled)
        assertTrue(runUntil { texts(running.activity.shownFragment()!!.requireView()).contains(canceled) })
        assertFalse(prefs.getBoolean(KukkerAplication.PREF_ADSREMOVED, false))
        // Run 10 is in the small-banner range, so a cancelled purchase must leave the small banner
        // as it was.
        assertEquals("small", running.banner())
    }

    @Test
    fun `a purchase is acknowledged, stores that the ads are removed, hides them and returns to the main list`() = RunningApp().use { running ->
        running.startAsRun(10)
        running.openSettings()
        // Primes the billing client to approve the next purchase, so the click below completes
        // one.
        BillingClient.approveNextPurchaseForTest()
        running.activity.click(R.id.remove_ads_button)
        assertTrue(runUntil { running.activity.navController.currentDestination?.id == R.id.mainFragment })
        assertTrue(prefs.getBoolean(KukkerAplication.PREF_ADSREMOVED, false))
        assertEquals("none", running.banner())
    }
}
