/*
 * App-wide component type implemented by AppComponentImpl. It exposes the service and retained
 * component builders, application injection, and the dependencies RestrictWindows needs.
 */
package app.inject;

import app.restrict.RestrictWindows;

public abstract class SingletonComponent implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, ApplicationInjector, RestrictWindows.RestrictDependencies {
}
