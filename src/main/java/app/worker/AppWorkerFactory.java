/*
 * The same repository and notification helper instances go into every MainServiceWorker this
 * factory makes. WorkManager passes the worker class name stored with each request, and a worker
 * is built here only when that name equals MainServiceWorker's fully qualified name exactly, with
 * no class loading involved.
 */
package app.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.repository.WebRepository;
import app.result.NotificationHelper;

import kr.co.pridera.block.accessibility.MainServiceWorker;

/**
 * The app's worker factory: it gives MainServiceWorker its repository and notification helper.
 * For any other worker it returns null, so WorkManager builds that one itself.
 */
public final class AppWorkerFactory extends WorkerFactory {
    private final WebRepository webRepository;
    private final NotificationHelper notificationHelper;

    public AppWorkerFactory(WebRepository webRepository, NotificationHelper notificationHelper) {
        this.webRepository = webRepository;
        this.notificationHelper = notificationHelper;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        if (MainServiceWorker.class.getName().equals(workerClassName)) {
            return new MainServiceWorker(appContext, workerParameters, webRepository, notificationHelper);
        }
        return null;
    }
}
