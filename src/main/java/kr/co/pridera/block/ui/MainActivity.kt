/*
 * Hilt injection runs from a context-available listener inside super.onCreate, which fills
 * adRequest before onCreate loads the ad. The block list comes from AppBlockViewModel: the screen
 * sends BlockStateEvent values and redraws the list only on Loaded states. Whether blocking is on
 * lives in a stored preference; the start button writes it and schedules or cancels background
 * work, and the card is redrawn from that stored value on every resume.
 */
package kr.co.pridera.block.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import app.databinding.DrawerMainBinding
import app.inject.AppCheckConfig
import app.result.DataState
import app.result.PermissionUtil
import app.result.PreferencesHolder
import app.result.RateAppHelper
import app.result.WorkScheduler
import com.google.android.gms.ads.AdRequest
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import event.BlockStateEvent
import kr.co.pridera.block.R
import kr.co.pridera.block.model.AppBlockModel
import kr.co.pridera.block.ui.app.AppBlockAdapter
import kr.co.pridera.block.ui.app.AppListActivity
import kr.co.pridera.block.ui.permission.AccessibililtyActivity
import kr.co.pridera.block.ui.report.ReportActivity
import kr.co.pridera.block.ui.viewmodel.AppBlockViewModel
import kr.co.pridera.block.ui.web.WebListActivity
import kr.co.pridera.block.widget.WrapContentLinearLayoutManager

/**
 * The home screen: the blocked apps and sites, the buttons that add them, the switch that starts
 * and stops blocking, the permission card and a drawer that leads to the weekly report.
 */
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * The listener fires on every onCreate of this instance, so this flag keeps injection to a
     * single time.
     */
    private var injected = false

    private val viewModel by viewModels<AppBlockViewModel>()

    private lateinit var binding: DrawerMainBinding

    /**
     * Set during injection; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adRequest: AdRequest

    /** Adding apps or sites returns RESULT_OK when the list changed; the list is then reloaded. */
    private val addLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) viewModel.setStateEvent(BlockStateEvent.Load)
        }

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivityInjector).injectMainActivity(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's, so the viewModels delegate above gets an injected
     * AppBlockViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate has to come first: it runs the injection listener, and the loadAd call
        // below needs adRequest.
        super.onCreate(savedInstanceState)
        binding = DrawerMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val home = binding.layoutMain

        setSupportActionBar(home.toolbar)
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, home.toolbar, R.string.drawer_open, R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState makes the toolbar icon match the drawer's current open or closed state, for
        // example after recreation.
        toggle.syncState()
        binding.navigationView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            // Every item closes the drawer, but only the report item opens a screen; returning
            // true marks the item as selected.
            if (item.itemId == R.id.menu_report) startActivity(Intent(this, ReportActivity::class.java))
            true
        }

        home.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        home.btnAddApp.setOnClickListener { addLauncher.launch(Intent(this, AppListActivity::class.java)) }
        home.btnAddWeb.setOnClickListener { addLauncher.launch(Intent(this, WebListActivity::class.java)) }
        // The new value comes from the stored switch, not from the button text, so each tap flips
        // what is saved.
        home.btnCardStart.setOnClickListener { setBlocking(!isBlocking()) }
        home.layoutPermission.setOnClickListener {
            startActivity(Intent(this, AccessibililtyActivity::class.java))
        }

        // Any other state leaves the current list on screen.
        viewModel.states.observe(this) { state ->
            if (state is DataState.Loaded) showBlocks(state.data)
        }
        // The first load is sent only after the observer is attached.
        viewModel.setStateEvent(BlockStateEvent.Load)
        home.adView.loadAd(adRequest)
    }

    override fun onStart() {
        super.onStart()
        RateAppHelper.instance.showRatePrompt(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the card hides as soon as the user comes back having enabled
        // the service.
        binding.layoutMain.layoutPermission.visibility =
            if (PermissionUtil.isAccessibilityEnabled(this)) View.GONE else View.VISIBLE
        showBlocking()
    }

    private fun showBlocks(blocks: List<AppBlockModel>) {
        // Each Loaded state builds a new adapter over a copy of the list, and tapping a row asks
        // the view model to delete that block.
        binding.layoutMain.recyclerView.adapter =
            AppBlockAdapter(ArrayList(blocks), object : OnItemClickListener<AppBlockModel> {
                override fun onItemClick(item: AppBlockModel) {
                    viewModel.setStateEvent(BlockStateEvent.Delete(item))
                }
            })
    }

    /** Blocking runs while the service switch is on; the web monitor reads the same switch. */
    private fun isBlocking() =
        PreferencesHolder.instance.getBoolean(AppCheckConfig.getServiceSwitchKey(), false)

    private fun setBlocking(on: Boolean) {
        // The switch is saved before work is scheduled or cancelled, and the card is then redrawn
        // from the saved value.
        PreferencesHolder.instance.putBoolean(AppCheckConfig.getServiceSwitchKey(), on)
        if (on) WorkScheduler.instance.scheduleBackground() else WorkScheduler.instance.cancelBackground()
        showBlocking()
        // Sites are blocked only with the overlay permission, apps only with usage access.
        if (on && !PermissionUtil.hasPermission(this)) {
            // At most one settings screen opens per call. With both permissions missing, only the
            // overlay screen opens, and usage access is asked on a later call that turns blocking
            // on once the overlay is granted.
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        } else if (on && !PermissionUtil.hasUsageStatsPermission(this)) {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }

    private fun showBlocking() {
        val home = binding.layoutMain
        // Reads the saved switch each time, so the card shows what is stored, whatever changed it.
        if (isBlocking()) {
            home.txtvCardTitle.setText(R.string.blocking_on)
            home.btnCardStart.setText(R.string.btn_stop)
        } else {
            home.txtvCardTitle.setText(R.string.blocking_off)
            home.btnCardStart.setText(R.string.btn_start)
        }
    }
}
