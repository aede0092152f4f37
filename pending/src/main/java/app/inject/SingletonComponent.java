package app.inject;

import app.restrict.RestrictWindows;

/**
 * Root type returned by DaggerAppComponent.Builder.build(); it also carries the RestrictWindows
 * dependencies.
 */
public abstract class SingletonComponent implements dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        k9.a_2, ApplicationInjector, RestrictWindows.RestrictDependencies {
}
