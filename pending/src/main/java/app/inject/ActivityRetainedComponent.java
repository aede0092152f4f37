package app.inject;

/**
 * Base for ActivityRetainedComponentImpl, which supplies the single d9.a_2 binding and the
 * activity builder.
 */
public abstract class ActivityRetainedComponent implements e9.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, k9.a_2 {
}
