package kr.co.pridera.block.ui.app;

import aa.m_2;
import aa.n_2;

import androidx.activity.ComponentActivity;

import y1.a_2;

// Uses the given extras provider when it yields a value, else the activity's default creation extras.
public final class DeprecatedActivityCreationExtrasProvider extends n_2<a_2> implements z9.a_2<a_2> {
    final z9.a_2 provider;
    final ComponentActivity activity;

    public DeprecatedActivityCreationExtrasProvider(z9.a_2 provider, ComponentActivity activity) {
        super(0);
        this.provider = provider;
        this.activity = activity;
    }

    @Override
    public final a_2 c() {
        a_2 provided;
        a_2 result;
        // A provider that returns null also falls through to the defaults.
        // AppListActivity_Deprecated passes no provider, so it always gets the default extras.
        if (this.provider != null && (provided = (a_2)this.provider.c()) != null) {
            result = provided;
        } else {
            result = activity.getDefaultViewModelCreationExtras();
            m_2.e(result, "this.defaultViewModelCreationExtras");
        }

        return result;
    }
}
