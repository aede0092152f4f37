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
import org.junit.Assert.assertSame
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
        // Each screen's banner loads the request that was injected into it.
        fun Activity.banner() = findViewById<AdView>(R.id.ad_view).lastRequest
        start(MainActivity::class.java).let { assertSame(it.adRequest, it.banner()) }
        start(AppListActivity::class.java).let { assertSame(it.adRequest, it.banner()) }
        start(AppListActivity_Deprecated::class.java).let { assertSame(it.adRequest, it.banner()) }
        start(WebListActivity::class.java).let { assertSame(it.adRequest, it.banner()) }
        start(ReportActivity::class.java).let { assertSame(it.adRequest, it.banner()) }
        assertNotNull(start(AccessibililtyActivity::class.java).findViewById(R.id.btn_setting))
        assertNotNull(Robolectric.buildActivity(SplashActivity::class.java).create().get().adRequest)
    }
}
