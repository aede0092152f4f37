/*
 * Runs WebRepository on an in-memory Room BlockDatabase rebuilt for each test. The tests cover the
 * insert and delete flows, the web and app lists, per-day and per-range log counts, and the report
 * join.
 */
package app.repository

import androidx.room.Room
import app.block.BlockDao
import app.block.BlockEntity
import app.block.BlockMapper
import app.result.DataState
import ib.BlockLogEntity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kr.co.pridera.block.persistence.db.BlockDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WebRepositoryTest {
    private lateinit var db: BlockDatabase
    private lateinit var dao: BlockDao
    private lateinit var repository: WebRepository

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BlockDatabase::class.java).build()
        dao = db.blockDao()
        repository = WebRepository(dao, BlockMapper())
    }

    @After
    fun tearDown() = db.close()

    /**
     * Shifts the current time by whole days in Long milliseconds: day(-3) is 3 * 86,400,000 =
     * 259,200,000 ms earlier.
     */
    private fun day(offset: Long) = Date(System.currentTimeMillis() + offset * 24 * 3600 * 1000)

    private fun log(block: BlockEntity, at: Date) = BlockLogEntity(0, block, "20260101", at)

    @Test
    fun insertListsTheSiteOnceAndDeleteRemovesIt() = runBlocking {
        // The flow emits Initial, then InsertLoaded with the site list.
        val first = repository.getBlockAfterInsert("example.com").toList()
        assertEquals(DataState.Initial, first[0])
        val listed = (first[1] as DataState.InsertLoaded).data
        assertEquals(listOf("example.com"), listed.map { it.url })

        val again = repository.getBlockAfterInsert("example.com").toList()
        // Inserting the same url twice still lists it once.
        assertEquals(1, (again[1] as DataState.InsertLoaded).data.size)

        val deleted = repository.getBlockAfterDelete(repository.getWebBlock().single()).toList()
        // Deletion emits Deleted with the now empty list as its second value.
        assertEquals(DataState.Deleted(emptyList<Any>()), deleted[1])
        assertEquals(emptyList<Any>(), repository.getAppBlock())
    }

    @Test
    fun webAndAppBlocksKeepTheirTypes() = runBlocking {
        dao.insertBlock(BlockEntity(0, 0, "", "example.com", ""))
        // Type 0 is a site row with a url; type 1 is an app row with a package name and title.
        dao.insertBlock(BlockEntity(0, 1, "com.example.game", "", "Game"))

        assertEquals(listOf(0), repository.getWebBlock().map { it.type })
        val apps = repository.getAppBlock().associate { it.type to (it.packageName to it.title) }
        // getWebBlock keeps only type 0, but getAppBlock returns both rows.
        assertEquals(mapOf(0 to ("" to ""), 1 to ("com.example.game" to "Game")), apps)
        assertEquals(setOf("", "com.example.game"), dao.getAllPackageNames().toSet())
    }

    @Test
    fun dayCountCountsOnlyTodaysLogsOfThatUrl() = runBlocking {
        dao.insertBlock(BlockEntity(0, 0, "", "example.com", ""))
        val model = repository.getWebBlock().single()
        val entity = BlockMapper().toEntity(model)
        dao.insertLog(log(entity, day(-1)))
        // Neither yesterday's log of this url nor today's log of another url may count.
        dao.insertLog(log(BlockEntity(0, 0, "", "other.com", ""), Date()))

        assertEquals(1, repository.insertLogAndGetDayCount(model))
        // Each call adds a log stamped now and then counts today's logs of that url, so the
        // results are 1 then 2.
        assertEquals(2, repository.insertLogAndGetDayCount(model))
    }

    @Test
    fun recentCountStaysInsideItsRange() = runBlocking {
        val block = BlockEntity(1, 0, "", "example.com", "")
        dao.insertLog(log(block, day(-3)))
        dao.insertLog(log(block, day(-1)))
        dao.insertLog(log(block, day(0)))

        // The range from two days back to tomorrow holds the logs from one day ago and from now,
        // but not the one from three days ago, giving 2.
        assertEquals(2, repository.countRecentBlock(day(-2), day(1)))
        assertEquals(0, repository.countRecentBlock(day(-10), day(-5)))
    }

    @Test
    fun reportJoinsLogsToTheirBlocksAndDropsDeletedBlocks() = runBlocking {
        dao.insertBlock(BlockEntity(0, 0, "", "kept.com", "Kept"))
        dao.insertBlock(BlockEntity(0, 1, "com.example.gone", "", "Gone"))
        // getAll lists the later insert first here, so gone is the app row.
        val (gone, kept) = dao.getAll()
        dao.insertLog(log(kept, Date()))
        dao.insertLog(log(gone, Date()))
        dao.deleteByBlockId(gone.blockId)

        val report = dao.getReport(day(-1), day(1))
        assertEquals(listOf("kept.com" to "Kept"), report.map { it.url to it.title })
        // The deleted block's log stays and is still counted, but the report drops it because its
        // block is gone.
        assertEquals(2, dao.countBetween(day(-1), day(1)))
    }
}
