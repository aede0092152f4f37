/*
 * Gives the app one shared entry point, instance, for reading and writing the default
 * SharedPreferences of the application context. Each accessor looks the preferences up again
 * through MainApplication's context instead of caching them, so that context must be available
 * before the first call. Writes finish in two ways: putInt and putString use apply, which returns
 * before the data reaches disk, while putBoolean uses commit, which writes synchronously on the
 * calling thread.
 */
package app.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kr.co.pridera.block.MainApplication;

public final class PreferencesHolder {
    /**
     * Created through the marker constructor with null, because the no-argument constructor of
     * Prefs is private.
     */
    public static final PreferencesHolder.Prefs instance = new PreferencesHolder.Prefs(null);

    public static final class Prefs {
        private Prefs() {
        }

        /**
         * The marker is ignored; this constructor only lets code outside Prefs create it.
         */
        public Prefs(DefaultConstructorMarker marker) {
            this();
        }

        private final SharedPreferences getPreferences() {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                    MainApplication.Companion.getAppContext()
            );
            Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferen\u2026ion.ApplicationContext())");
            return prefs;
        }

        /**
         * Returns defaultValue when the key is absent; a value of another type stored under the
         * same key makes SharedPreferences throw ClassCastException.
         */
        public final int getInt(String preferenceString, int defaultValue) {
            return this.getPreferences().getInt(preferenceString, defaultValue);
        }

        public final void putInt(String preferenceString, int value) {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putInt(preferenceString, value);
            editor.apply();
        }

        public final boolean getBoolean(String preferenceString, boolean defaultValue) {
            return this.getPreferences().getBoolean(preferenceString, defaultValue);
        }

        public final void putBoolean(String preferenceString, boolean value) {
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putBoolean(preferenceString, value);
            editor.commit();
        }

        /**
         * Returns null, not an empty string, when the key has never been written.
         */
        public final String getString(String preferenceString) {
            Intrinsics.checkNotNullParameter(preferenceString, "preferenceString");
            return this.getPreferences().getString(preferenceString, null);
        }

        /**
         * A null value removes the key, so a later getString returns null.
         */
        public final void putString(String preferenceString, String value) {
            Intrinsics.checkNotNullParameter(preferenceString, "preferenceString");
            SharedPreferences.Editor editor = this.getPreferences().edit();
            editor.putString(preferenceString, value);
            editor.apply();
        }
    }

}
