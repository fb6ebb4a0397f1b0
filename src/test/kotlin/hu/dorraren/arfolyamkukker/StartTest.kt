package hu.dorraren.arfolyamkukker

import hu.dorraren.arfolyamkukker.fragment.LoadingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppProcessRunner::class)
class StartTest {
    @Test
    fun `the launcher starts on the loading screen and offers retry or exit when the service can't be reached`() {
        System.setProperty("mnb.url", "http://127.0.0.1:9/arfolyamok.asmx")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertTrue(runUntil { shownDialog() != null })
        assertTrue(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.single() is LoadingFragment)
        assertEquals(listOf(app.getString(R.string.preparing), "dialog: " + app.getString(R.string.error_connecting_server),
            "[${app.getString(R.string.retry)}]", "[${app.getString(R.string.exit)}]"), screen(activity))
    }
}
