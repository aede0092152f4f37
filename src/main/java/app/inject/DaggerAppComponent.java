/*
 * Builds the application's object graph as a tree of components. There is one app-wide
 * AppComponentImpl; service and activity-retained components are made from it, activity components
 * from a retained one, and view-model components through the activity's factory. Each child keeps
 * references to its parents and reaches app-wide bindings through them. The app level caches the
 * notification helper, database and block DAO, each created at most once on first use;
 * repositories, ad requests and view models are requested anew on every call. Builders check that
 * required inputs were supplied before constructing their component.
 */
package app.inject;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.AdRequest;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.block.BlockDao;
import app.block.BlockMapper;
import app.block.repository.AppRepository;
import app.module.AdRequestFactory;
import app.module.AppRepositoryFactory;
import app.module.BlockDaoFactory;
import app.module.BlockDatabaseFactory;
import app.module.NotificationHelperFactory;
import app.module.WebRepositoryFactory;
import app.repository.WebRepository;
import app.result.NotificationHelper;
import app.viewmodel.AddListViewModelKey;
import app.viewmodel.AppBlockViewModelKey;
import app.viewmodel.AppListViewModelKey;
import app.viewmodel.ReportViewModelKey;
import app.viewmodel.WebBlockViewModelKey;
import app.worker.AppWorkerFactory;

import kr.co.pridera.block.MainApplication;
import kr.co.pridera.block.accessibility.ServiceFieldInjector;
import kr.co.pridera.block.accessibility.WebMonitorAccessibilityService;
import kr.co.pridera.block.persistence.db.BlockDatabase;
import kr.co.pridera.block.ui.MainActivity;
import kr.co.pridera.block.ui.MainActivityAccessor;
import kr.co.pridera.block.ui.SplashActivity;
import kr.co.pridera.block.ui.SplashActivityAccessor;
import kr.co.pridera.block.ui.app.AppListActivity;
import kr.co.pridera.block.ui.app.AppListActivity_Deprecated;
import kr.co.pridera.block.ui.app.AppListAdRequestInjector;
import kr.co.pridera.block.ui.app.DeprecatedAdRequestInjector;
import kr.co.pridera.block.ui.permission.AccessibililtyActivity;
import kr.co.pridera.block.ui.report.ReportActivity;
import kr.co.pridera.block.ui.report.ReportAdInjector;
import kr.co.pridera.block.ui.viewmodel.AddListViewModel;
import kr.co.pridera.block.ui.viewmodel.AppBlockViewModel;
import kr.co.pridera.block.ui.viewmodel.AppListViewModel;
import kr.co.pridera.block.ui.viewmodel.ReportViewModel;
import kr.co.pridera.block.ui.viewmodel.WebBlockViewModel;
import kr.co.pridera.block.ui.web.WebListActivity;
import kr.co.pridera.block.ui.web.WebListAdInjector;

/**
 * Only builder() and Builder are public; every component implementation below is private and
 * reached through the abstract component types.
 */
public final class DaggerAppComponent {
    /**
     * Returns a new, empty Builder on each call; setAppModule() must run before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Null until setAppModule() runs; build() refuses to proceed while it is null.
         */
        private ApplicationContextModule appModule;

        private Builder() {}

