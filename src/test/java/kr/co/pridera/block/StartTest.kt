/*
 * Checks the launch flow under Robolectric: the splash screen forwards to the home screen, counts
 * launches in preferences under the opening-popup key, and uses that count to decide whether a
 * splash ad with a countdown runs first. The tests read the next started activity through the
 * shadow and advance main-looper time to run the countdown. Counts are seeded with putInt before
 * the splash is built, because setup is when the count is read and changed.
 */
package kr.co.pridera.block

import android.os.Looper
import app.inject.AppCheckConfig
import app.result.PreferencesHolder
import kr.co.pridera.block.ui.MainActivity
import kr.co.pridera.block.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val countKey = AppCheckConfig.getOpeningPopupKey()

    /**
     * Class name of the activity the given one most recently started, or null when it started
     * none.
     */
    private fun nextScreen(activity: android.app.Activity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun launchOpensTheInjectedHomeScreen() {
        // Uses the launcher intent the manifest declares, so the test enters the app the same way
        // a tap on its icon does.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        assertEquals(MainActivity::class.java.name, nextScreen(splash))
        assertTrue(splash.isFinishing)
        assertNotNull(splash.adRequest)
        // A first launch from an empty store leaves the count at 2, a count the next test shows
        // brings no ad, so home opens at once.
        assertEquals(2, PreferencesHolder.instance.getInt(countKey, 0))
        assertNotNull(Robolectric.buildActivity(MainActivity::class.java).setup().get().adRequest)
    }

    @Test
    fun launchCountDecidesTheSplashAd() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).get()
        // Each round seeds the count and checks that shouldShowSplashAd adds one to it whatever it
        // answers: 2 becomes 3 with no ad, and 6 becomes 7 with an ad. Twenty rounds show that the
        // same count gets the same answer every time.
        repeat(20) {
            PreferencesHolder.instance.putInt(countKey, 2)
            assertFalse(splash.shouldShowSplashAd())
            assertEquals(3, PreferencesHolder.instance.getInt(countKey, 0))
            PreferencesHolder.instance.putInt(countKey, 6)
            assertTrue(splash.shouldShowSplashAd())
            assertEquals(7, PreferencesHolder.instance.getInt(countKey, 0))
        }
    }

    @Test
    fun aDueAdResetsTheCountAndOpensHomeAfterTheCountdown() {
        PreferencesHolder.instance.putInt(countKey, 6)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With an ad due, setup leaves the count at 1 and starts nothing yet.
        assertEquals(1, PreferencesHolder.instance.getInt(countKey, 0))
        assertNull(nextScreen(splash))

        // Three seconds of main-looper time runs out the countdown, after which home is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, nextScreen(splash))
    }

    @Test
    fun aSplashClosedDuringTheCountdownOpensNothing() {
        PreferencesHolder.instance.putInt(countKey, 6)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Destroying the splash before the countdown ends must drop the pending start, so idling
        // afterwards finds no started activity.
        controller.pause().stop().destroy()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(nextScreen(controller.get()))
    }
}
