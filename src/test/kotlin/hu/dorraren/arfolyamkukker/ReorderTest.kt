/*
 * Drags the first row of the main list below the second with synthetic touch events. It then
 * checks that the new order reaches the stored list order and survives the activity being
 * recreated. Each touch event shares one down time, and after sending it the helper advances the
 * main looper clock, so the app's timers run.
 */
package hu.dorraren.arfolyamkukker

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcessRunner::class)
class ReorderTest {
    private fun pairsShown(activity: MainActivity) = activity.rows(R.id.rateListView)?.map { it.substringBefore(' ') }

    /**
     * dispatchTouchEvent is called directly on the list, and idleFor moves the looper's clock
     * ahead by wait milliseconds.
     */
    private fun touch(list: RecyclerView, action: Int, x: Float, y: Float, downTime: Long, wait: Long) {
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
    }

    @Test
    fun `a row dragged below the next one keeps its new place when the activity is created again`() = RunningApp().use { running ->
        val list = running.activity.findViewById<RecyclerView>(R.id.rateListView)!!
        val first = list.getChildAt(0)
        val x = first.width / 2f
        val y = first.top + first.height / 2f
        val downTime = SystemClock.uptimeMillis()
        // The press is held 100 ms past the long-press timeout before any move.
        touch(list, MotionEvent.ACTION_DOWN, x, y, downTime, ViewConfiguration.getLongPressTimeout() + 100L)
        // Six moves of a quarter row height each bring the pointer 1.5 rows below its start.
        for (step in 1..6) touch(list, MotionEvent.ACTION_MOVE, x, y + step * first.height / 4f, downTime, 50)
        touch(list, MotionEvent.ACTION_UP, x, y + 1.5f * first.height, downTime, 1000)

        val moved = listOf("USD/HUF", "EUR/HUF", "CHF/HUF", "GBP/HUF", "EUR/USD")
        assertTrue(runUntil { db { exchangePairDao().getPairList() }.sortedBy { it.listOrder }
            .map { it.source + "/" + it.destination } == moved })
        // The order shown after recreate has to come from storage, because the activity is built
        // anew.
        running.controller.recreate()
        assertTrue(runUntil { pairsShown(running.activity)?.size == 5 })
        assertEquals(moved, pairsShown(running.activity))
    }
}
