package hu.dorraren.arfolyamkukker

import android.content.Intent
import hu.dorraren.arfolyamkukker.fragment.LoadingFragment
import mnb.MnbService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app in Robolectric as Android would: the launcher intent creates MainActivity, the
 * application first. It runs the main looper until the screen settles and prints what the screen
 * shows. The MNB service stand-in serves it unless -Dmnb.stub=off (then nothing listens at the
 * service URL). Run by the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val service = if (System.getProperty("mnb.stub") == "off") null else MnbService.start(0)
        service?.let { System.setProperty("mnb.url", it.url()) }
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val activity = Robolectric.buildActivity(MainActivity::class.java, launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
            var last = emptyList<String>()
            var stableSince = System.currentTimeMillis()
            runUntil(120) {
                val now = screen(activity)
                if (now != last) {
                    last = now
                    stableSince = System.currentTimeMillis()
                }
                // The loading screen settles only once its download ends or its dialog shows.
                System.currentTimeMillis() - stableSince > 3000 && (activity.shownFragment() !is LoadingFragment || shownDialog() != null)
            }
            println("---- screen ----")
            last.forEach(::println)
            println("----------------")
        } finally {
            service?.stop()
        }
    }
}
