/*
 * Starts and stops the app's background work in WorkManager for the application context.
 * scheduleBackground enqueues one MainServiceWorker run under a unique name, and cancelBackground
 * cancels queued work.
 */
package app.result;

import kr.co.pridera.block.MainApplication;
import kr.co.pridera.block.accessibility.MainServiceWorker;

import app.inject.AppCheckConfig;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

public final class WorkScheduler {
    public static final WorkScheduler instance = new WorkScheduler();

    private WorkScheduler() {
    }

    public final void scheduleBackground() {
        // Asks for expedited running, which falls back to ordinary work once the expedited quota
        // is used up.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MainServiceWorker.class)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(new Constraints.Builder().setRequiresCharging(false).build())
                .build();

        // KEEP means a second call while work under the same name is pending or running leaves the
        // existing request in place and drops the new one.
        WorkManager.getInstance(MainApplication.Companion.getAppContext())
                .enqueueUniqueWork(AppCheckConfig.Companion.getAppCheckKey(), ExistingWorkPolicy.KEEP, workRequest);
    }

    /**
     * cancelAllWork cancels every work request of the app, not only the one enqueued under the app
     * check key.
     */
    public final void cancelBackground() {
        WorkManager.getInstance(MainApplication.Companion.getAppContext())
                .cancelAllWork();
    }
}
