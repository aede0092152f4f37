package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;

/** Forwards the code's minified name for Hilt's retained-lifecycle provider factory to the real class. */
public final class c_2 {
    private c_2() {
    }

    public static ActivityRetainedLifecycle a() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
