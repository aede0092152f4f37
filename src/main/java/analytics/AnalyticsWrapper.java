/*
 * Exposes a fixed set of calls over one x2_2 instance, with no checks, caching or threading of its
 * own. Each public instance method passes its arguments, in order, to a single delegate method and
 * returns whatever that method returns. An instance is built either by the constructor from a
 * ready delegate, or by create from five arguments.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.x2_2;

import g6.u_2;

import java.util.List;
import java.util.Map;

public class AnalyticsWrapper {

    /**
     * Set once in the constructor and never replaced, so all calls on one wrapper reach the same
     * delegate.
     */
    private final x2_2 delegate;

    /**
     * Adds no members to u_2, so any implementation only has to meet u_2's contract to be passed
     * to setEventListener.
     */
    public interface EventListener extends u_2 {}

    public AnalyticsWrapper(x2_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * The five arguments reach x2_2.u in the order given. The wrapper returned is the one produced
     * by calling r() on that result; create does not build one with new.
     */
    public static AnalyticsWrapper create(
            Context context,
            String analyticsCollectionDeactivated,
            String analyticsCollectionSdkVersion,
            String appId,
            Bundle initialParams) {
        return x2_2.u(
                context,
                analyticsCollectionDeactivated,
                analyticsCollectionSdkVersion,
                appId,
                initialParams)
        .r();
    }

    public void setScreenName(String screenName) {
        delegate.G(screenName);
    }

    public void logEvent(String origin, String name, Bundle params) {
        delegate.H(origin, name, params);
    }

    public int getMaxUserPropertiesCount(String packageName) {
        return delegate.o(packageName);
    }

    public long getMaxUserProperties() {
        return delegate.p();
    }

    public String getAppInstanceId() {
        return delegate.w();
    }

    public String getCurrentScreenName() {
        return delegate.x();
    }

    public String getCurrentScreenClass() {
        return delegate.z();
    }

    public String getAppId() {
        return delegate.A();
    }

    public final void setDataCollectionEnabled(final boolean enabled) {
        delegate.f(enabled);
    }

    public String getGmpAppId() {
        return delegate.y();
    }

    public List<Bundle> getConditionalUserProperties(String origin, String propertyPrefix) {
        return delegate.B(origin, propertyPrefix);
    }

    public Map<String, Object> getUserProperties(String origin, String propertyPrefix, boolean clearConditional) {
        return delegate.C(origin, propertyPrefix, clearConditional);
    }

    public void setConditionalUserProperty(String origin, String name, Bundle conditionalProperty) {
        delegate.J(origin, name, conditionalProperty);
    }

    public void clearConditionalUserProperty(String propertyName) {
        delegate.I(propertyName);
    }

    /**
     * Calls the same delegate.q as getConsent, but passes false and drops the return value; the
     * flag is the only difference between the two calls.
     */
    public void setConsentDefaults(Bundle consent) {
        delegate.q(consent, false);
    }

    /**
     * Same delegate call as setConsentDefaults with the flag set to true, and here the Bundle the
     * delegate returns is handed back to the caller.
     */
    public Bundle getConsent(Bundle consent) {
        return delegate.q(consent, true);
    }

    public void setEventListener(EventListener listener) {
        delegate.b(listener);
    }

    public void setDefaultEventParameters(Bundle defaultEventParameters) {
        delegate.c(defaultEventParameters);
    }

    /**
     * Unlike setConditionalUserProperty, this passes only the Bundle, to delegate.d, with no
     * origin or name.
     */
    public void setConditionalUserPropertyInternal(Bundle conditionalProperty) {
        delegate.d(conditionalProperty);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        delegate.e(activity, screenName, screenClass);
    }

    /**
     * The fourth argument to delegate.g is always true here, so callers cannot pass any other
     * value through this wrapper.
     */
    public void setUserProperty(String origin, String name, Object value) {
        delegate.g(origin, name, value, true);
    }
}
