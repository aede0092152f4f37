/*
 * Another list screen for AppListViewModel that builds its layout, sets up the toolbar through
 * ToolbarHelper, loads a banner ad and sends a Load event, in that order, from onCreate. The view
 * model is created lazily through the Deprecated provider objects, the first time getViewModel is
 * called in onCreate. adRequest must be injected before loadBannerAd, and the binding is valid
 * only between onCreate and onDestroy.
 */
package kr.co.pridera.block.ui.app;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.ads.AdRequest;

import common.ToolbarHelper;
import app.databinding.ActivityAppListBinding;
import event.ListStateEvent;

import kr.co.pridera.block.R;
import kr.co.pridera.block.ui.viewmodel.AppListViewModel;

import kotlin.Lazy;

public final class AppListActivity_Deprecated extends AppListDeprecatedBaseActivity {

    /**
     * Null outside onCreate to onDestroy; getBinding throws in that window.
     */
    private ActivityAppListBinding binding;

    /**
     * Assigned directly by DeprecatedAdRequestInjector, hence public and non-final.
     */
    public AdRequest adRequest;

    /**
     * Same lazy wiring as AppListActivity but with its own provider classes; with a null extras
     * provider the activity defaults apply.
     */
    private final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppListViewModel.class),
            new DeprecatedActivityViewModelStoreProvider(this),
            new DeprecatedActivityViewModelFactoryProvider(this),
            new DeprecatedActivityCreationExtrasProvider(null, this)
    );

    private ActivityAppListBinding getBinding() {
        ActivityAppListBinding result = binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    private AppListViewModel getViewModel() {
        return (AppListViewModel) viewModelDelegate.getValue();
    }

    private void setupToolbar() {

        getBinding().toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite));
        setSupportActionBar(getBinding().toolbar);

        ToolbarHelper helper = ToolbarHelper.INSTANCE;

        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");

        // Runs after setSupportActionBar, so the helper works on the toolbar already installed as
        // the action bar.
        helper.setUp(toolbar, this);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        onSetupDone();
    }

    public final void onSetupDone() {

    }

    public final AdRequest getAdRequest() {
        AdRequest adRequest = this.adRequest;
        if(adRequest != null) {
            return adRequest;
        } else {
            // Always throws here; the return null only satisfies the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("adRequest");
            return null;
        }
    }

    public final void loadBannerAd() {
        getBinding().adView.loadAd(getAdRequest());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppListBinding.inflate(getLayoutInflater());

        setContentView(getBinding().getRoot());

        setupToolbar();

        loadBannerAd();

        // The view model is first created by this call, after the toolbar and ad are set up.
        getViewModel().setStateEvent(ListStateEvent.Load.INSTANCE);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        // Drops the views once destroyed; later getBinding calls throw.
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
