/*
 * Sets the application's workerFactory field; the app component calls this while injecting the
 * application.
 */
package app.inject;

import app.worker.AppWorkerFactory;

import kr.co.pridera.block.MainApplication;

public final class ApplicationFieldInjector {
    public static void injectBridge(
            MainApplication application,
            AppWorkerFactory workerFactory) {
        application.workerFactory = workerFactory;
    }
}
