/*
 * Lets the user pick entries from a list loaded by AppListViewModel, narrow it by typing a query,
 * and submit the checked ones. onCreate inflates the layout, wires the toolbar, list, search field
 * and apply button, loads a banner ad, subscribes to the view model's state LiveData and then
 * sends a Load event. Each Loaded state installs a fresh AppListAdapter over a copy of the data;
 * the search watcher and the apply button both act on whichever adapter is current and do nothing
 * before the first load. An Empty state closes the screen with RESULT_OK. adRequest must be set by
 * injection before loadBannerAd runs, or getAdRequest throws.
 */
package kr.co.pridera.block.ui.app;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.ads.AdRequest;

import app.result.DataState;
import app.databinding.ActivityAppListBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import event.ListStateEvent;

import java.util.ArrayList;
import java.util.List;

import kr.co.pridera.block.R;
import kr.co.pridera.block.model.AppBlockModel;
import kr.co.pridera.block.ui.viewmodel.AppListViewModel;
import kr.co.pridera.block.widget.WrapContentLinearLayoutManager;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AppListActivity extends AppListBaseActivity {

    /**
     * Null before onCreate and after onDestroy; getBinding throws during those windows.
     */
    private ActivityAppListBinding binding;

    /**
     * Public and non-final so AppListAdRequestInjector can assign it directly.
     */
    public AdRequest adRequest;

    /**
     * Nothing is built until getViewModel first reads the value; the null extras provider means
     * the activity's default creation extras are used.
     */
    private final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AppListViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityViewModelFactoryProvider(this),
            new ActivityCreationExtrasProvider(null, this)
    );

    /**
     * Null until the first Loaded state, and replaced by a new instance on every later one.
     */
    private AppListAdapter adapter;

    private ActivityAppListBinding getBinding() {
        ActivityAppListBinding result = binding;
        Intrinsics.checkNotNull(result);
        return result;
    }

    private AppListViewModel getViewModel() {
        return (AppListViewModel) viewModelDelegate.getValue();
    }

    private void loadBannerAd() {
        getBinding().adView.loadAd(getAdRequest());
    }

    private void setupViews() {

        getBinding().toolbar.setTitle(getString(R.string.btn_add_app));
        getBinding().toolbar.setTitleTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite));
        setSupportActionBar(getBinding().toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 1 is the vertical orientation value for the divider.
        getBinding().rvList.addItemDecoration(new DividerItemDecoration(this, 1));
        getBinding().rvList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The watcher is given the query field itself, so onTextChanged can check the source view
        // by id.
        getBinding().edtQuery.addTextChangedListener(new SearchTextWatcher(getBinding().edtQuery));

        getBinding().btnApply.setOnClickListener(view -> onAddButtonClicked(this, view));
    }

    // Sends the checked apps to the view model, if any are checked.
    private static void onAddButtonClicked(AppListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Still null before the first load, so an early tap does nothing.
        AppListAdapter adapter = activity.adapter;

        if(adapter != null) {
            ArrayList<AppBlockModel> list = adapter.getCheckedModels();
            // An empty selection sends no event.
            if(list.size() > 0){
                activity.getViewModel().setStateEvent(new ListStateEvent.InsertAll(list));
            }
        }
    }

    private void observeViewModel() {

        LiveData<DataState<List<AppBlockModel>>> states = getViewModel().getStates();

        class StateObserver extends Lambda implements Function1 {
            StateObserver() {
                super(1);
            }

            /**
             * Initial shows both progress views, Error and Loaded hide them, Loaded also attaches
             * a new adapter, and Empty ends the screen; any other state changes nothing.
             */
            public final void handleState(DataState<? extends List<AppBlockModel>> state) {
                if(Intrinsics.areEqual(state, DataState.Initial.INSTANCE)) {
                    binding.progressHorizontal.setVisibility(View.VISIBLE);
                    binding.progress.setVisibility(View.VISIBLE);
                } else if(state instanceof DataState.Error) {
                    binding.progressHorizontal.setVisibility(View.GONE);
                    binding.progress.setVisibility(View.GONE);
                } else if(state instanceof DataState.Loaded) {

                    binding.progressHorizontal.setVisibility(View.GONE);
                    binding.progress.setVisibility(View.GONE);

                    // Copies the loaded data into a new ArrayList, so later changes to the
                    // adapter's list do not touch the list held in the state.
                    adapter = new AppListAdapter(new ArrayList<>(((DataState.Loaded<List<AppBlockModel>>) state).getData()));
                    binding.rvList.setAdapter(adapter);
                } else if(state instanceof DataState.Empty) {
                    // Reports success to the caller before closing.
                    setResult(RESULT_OK);
                    finish();

                }
            }

            @Override
            public Object invoke(Object value) {
                this.handleState((DataState) value);
                return Unit.INSTANCE;
            }
        }

        Function1 observer = new StateObserver();
        // Tied to this activity's lifecycle, so states are delivered only while it is at least
        // started, and the observer is removed on destroy.
        states.observe(this, value -> dispatchObserverValue(observer, value));
    }

    /**
     * Forwards each LiveData value to the Function1 unchanged.
     */
    private static void dispatchObserverValue(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppListBinding.inflate(getLayoutInflater());

        setContentView(getBinding().getRoot());

        setupViews();

        loadBannerAd();

        observeViewModel();
        // Sent on every onCreate, including a re-creation after a configuration change, while the
        // view model from the activity's store may already hold data.
        getViewModel().setStateEvent(ListStateEvent.Load.INSTANCE);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        // Cleared so the destroyed activity's views are no longer held; any later getBinding call
        // throws.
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

    /**
     * Inner class, so each text change reads the activity's current adapter rather than one
     * captured when the watcher was made.
     */
    public final class SearchTextWatcher implements TextWatcher {
        private final View view;

        public SearchTextWatcher(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {

            // Only the query field triggers filtering, even if this watcher is attached to another
            // view.
            if(view.getId() == R.id.edt_query) {
                AppListAdapter adapter = AppListActivity.this.getAdapter();

                // Text typed before the first load is ignored.
                if(adapter != null) {
                    adapter.getFilter().filter(text);
                }

            }
        }

    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while injection has not set adRequest;
     * the return after it is never reached.
     */
    public final AdRequest getAdRequest() {
        AdRequest adRequest = this.adRequest;
        if(adRequest != null) {
            return adRequest;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adRequest");
            return null;
        }
    }

    public final AppListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Changes only the reference used by the search and apply handlers; it does not attach the
     * adapter to the RecyclerView.
     */
    public final void setAdapter(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
