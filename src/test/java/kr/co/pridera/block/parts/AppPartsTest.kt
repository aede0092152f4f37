/*
 * Checks app pieces outside any screen: the generated data bindings for three layouts, parceling
 * of the three models, dp conversion, and the wrapping layout manager's handling of an adapter
 * that changed without notice. The xhdpi qualifier fixes the density the conversion test depends
 * on.
 */
package kr.co.pridera.block.parts

import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchSiteBlockBinding
import app.databinding.SiteBlockBinding
import app.result.DensityUtils
import databinding.RestrictScreenBindingImpl
import kr.co.pridera.block.R
import kr.co.pridera.block.model.AppBlockModel
import kr.co.pridera.block.model.ReportGrpModel
import kr.co.pridera.block.model.ReportModel
import kr.co.pridera.block.widget.WrapContentLinearLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class AppPartsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun dataBindingInflatesTheAppsBindings() {
        // The app theme is applied so theme attributes in the layouts resolve during inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        fun bind(layout: Int): ViewDataBinding = DataBindingUtil.inflate(inflater, layout, null, false)
        // The layout names and binding class names don't match; the casts check which binding each
        // layout produces.
        val site = bind(R.layout.fragment_app_block) as SiteBlockBinding
        assertNotNull(site.permissionItem)
        val search = bind(R.layout.fragment_web_block) as SearchSiteBlockBinding
        assertNotNull(search.queryEdit)
        assertTrue(bind(R.layout.restrict_screen) is RestrictScreenBindingImpl)
    }

    /**
     * Writes the value, rewinds to the start so the creator reads from the first byte, and
     * recycles the parcel after reading.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun modelsSurviveAParcel() {
        val block = AppBlockModel(3, 1, "Game", "com.example.game", "", 42L, true)
        // Equality after the round trip relies on equals comparing the fields, so a field the
        // parcel drops or misorders shows up here.
        assertEquals(block, roundTrip(block, AppBlockModel.CREATOR))
        val report = ReportModel("20260101", 0, "", "a.com", "")
        assertEquals(report, roundTrip(report, ReportModel.CREATOR))
        // The null field checks that a missing value survives the parcel.
        val group = ReportGrpModel(1, "com.example.game", "Game", null, 7)
        assertEquals(group, roundTrip(group, ReportGrpModel.CREATOR))
    }

    @Test
    fun dpBecomePixelsAtTheScreensDensity() {
        // xhdpi is a density of 2, so 10 dp become 20 px; the zero delta demands an exact result.
        assertEquals(20f, DensityUtils.dpToPx(10f, app), 0f)
    }

    /** Its adapter shrinks without telling the list, as a list refilled from another thread may. */
    private fun listThatShrinksUnannounced(layoutManager: LinearLayoutManager): RecyclerView {
        // Each item's view is at least 10 px tall, so all five rows fit into the 100 px list.
        val items = MutableList(5) { it }
        val list = RecyclerView(app)
        list.layoutManager = layoutManager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 10 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        list.relayout()
        // Four of the five items go, leaving one, while the list still holds five laid-out rows.
        items.subList(1, 5).clear()
        // Announces a change at position 3, which no longer exists, so the next layout meets
        // positions past the adapter's end.
        list.adapter!!.notifyItemChanged(3)
        return list
    }

    private fun RecyclerView.relayout() {
        // Exact 100 by 100 specs give a fixed size, so layout runs the same way each time.
        val exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        measure(exactly, exactly)
        layout(0, 0, 100, 100)
    }

    @Test
    fun theWrappingLayoutManagerSurvivesAnUnannouncedShrink() {
        // The plain manager throws on the next layout; the wrapping one must lay out the same list
        // without throwing.
        assertThrows(IndexOutOfBoundsException::class.java) { listThatShrinksUnannounced(LinearLayoutManager(app)).relayout() }
        listThatShrinksUnannounced(WrapContentLinearLayoutManager(app)).relayout()
    }
}
