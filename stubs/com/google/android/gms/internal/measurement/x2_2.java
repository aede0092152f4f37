/*
 * Nothing in this stub reaches disk or a network: events, properties and consent last only as long
 * as the instance, whereas the measurement SDK stores events on the device and uploads them.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import analytics.AnalyticsWrapper;

/**
 * Stand-in for the measurement SDK's internal client behind AnalyticsWrapper, under the code's
 * minified name. It is not the measurement SDK: it keeps what the wrapper hands it in memory and
 * answers from that, member by member as the wrapper names them.
 */
public final class x2_2 {
    /** The number of user properties an app may set, as the measurement SDK allows. */
    public static final int MAX_USER_PROPERTIES = 25;

    private final String appId;
    private final String appInstanceId = UUID.randomUUID().toString();
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private final List<g6.u_2> listeners = new ArrayList<>();
    private Bundle defaultEventParameters = new Bundle();
    private Bundle consent = new Bundle();
    private String screenName;
    private String screenClass;
    private boolean collectionEnabled = true;

    private x2_2(String appId) {
        this.appId = appId;
    }

    public static x2_2 u(Context context, String origin, String sdkVersion, String appId, Bundle initialParams) {
        x2_2 client = new x2_2(appId);
        if (initialParams != null) {
            client.defaultEventParameters.putAll(initialParams);
        }
        return client;
    }

    public AnalyticsWrapper r() {
        return new AnalyticsWrapper(this);
    }

    /** Logs an event with the default parameters under its own, and tells the listeners. */
    public void H(String origin, String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        Bundle event = new Bundle(defaultEventParameters);
        if (params != null) {
            event.putAll(params);
        }
        event.putString("_o", origin);
        event.putString("_n", name);
        events.add(event);
        for (g6.u_2 listener : listeners) {
            listener.onEvent(origin, name, event, System.currentTimeMillis());
        }
    }

    public void G(String screenName) {
        this.screenName = screenName;
    }

    public void e(Activity activity, String screenName, String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass != null ? screenClass : activity.getClass().getSimpleName();
    }

    public int o(String packageName) {
        return MAX_USER_PROPERTIES;
    }

    public long p() {
        return MAX_USER_PROPERTIES;
    }

    public String w() {
        return appInstanceId;
    }

    public String x() {
        return screenName;
    }

    public String z() {
        return screenClass;
    }

    public String A() {
        return appId;
    }

    public String y() {
        return appId;
    }

    public void f(boolean enabled) {
        collectionEnabled = enabled;
    }

    public List<Bundle> B(String origin, String propertyPrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Map.Entry<String, Bundle> property : conditionalProperties.entrySet()) {
            if (propertyPrefix == null || property.getKey().startsWith(propertyPrefix)) {
                found.add(property.getValue());
            }
        }
        return found;
    }

    public Map<String, Object> C(String origin, String propertyPrefix, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            if (propertyPrefix == null || property.getKey().startsWith(propertyPrefix)) {
                found.put(property.getKey(), property.getValue());
            }
        }
        return found;
    }

    public void J(String origin, String name, Bundle conditionalProperty) {
        conditionalProperties.put(name, conditionalProperty);
    }

    public void I(String propertyName) {
        conditionalProperties.remove(propertyName);
    }

    /** Stores the consent it is given, or, asked for a response, answers with what is stored. */
    public Bundle q(Bundle consent, boolean withResponse) {
        if (withResponse) {
            return new Bundle(this.consent);
        }
        this.consent.putAll(consent);
        return null;
    }

    public void b(g6.u_2 listener) {
        listeners.add(listener);
    }

    public void c(Bundle defaultEventParameters) {
        this.defaultEventParameters = new Bundle(defaultEventParameters);
    }

    /** Stores a conditional user property under its "name". */
    public void d(Bundle conditionalProperty) {
        conditionalProperties.put(conditionalProperty.getString("name"), conditionalProperty);
    }

    public void g(String origin, String name, Object value, boolean setOnCreate) {
        userProperties.put(name, value);
    }
}
