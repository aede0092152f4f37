/*
 * Application object that publishes itself as a static instance and tracks started activities. It
 * also runs a single app-open ad through load, expiry, show and reload. The constructor stores the
 * instance, so Companion.getInstance works as soon as the object exists. onCreate registers the
 * lifecycle callbacks and creates the ad manager, and the ad methods and onActivityStarted depend
 * on that manager. The manager keeps the loaded ad, its load time and two flags, and reloads after
 * a dismiss or failure only when ConsentManager allows ad requests. WorkManager gets its
 * configuration here, with a worker factory that must already be injected.
 */
package kr.co.pridera.block;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.inject.BaseApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import javax.inject.Inject;

import kr.co.pridera.block.ui.ConsentManager;

import logging.Logger;

import app.worker.AppWorkerFactory;

public final class MainApplication extends BaseApplication implements androidx.work.Configuration.Provider, Application.ActivityLifecycleCallbacks , DefaultLifecycleObserver {

    public static final Companion Companion = new Companion(null);
    /**
     * Set in the constructor and read through Companion.getInstance, which throws while it is
     * still null.
     */
    public static MainApplication instance;
    private AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;

    public MainApplication() {
        Companion.setInstance(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // loadAppOpenAd, showAdIfAvailable and onActivityStarted all dereference this manager, so
        // they need onCreate to have run first.
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Each lifecycle override keeps DefaultLifecycleObserver's default behaviour and adds no
     * logic of its own.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Fails fast on a null owner before delegating to the default.
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This callback and the other activity callbacks except onActivityStarted only check that
        // their arguments are non-null.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // While an ad is showing, activities that start are not recorded as the current one.
        if (!appOpenAdManager.isShowingAd())
            currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public final void loadAppOpenAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Delegates to the manager, which skips the request if a load is in flight or an unexpired
        // ad is held.
        appOpenAdManager.loadAd(activity);
    }

    /**
     * Passes straight to the manager. The listener is called once the ad flow ends, but not at all
     * if an ad is already showing.
     */
    public final void showAdIfAvailable(
            Activity activity,
            OnShowAdCompleteListener onShowAdCompleteListener) {

        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onShowAdCompleteListener, "onShowAdCompleteListener");

        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /**
     * Holds one loaded ad at a time. isLoadingAd blocks overlapping loads, and isShowingAd blocks
     * a second show.
     */
    private final class AppOpenAdManager {

        private AppOpenAd ad;

        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        /**
         * Epoch milliseconds of the last successful load. It stays 0 until then.
         */
        private long loadTime = 0;

        private boolean isAdAvailable() {
            // An ad counts only if it is held and younger than 4 hours. A stale ad is treated as
            // missing and is replaced on the next load.
            return (ad != null) && wasLoadTimeLessThanNHoursAgo(4);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: loaded 3h59m ago gives 14,340,000 ms, which is below 14,400,000, so the ad
            // is fresh. At exactly 4h the check fails.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public final boolean isShowingAd() {
            return isShowingAd;
        }

        public final void setShowingAd(boolean showingAd) {
            isShowingAd = showingAd;
        }

        public final void loadAd(Context context) {

            Intrinsics.checkNotNullParameter(context, "context");

            // Blocks a second request while one is pending, and avoids replacing a fresh ad.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load starts, so a call made before either callback runs
            // returns early.
            isLoadingAd = true;

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, getString(R.string.ad_opening_unit_id), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {

                            Intrinsics.checkNotNullParameter(appOpenAd, "ad");

                            ad = appOpenAd;
                            isLoadingAd = false;
                            // Expiry is measured from this moment, not from when the request was
                            // made.
                            loadTime = (new Date()).getTime();

                            Logger logger = Logger.INSTANCE;
                            logger.log(logger.getTag(this), "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

                            // Clearing the flag lets a later call retry. Any previously held ad is
                            // left as it was.
                            isLoadingAd = false;

                            String message = loadAdError.getMessage();
                            Logger logger = Logger.INSTANCE;
                            logger.log(logger.getTag(this), "onAdFailedToLoad: " + message);
                        }
                    }
            );
        }

        public final void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            // Returns without calling the listener, so the caller is not resumed a second time.
            if (isShowingAd) {
                Logger logger = Logger.INSTANCE;
                logger.log(logger.getTag(this), "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Logger logger = Logger.INSTANCE;
                logger.log(logger.getTag(this), "The app open ad is not ready yet.");
                // The caller continues at once with no ad, and a fresh load is then tried in the
                // background if consent permits.
                onShowAdCompleteListener.onShowAdComplete();

                ConsentManager consentManager = ConsentManager.Companion.getInstance(activity);
                if (consentManager.canRequestAds()) {
                    loadAd(activity);
                }

                return;
            }

            if (ad != null) {
                // The callback is installed before show, so a dismissal or failure is always seen
                // by this manager.
                ad.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the ad means each loaded ad is shown at most once.
                                // isAdAvailable stays false until the reload finishes.
                                ad = null;
                                isShowingAd = false;

                                Logger logger = Logger.INSTANCE;
                                logger.log(logger.getTag(this), "onAdDismissedFullScreenContent.");

                                onShowAdCompleteListener.onShowAdComplete();

                                ConsentManager consentManager = ConsentManager.Companion.getInstance(activity);
                                if (consentManager.canRequestAds()) {
                                    loadAd(activity);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Intrinsics.checkNotNullParameter(adError, "adError");

                                // A failed show is handled like a dismissal: the ad is dropped,
                                // the flag is cleared, the caller resumes and a reload is tried.
                                ad = null;
                                isShowingAd = false;

                                String message = adError.getMessage();
                                Logger logger = Logger.INSTANCE;
                                logger.log(logger.getTag(this), "onAdFailedToShowFullScreenContent: " + message);

                                onShowAdCompleteListener.onShowAdComplete();

                                ConsentManager consentManager = ConsentManager.Companion.getInstance(activity);
                                if (consentManager.canRequestAds()) {
                                    loadAd(activity);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Logger logger = Logger.INSTANCE;
                                logger.log(logger.getTag(this), "onAdShowedFullScreenContent.");
                            }
                        }
                );
            }

            // Set before show and cleared only by the dismissed or failed callbacks, so a repeat
            // call meanwhile is rejected.
            isShowingAd = true;
            if (ad != null) {
                ad.show(activity);
            }
        }
    }

    /**
     * Static access point for the application instance and its context.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws UninitializedPropertyAccessException when no instance has been stored. The null
         * return after it is never reached.
         */
        public final MainApplication getInstance() {
            MainApplication mainApplication = instance;
            if (mainApplication != null) {
                return mainApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void setInstance(MainApplication mainApplication) {
            Intrinsics.checkNotNullParameter(mainApplication, "<set-?>");
            instance = mainApplication;
        }

        public final Context getAppContext() {
            // Uses the application context, not the Application itself, and checks that it is
            // non-null.
            Context applicationContext = getInstance().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "instance.applicationContext");
            return applicationContext;
        }
    }

    /**
     * Filled by injection. WorkManager configuration reads it, so injection must finish before
     * WorkManager asks for it.
     */
    @Inject
    public AppWorkerFactory workerFactory;

    /**
     * Throws rather than returning null if injection has not set the factory.
     */
    public final AppWorkerFactory getMyWorkerFactory() {
        AppWorkerFactory myWorkerFactory = this.workerFactory;
        if (myWorkerFactory != null) {
            return myWorkerFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myWorkerFactory");
        return null;
    }

    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Each WorkManager configuration built here logs from DEBUG up and creates workers through
        // the injected factory.
        return new androidx.work.Configuration.Builder()
                .setMinimumLoggingLevel(Log.DEBUG)
                        .setWorkerFactory(getMyWorkerFactory()).build();
    }
}
