/*
 * Tests the background worker that checks app usage: scheduling and cancelling it as unique work,
 * and what one run does. startWorker builds the worker through the app's own worker factory with
 * hand-made parameters and runs doWork on a coroutine. The test then watches its effects on the
 * window manager, started activities, the block log and the accessibility service's component
 * state, and cancels the job. Permissions and usage data are seeded through Robolectric shadows
 * before the worker starts.
 */
package kr.co.pridera.block.accessibility

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.inject.AppCheckConfig
import app.result.WorkScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.pridera.block.overlays
import kr.co.pridera.block.storeApp
import kr.co.pridera.block.waitUntil
import kr.co.pridera.block.withAppDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MainServiceWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun schedulingEnqueuesTheWorkerAsUniqueWorkAndCancellingStopsIt() {
        WorkScheduler.instance.scheduleBackground()
        val workManager = WorkManager.getInstance(app)
        // single() also proves the unique work key holds exactly one entry after one scheduling
        // call.
        val work = workManager.getWorkInfosForUniqueWork(AppCheckConfig.getAppCheckKey()).get().single()
        // The work spec is read from WorkManager's own database to learn which worker class was
        // enqueued.
        val spec = runBlocking(Dispatchers.IO) {
            (workManager as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }
        assertEquals(MainServiceWorker::class.java.name, spec!!.workerClassName)

        WorkScheduler.instance.cancelBackground()
        // Cancellation reaches the database asynchronously, so the state is polled.
        waitUntil { workManager.getWorkInfosForUniqueWork(AppCheckConfig.getAppCheckKey()).get().single().state == WorkInfo.State.CANCELLED }
    }

    @Test
    fun aBlockedAppUsedJustNowBringsUpHomeAndTheOverlay() {
        AppCheckConfig.setEnabled(false)
        storeApp("com.example.game", "Game")
        // Usage access is granted through app ops, the permission the usage stats query needs.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        // The game was last used one second ago, inside a window covering the last fifteen
        // seconds, so a pass sees it as the app in use.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.example.game")
                .setFirstTimeStamp(now - 15000).setLastTimeStamp(now).setLastTimeUsed(now - 1000).build()
        )
        val run = startWorker()

        waitUntil { overlays().isNotEmpty() }
        // The home intent sends the user out of the blocked app while the overlay covers it.
        assertEquals(Intent.CATEGORY_HOME, shadowOf(app).nextStartedActivity.categories.single())
        // One log entry inside a minute either side of now shows the block was recorded exactly
        // once.
        waitUntil { withAppDao { it.countBetween(Date(now - 60000), Date(now + 60000)) } == 1 }
        // Accessibility is off, so the pass leaves the service's component alone.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.packageManager.getComponentEnabledSetting(service))
        run.cancel()
    }

    @Test
    fun withAccessibilityOnAPassRestartsTheStoppedService() {
        // Listing the service among the enabled accessibility services makes a pass treat
        // accessibility as on.
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services", service.flattenToString())
        val run = startWorker()
        // Polled because the worker runs on a background thread.
        waitUntil { app.packageManager.getComponentEnabledSetting(service) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED }
        run.cancel()
    }

    private val service get() = ComponentName(app, WebMonitorAccessibilityService::class.java)

    private fun startWorker(): Job {
        val executor = Executors.newSingleThreadExecutor()
        // The app is the WorkManager configuration provider, so its factory builds the worker with
        // whatever the app supplies.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        // Built by hand so doWork can be called directly without WorkManager scheduling it. The
        // background executor and the task executor both use the one single-thread executor.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        )
        val worker = factory.createWorker(app, MainServiceWorker::class.java.name, parameters) as MainServiceWorker
        // Shutting the executor down when the job ends keeps its thread from outliving the test.
        // Callers cancel the returned job to end the run.
        return GlobalScope.launch(Dispatchers.Default) { worker.doWork() }.apply { invokeOnCompletion { executor.shutdown() } }
    }
}
