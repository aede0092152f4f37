package kr.co.pridera.block

import android.app.Activity
import com.google.android.gms.ads.AdView
import kr.co.pridera.block.ui.MainActivity
import kr.co.pridera.block.ui.SplashActivity
import kr.co.pridera.block.ui.app.AppListActivity
import kr.co.pridera.block.ui.app.AppListActivity_Deprecated
import kr.co.pridera.block.ui.permission.AccessibililtyActivity
import kr.co.pridera.block.ui.report.ReportActivity
import kr.co.pridera.block.ui.web.WebListActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    @Test
    fun everyScreenIsCreatedInjectedAndShowsItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val screens = listOf(
            start(MainActivity::class.java).also { assertNotNull(it.adRequest) },
            start(AppListActivity::class.java).also { assertNotNull(it.adRequest) },
            start(AppListActivity_Deprecated::class.java).also { assertNotNull(it.adRequest) },
            start(WebListActivity::class.java).also { assertNotNull(it.adRequest) },
            start(ReportActivity::class.java).also { assertNotNull(it.adRequest) }
        )
        screens.forEach { assertNotNull(it.findViewById<AdView>(R.id.ad_view)) }
        assertNotNull(start(AccessibililtyActivity::class.java).findViewById(R.id.btn_setting))
        assertNotNull(Robolectric.buildActivity(SplashActivity::class.java).create().get().adRequest)
    }
}