        /**
         * A null module fails here at once with NullPointerException from checkNotNull; a second
         * call replaces the first module.
         */
        public Builder setAppModule(ApplicationContextModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws IllegalStateException if setAppModule() was never called. Each successful call
         * makes a separate component with its own cached database, DAO and notification helper, so
         * building twice gives two independent sets of those objects.
         */
        public SingletonComponent build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new AppComponentImpl(appModule);
        }
    }

    /**
     * App-wide component. Its three DoubleCheck providers hold the only notification helper,
     * database and DAO of this component, and every child component reaches them through the
     * componentImpl reference it keeps.
     */
    private static final class AppComponentImpl extends SingletonComponent {
        /**
         * The same object as this, passed to providers and child builders as their parent
         * reference.
         */
        private final AppComponentImpl selfComponent = this;
        private final ApplicationContextModule appModule;
        /**
         * These stay null until initialize() runs at the end of the constructor, and no code reads
         * them earlier.
         */
        private Provider<BlockDatabase> databaseProvider;
        private Provider<BlockDao> repositoryProvider;
        private Provider<NotificationHelper> settingsProvider;

        /**
         * appModule is assigned before initialize(), so it is set before any provider's get() can
         * read it. initialize() itself only wires providers and creates no object yet.
         */
        private AppComponentImpl(ApplicationContextModule appModuleParam) {
            this.appModule = appModuleParam;
            initialize(appModuleParam);

        }

        /**
         * Builds a new AppRepository on every call, each with a fresh BlockMapper but all over the
         * one cached DAO. Four of the five view models get their own repository through here.
         */
        private AppRepository createRepository() {
            return AppRepositoryFactory.provide(repositoryProvider.get(),
                    new BlockMapper());
        }

        /**
         * Assignment order does not matter: a SwitchingProvider reads
         * componentImpl.databaseProvider only inside get(), and all three fields are set before
         * any get() runs. For example, the first repositoryProvider.get() runs case 1, which calls
         * databaseProvider.get(), runs case 2 and caches the database; the DAO is then cached too,
         * and later calls return both cached objects.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule appModuleParam) {
            this.settingsProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHelper>(selfComponent, 0));
            this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<BlockDatabase>(selfComponent, 2));
            this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<BlockDao>(selfComponent, 1));
        }

        /**
         * Makes a new WebRepository per call over the cached DAO, with its own BlockMapper. The
         * accessibility service, the worker factory and WebBlockViewModel all obtain theirs here.
         */
        @Override
        public WebRepository getBlockRepository() {
            return WebRepositoryFactory.provide(repositoryProvider.get(),
                    new BlockMapper());
        }

        /**
         * Returns the same NotificationHelper each time; the first call creates it from the
         * application context.
         */
        @Override
        public NotificationHelper getNotifier() {
            return settingsProvider.get();
        }

        /**
         * Not cached at this level: each call asks AdRequestFactory anew, as the activity
         * injections below also do.
         */
        @Override
        public AdRequest getAdRequest() {
            return AdRequestFactory.provide();
        }

        /**
         * A new builder per call; service() must be given before its build().
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(selfComponent);
        }

        /**
         * A new builder per call, and each of its builds makes an independent retained component
         * with its own lifecycle provider.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(selfComponent);
        }

        /**
         * BaseApplication guards its call with a flag, so in normal startup this runs once per
         * application.
         */
        @Override
        public void inject(MainApplication mainApplication) {
            injectApplication(mainApplication);
        }

        /**
         * Returns its argument so calls can chain; inject() above discards the result.
         */
        private MainApplication injectApplication(MainApplication instance) {
            ApplicationFieldInjector.injectBridge(instance, createAppBridge());
            return instance;
        }

        /**
         * Pairs a fresh WebRepository with the shared NotificationHelper; injectBridge stores the
         * result in the application's workerFactory field.
         */
        private AppWorkerFactory createAppBridge() {
            return new AppWorkerFactory(getBlockRepository(), settingsProvider.get());
        }

        /**
         * One provider class serves all three app-level bindings, picked by providerId. The ids
         * must match those passed in initialize(): 0 for the notification helper, 1 for the DAO, 2
         * for the database. An unknown id is only noticed on get(), where it throws
         * AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(AppComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case makes a new object on every get(); only the DoubleCheck wrapper around
                // this provider turns that into one shared instance.
                switch (providerId) {
                    case 0: // app.result.NotificationHelper
                    return (T) NotificationHelperFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));

                    case 1: // app.block.BlockDao
                    // Goes through the cached database provider, so the DAO and any other user of
                    // the database share one database object.
                    return (T) BlockDaoFactory.provide(componentImpl.databaseProvider.get());

                    case 2: // kr.co.pridera.block.persistence.db.BlockDatabase
                    return (T) BlockDatabaseFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));

                    // Reached only if a constructor call passed an id other than 0, 1 or 2.
                    default: throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Stores the Service passed to service(); build() then builds the component with that stored value.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private final AppComponentImpl componentImpl;

        /**
         * Null until service() runs; build() checks it.
         */
        private Service service;

        private ServiceComponentBuilder(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service serviceParam) {
            // A null service fails here at once with NullPointerException instead of later in
            // build().
            this.service = Preconditions.checkNotNull(serviceParam);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Throws IllegalStateException if service() was never called on this builder.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(componentImpl, service);
        }
    }

    /**
     * Has no providers of its own; everything it hands out comes from the app component through
     * componentImpl.
     */
    private static final class ServiceComponentImpl extends ServiceComponent {
        private final AppComponentImpl componentImpl;

        private final ServiceComponentImpl selfComponent = this;

        private ServiceComponentImpl(AppComponentImpl componentImpl, Service serviceParam) {
            this.componentImpl = componentImpl;


        }

        @Override
        public void inject(WebMonitorAccessibilityService webMonitorAccessibilityService) {
            injectService(webMonitorAccessibilityService);
        }

        /**
         * Passes the service and a new WebRepository over the shared DAO to
         * ServiceFieldInjector.injectField.
         */
        private WebMonitorAccessibilityService injectService(WebMonitorAccessibilityService instance) {
            ServiceFieldInjector.injectField(instance, componentImpl.getBlockRepository());
            return instance;
        }
    }

    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl componentImpl;

        private ActivityRetainedComponentBuilder(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        /**
         * Takes no inputs, so unlike the other builders it has no requirement check and build()
         * always succeeds.
         */
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(componentImpl);
        }
    }

    /**
     * Sits between the app component and the activity components; every activity component built
     * through activityComponentBuilder() keeps a reference back to this object.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl selfComponent = this;

        private Provider<ActivityRetainedLifecycle> activityProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;

            initialize();

        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck keeps a single ActivityRetainedLifecycle per retained component, so
            // repeated getActivityRetainedLifecycle() calls on it return the same object.
            this.activityProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(componentImpl, selfComponent, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityProvider.get();
        }

        /**
         * A new builder per call; it carries both the app component and this retained component to
         * every activity component it builds.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(componentImpl, selfComponent);
        }

        /**
         * Only id 0 exists here; any other id throws AssertionError when get() runs.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final ActivityRetainedComponentImpl retainedImpl;

            private final int providerId;

            SwitchingProvider(AppComponentImpl componentImpl,
                    ActivityRetainedComponentImpl retainedImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.retainedImpl = retainedImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0: // ActivityRetainedLifecycle
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(providerId);
                }
            }
        }
    }

    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        /**
         * Null until activity() runs; build() checks it.
         */
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl componentImpl,
                ActivityRetainedComponentImpl retainedImpl) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activityParam) {
            // build() uses whatever activity was last stored here.
            this.activity = Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(componentImpl, retainedImpl, activity);
        }
    }

    /**
     * Each inject method below except the one for AccessibililtyActivity sets an AdRequest from
     * AdRequestFactory, requested anew for each activity. None of them touch the database or the
     * repositories.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private final ActivityComponentImpl selfComponent = this;

        private ActivityComponentImpl(AppComponentImpl componentImpl,
                ActivityRetainedComponentImpl retainedImpl, Activity activityParam) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;


        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
            injectSplashActivity2(splashActivity);
        }

        @Override
        public void inject(AppListActivity appListActivity) {
            injectAppListActivity(appListActivity);
        }

        @Override
        public void inject(AppListActivity_Deprecated appListActivity) {
            injectAppListDeprecated(appListActivity);
        }

        @Override
        public void inject(ReportActivity reportActivity) {
            injectReportActivity(reportActivity);
        }

        @Override
        public void inject(WebListActivity webListActivity) {
            injectWebListActivity(webListActivity);
        }

        /**
         * The factory built here carries the view-model key set and a new
         * ViewModelComponentBuilder that shares this component's app and retained parents. Each
         * view-model component therefore hangs off the same retained component as this activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getEntryPointClasses(), new ViewModelComponentBuilder(componentImpl, retainedImpl));
        }

        /**
         * Empty body: this activity receives no fields, but the method must exist to meet the
         * AccessibilityActivityInjector contract.
         */
        @Override
        public void inject(AccessibililtyActivity accessibililtyActivity) {
        }

        /**
         * Sets the deprecated list activity's ad request through DeprecatedAdRequestInjector; each
         * private helper here follows the same pattern with its own accessor or injector.
         */
        private AppListActivity_Deprecated injectAppListDeprecated(
                AppListActivity_Deprecated instance) {
            DeprecatedAdRequestInjector.injectAdRequest(instance, AdRequestFactory.provide());
            return instance;
        }

        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivityAccessor.setAdRequest(instance, AdRequestFactory.provide());
            return instance;
        }

        private SplashActivity injectSplashActivity2(SplashActivity instance) {
            SplashActivityAccessor.setAdRequest(instance, AdRequestFactory.provide());
            return instance;
        }

        private AppListActivity injectAppListActivity(AppListActivity instance) {
            AppListAdRequestInjector.injectAdRequest(instance, AdRequestFactory.provide());
            return instance;
        }

        private ReportActivity injectReportActivity(ReportActivity instance) {
            ReportAdInjector.injectAdRequest(instance, AdRequestFactory.provide());
            return instance;
        }

        private WebListActivity injectWebListActivity(WebListActivity instance) {
            WebListAdInjector.injectAdRequest(instance, AdRequestFactory.provide());
            return instance;
        }

        /**
         * Five keys, one per view model. Adding a view model needs a key here, a string key and
         * provider in ViewModelComponentImpl.getHiltViewModelMap(), and a case in its SwitchingProvider.
         */
        public Set<String> getEntryPointClasses() {
            return ImmutableSet.of(
                    AddListViewModelKey.provide(),
                    AppBlockViewModelKey.provide(),
                    AppListViewModelKey.provide(),
                    ReportViewModelKey.provide(),
                    WebBlockViewModelKey.provide());

        }

    }

    /**
     * A new one per getHiltInternalFactoryFactory() call; both setters reject null at once with
     * NullPointerException.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        /**
         * Both inputs stay null until their setters run, and build() rejects a missing one.
         */
        private SavedStateHandle savedStateOwner;

        private ViewModelLifecycle lifecycleOwner;

        private ViewModelComponentBuilder(AppComponentImpl componentImpl,
                ActivityRetainedComponentImpl retainedImpl) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateOwnerParam) {
            this.savedStateOwner = Preconditions.checkNotNull(savedStateOwnerParam);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycleOwnerParam) {
            this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwnerParam);
            return this;
        }

        /**
         * Both the SavedStateHandle and the ViewModelLifecycle must have been passed through savedStateHandle() and viewModelLifecycle()
         * before this call.
         */
        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateOwner, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(lifecycleOwner, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(componentImpl, retainedImpl, savedStateOwner, lifecycleOwner);
        }
    }

    /**
     * Its five providers are not wrapped in DoubleCheck, so every get() builds a new view model.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        private final AppComponentImpl componentImpl;

        private final ActivityRetainedComponentImpl retainedImpl;

        private final ViewModelComponentImpl selfComponent = this;

        private Provider<AddListViewModel> addListViewModelProvider;

        private Provider<AppBlockViewModel> appBlockViewModelProvider;

        private Provider<AppListViewModel> appListViewModelProvider;

        private Provider<ReportViewModel> reportViewModelProvider;

        private Provider<WebBlockViewModel> webBlockViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl componentImpl,
                ActivityRetainedComponentImpl retainedImpl, SavedStateHandle savedStateOwnerParam,
                ViewModelLifecycle lifecycleOwnerParam) {
            this.componentImpl = componentImpl;
            this.retainedImpl = retainedImpl;



            initialize(savedStateOwnerParam, lifecycleOwnerParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateOwnerParam,
                final ViewModelLifecycle lifecycleOwnerParam) {
            // Ids 0 to 4 must line up with the cases in SwitchingProvider.get() below; swapping
            // two would hand out the wrong view model class under a map key.
            this.addListViewModelProvider = new SwitchingProvider<>(componentImpl, retainedImpl, selfComponent, 0);
            this.appBlockViewModelProvider = new SwitchingProvider<>(componentImpl, retainedImpl, selfComponent, 1);
            this.appListViewModelProvider = new SwitchingProvider<>(componentImpl, retainedImpl, selfComponent, 2);
            this.reportViewModelProvider = new SwitchingProvider<>(componentImpl, retainedImpl, selfComponent, 3);
            this.webBlockViewModelProvider = new SwitchingProvider<>(componentImpl, retainedImpl, selfComponent, 4);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names. ImmutableMap.of throws
            // IllegalArgumentException on a repeated key, so each name may appear only once. The
            // raw Provider casts let each typed provider fill a Provider<ViewModel> slot.
            return ImmutableMap.<String, Provider<ViewModel>>of("kr.co.pridera.block.ui.viewmodel.AddListViewModel", (Provider) addListViewModelProvider, "kr.co.pridera.block.ui.viewmodel.AppBlockViewModel", (Provider) appBlockViewModelProvider, "kr.co.pridera.block.ui.viewmodel.AppListViewModel", (Provider) appListViewModelProvider, "kr.co.pridera.block.ui.viewmodel.ReportViewModel", (Provider) reportViewModelProvider, "kr.co.pridera.block.ui.viewmodel.WebBlockViewModel", (Provider) webBlockViewModelProvider);
        }

        /**
         * One provider class for all five view models, picked by providerId.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl componentImpl;

            private final ActivityRetainedComponentImpl retainedImpl;

            private final ViewModelComponentImpl viewModelImpl;

            private final int providerId;

            SwitchingProvider(AppComponentImpl componentImpl,
                    ActivityRetainedComponentImpl retainedImpl,
                    ViewModelComponentImpl viewModelImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.retainedImpl = retainedImpl;
                this.viewModelImpl = viewModelImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (providerId) {
                    case 0: // kr.co.pridera.block.ui.viewmodel.AddListViewModel
                    // Cases 0 to 3 each get their own new AppRepository, while case 4 gets a new
                    // WebRepository; all of them sit over the single DAO cached in the app
                    // component.
                    return (T) new AddListViewModel(componentImpl.createRepository());

                    case 1: // kr.co.pridera.block.ui.viewmodel.AppBlockViewModel
                    return (T) new AppBlockViewModel(componentImpl.createRepository());

                    case 2: // kr.co.pridera.block.ui.viewmodel.AppListViewModel
                    return (T) new AppListViewModel(componentImpl.createRepository());

                    case 3: // kr.co.pridera.block.ui.viewmodel.ReportViewModel
                    return (T) new ReportViewModel(componentImpl.createRepository());

                    case 4: // kr.co.pridera.block.ui.viewmodel.WebBlockViewModel
                    return (T) new WebBlockViewModel(componentImpl.getBlockRepository());

                    // Reached only if initialize() had passed an id outside 0 to 4.
                    default: throw new AssertionError(providerId);
                }
            }
        }
    }
}
