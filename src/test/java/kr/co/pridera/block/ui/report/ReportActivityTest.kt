/*
 * Seeds block logs around the current week through the app's DAO, opens ReportActivity under
 * Robolectric and checks its per-day bar chart and per-block totals list. Loading is asynchronous,
 * so each check first waits on the chart's data; the first x-axis label tells which week is shown
 * while the back, next and today buttons move between weeks.
 */
package kr.co.pridera.block.ui.report

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.block.BlockEntity
import com.github.mikephil.charting.charts.BarChart
import ib.BlockLogEntity
import kr.co.pridera.block.R
import kr.co.pridera.block.rowTexts
import kr.co.pridera.block.waitUntil
import kr.co.pridera.block.withAppDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    private val site = BlockEntity(0, 0, "", "a.com", "")
    private val game = BlockEntity(0, 1, "com.example.game", "", "Game")

    /** A log on a day of this week (1 = Sunday, 8 = the next Sunday) at 00:00:30. */
    private fun log(block: BlockEntity, dayOfWeek: Int, weeksBack: Int = 0) {
        // Setting DAY_OF_WEEK to 1 moves to the Sunday of this week, which assumes weeks start on
        // Sunday in the default locale; the add then counts from there, so dayOfWeek 8 gives the
        // next Sunday, and dayOfWeek 2 with weeksBack 1 adds 1 - 7 = -6 days, giving last week's
        // Monday.
        val day = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, 1)
            add(Calendar.DAY_OF_YEAR, dayOfWeek - 1 - 7 * weeksBack)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 30)
        }
        val date = SimpleDateFormat("yyyyMMdd").format(day.time)
        withAppDao { it.insertLog(BlockLogEntity(0, block, date, day.time)) }
    }

    private fun ReportActivity.bars() =
        findViewById<BarChart>(R.id.barchart).data?.dataSets?.get(0)?.entries?.map { it.y.toInt() }

    private fun ReportActivity.firstLabel(): String =
        findViewById<BarChart>(R.id.barchart).xAxis.let { it.valueFormatter.getAxisLabel(1f, it) }

    @Test
    fun chartsTheWeekAndCountsPerSiteAndApp() {
        withAppDao { it.insertBlock(site); it.insertBlock(game) }
        // The destructuring takes getAll's first row as the game and the second as the site, so it
        // relies on that order, not on insertion order.
        val (storedGame, storedSite) = withAppDao { it.getAll() }
        // This week gets Sunday 2, Tuesday 1 (the game) and Saturday 3, six logs in all; last
        // week's Monday and the next Sunday fall outside it.
        repeat(2) { log(storedSite, 1) }
        log(storedGame, 3)
        repeat(3) { log(storedSite, 7) }
        log(storedSite, 2, weeksBack = 1)
        log(storedSite, 8)

        // Opened at any time of day, the week runs from Sunday 00:00:00 to Saturday 23:59:59.
        val screen = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        assertNotNull(screen.adRequest)
        waitUntil { screen.bars()?.sum() == 6 }
        assertEquals(listOf(2, 0, 1, 0, 0, 0, 3), screen.bars())
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        // a.com totals 2 + 3 = 5, not 7, so the list counts only the shown week's logs.
        assertEquals(setOf("a.com" to "5", "Game" to "1"), list.rowTexts(R.id.title).zip(list.rowTexts(R.id.count)).toSet())

        val thisWeek = screen.firstLabel()
        screen.findViewById<View>(R.id.btn_back).performClick()
        // Last week shows only its Monday log, in the second bar.
        waitUntil { screen.bars() == listOf(0, 1, 0, 0, 0, 0, 0) }
        screen.findViewById<View>(R.id.btn_next).performClick()
        waitUntil { screen.bars()?.sum() == 6 }
        assertEquals(thisWeek, screen.firstLabel())
        screen.findViewById<View>(R.id.btn_back).performClick()
        waitUntil { screen.bars()?.sum() == 1 }
        screen.findViewById<View>(R.id.btn_today).performClick()
        waitUntil { screen.bars()?.sum() == 6 }
        assertEquals(thisWeek, screen.firstLabel())
    }
}
