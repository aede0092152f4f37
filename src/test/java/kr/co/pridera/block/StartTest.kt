package kr.co.pridera.block

import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.inject.AppCheckConfig
import app.result.PreferencesHolder
import kr.co.pridera.block.accessibility.MainServiceWorker
import kr.co.pridera.block.ui.MainActivity
import kr.co.pridera.block.ui.SplashActivity
import kr.co.pridera.block.ui.viewmodel.AddListViewModel
import kr.co.pridera.block.ui.viewmodel.AppBlockViewModel
import kr.co.pridera.block.ui.viewmodel.AppListViewModel
import kr.co.pridera.block.ui.viewmodel.ReportViewModel
import kr.co.pridera.block.ui.viewmodel.WebBlockViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val countKey = AppCheckConfig.getOpeningPopupKey()

    private fun nextScreen(activity: android.app.Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun launchOpensTheInjectedHomeScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        assertTrue(splash.isFinishing)
        assertEquals(2, PreferencesHolder.instance.getInt2(countKey, 0))
        assertNotNull(Robolectric.buildActivity(MainActivity::class.java).setup().get().adRequest)
    }

    @Test
    fun launchCountDecidesTheSplashAd() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        repeat(20) {
            PreferencesHolder.instance.putInt(countKey, 2)
            assertFalse(splash.shouldShowSplashAd())
            assertEquals(3, PreferencesHolder.instance.getInt2(countKey, 0))
            PreferencesHolder.instance.putInt(countKey, 6)
            assertTrue(splash.shouldShowSplashAd())
            assertEquals(7, PreferencesHolder.instance.getInt2(countKey, 0))
        }
    }

    @Test
    fun aDueAdResetsTheCountAndOpensHomeAfterTheCountdown() {
        PreferencesHolder.instance.putInt(countKey, 6)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(1, PreferencesHolder.instance.getInt2(countKey, 0))
        assertNull(nextScreen(splash))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun workManagerUsesTheApplicationsWorkerFactory() {
        assertNotNull(WorkManager.getInstance(app))
        val configuration = (app as Configuration.Provider).workManagerConfiguration
        assertEquals(Log.DEBUG, configuration.minimumLoggingLevel)
        assertSame(app.workerFactory, configuration.workerFactory)

        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), configuration.workerFactory,
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
        val worker = configuration.workerFactory.createWorker(app, MainServiceWorker::class.java.name, parameters)
        assertTrue(worker is MainServiceWorker)
        assertNull(configuration.workerFactory.createWorker(app, "other.Worker", parameters))
        executor.shutdown()
    }

    @Test
    fun everyViewModelComesFromTheInjectedFactory() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val provider = ViewModelProvider(home)
        listOf(
            AddListViewModel::class.java, AppBlockViewModel::class.java, AppListViewModel::class.java,
            ReportViewModel::class.java, WebBlockViewModel::class.java
        ).forEach { assertTrue(it.isInstance(provider[it])) }
    }
}
