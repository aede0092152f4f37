/*
 * Keeps process-wide configuration in static fields: a fixed table that pairs browser package
 * names with the view ids of their address bars, an interval of 2000 milliseconds, a set of string
 * keys, and two mutable values, an enabled flag and a check time. Static getters and setters read
 * and write these fields directly. The nested Companion forwards each of its methods to the
 * matching static one and keeps no state of its own, so both routes see the same values. No call
 * order is needed: getters return the defaults false and 0 until a setter runs, and after that the
 * last value stored.
 */
package app.inject;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.browser.BrowserEntry;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The class has no instance fields. Everything it carries is static and shared by the whole
 * process, so a value set from one place is seen from every other.
 */
public final class AppCheckConfig {
    /**
     * Built once when the class is loaded. The null argument selects the public constructor that
     * takes a DefaultConstructorMarker, which only runs the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Each key constant is a fixed string, and those with getters are returned unchanged. Callers
     * that read or write data under a key should fetch it through its getter, so they stay in step
     * with any change to the literal here.
     */
    private static final String APP_CHECK_KEY = "appCheck";

    private static final String ID_KEY = "id";

    private static final String INTENT_KEY = "intent";

    private static final String CHOICE_KEY = "choise";

    private static final String OPENING_POPUP_KEY = "opening_popup";

    private static final String RATE_KEY = "rate";

    private static final String SERVICE_SWITCH_KEY = "service_switch";

    // Browser packages and the view ids of their address bars
    private static final List<BrowserEntry> browsers = CollectionsKt.listOf(
            new BrowserEntry[]{
                    new BrowserEntry("alook.browser", "search_fragment_input_view"),
                    new BrowserEntry("alook.browser.google", "search_fragment_input_view"),
                    new BrowserEntry("com.amazon.cloud9", "url"),
                    new BrowserEntry("com.android.browser", "url"),
                    new BrowserEntry("com.android.chrome", "url_bar"),
                    new BrowserEntry("com.avast.android.secure.browser", "editor"),
                    new BrowserEntry("com.avg.android.secure.browser", "editor"),
                    new BrowserEntry("com.brave.browser", "url_bar"),
                    new BrowserEntry("com.brave.browser_beta", "url_bar"),
                    new BrowserEntry("com.brave.browser_default", "url_bar"),
                    new BrowserEntry("com.brave.browser_dev", "url_bar"),
                    new BrowserEntry("com.brave.browser_nightly", "url_bar"),
                    new BrowserEntry("com.chrome.beta", "url_bar"),
                    new BrowserEntry("com.chrome.canary", "url_bar"),
                    new BrowserEntry("com.chrome.dev", "url_bar"),
                    new BrowserEntry("com.cookiegames.smartcookie", "search"),
                    new BrowserEntry("com.cookiejarapps.android.smartcookieweb", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("com.duckduckgo.mobile.android", "omnibarTextInput"),
                    new BrowserEntry("com.ecosia.android", "url_bar"),
                    new BrowserEntry("com.google.android.apps.chrome", "url_bar"),
                    new BrowserEntry("com.google.android.apps.chrome_dev", "url_bar"),
                    new BrowserEntry("com.jamal2367.styx", "search"),
                    new BrowserEntry("com.kiwibrowser.browser", "url_bar"),
                    new BrowserEntry("com.kiwibrowser.browser.dev", "url_bar"),
                    new BrowserEntry("com.microsoft.emmx", "url_bar"),
                    new BrowserEntry("com.microsoft.emmx.beta", "url_bar"),
                    new BrowserEntry("com.microsoft.emmx.canary", "url_bar"),
                    new BrowserEntry("com.microsoft.emmx.dev", "url_bar"),
                    new BrowserEntry("com.mmbox.browser", "search_box"),
                    new BrowserEntry("com.mmbox.xbrowser", "search_box"),
                    new BrowserEntry("com.mycompany.app.soulbrowser", "edit_text"),
                    new BrowserEntry("com.naver.whale", "url_bar"),
                    new BrowserEntry("com.opera.browser", "url_field"),
                    new BrowserEntry("com.opera.browser.beta", "url_field"),
                    new BrowserEntry("com.opera.mini.native", "url_field"),
                    new BrowserEntry("com.opera.mini.native.beta", "url_field"),
                    new BrowserEntry("com.opera.touch", "addressbarEdit"),
                    new BrowserEntry("com.qflair.browserq", "url"),
                    new BrowserEntry("com.qwant.liberty", "mozac_browser_toolbar_url_view,url_bar_title"),
                    new BrowserEntry("com.sec.android.app.sbrowser", "location_bar_edit_text"),
                    new BrowserEntry("com.sec.android.app.sbrowser.beta", "location_bar_edit_text"),
                    new BrowserEntry("com.stoutner.privacybrowser.free", "url_edittext"),
                    new BrowserEntry("com.stoutner.privacybrowser.standard", "url_edittext"),
                    new BrowserEntry("com.vivaldi.browser", "url_bar"),
                    new BrowserEntry("com.vivaldi.browser.snapshot", "url_bar"),
                    new BrowserEntry("com.vivaldi.browser.sopranos", "url_bar"),
                    new BrowserEntry("com.yandex.browser", "bro_omnibar_address_title_text,bro_omnibox_collapsed_title"),
                    new BrowserEntry("com.z28j.feel", "g2"),
                    new BrowserEntry("idm.internet.download.manager", "search"),
                    new BrowserEntry("idm.internet.download.manager.adm.lite", "search"),
                    new BrowserEntry("idm.internet.download.manager.plus", "search"),
                    new BrowserEntry("io.github.forkmaintainers.iceraven", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("mark.via", "am,an"),
                    new BrowserEntry("mark.via.gp", "as"),
                    new BrowserEntry("net.slions.fulguris.full.download", "search"),
                    new BrowserEntry("net.slions.fulguris.full.download.debug", "search"),
                    new BrowserEntry("net.slions.fulguris.full.playstore", "search"),
                    new BrowserEntry("net.slions.fulguris.full.playstore.debug", "search"),
                    new BrowserEntry("org.adblockplus.browser", "url_bar,url_bar_title"),
                    new BrowserEntry("org.adblockplus.browser.beta", "url_bar,url_bar_title"),
                    new BrowserEntry("org.bromite.bromite", "url_bar"),
                    new BrowserEntry("org.bromite.chromium", "url_bar"),
                    new BrowserEntry("org.chromium.chrome", "url_bar"),
                    new BrowserEntry("org.codeaurora.swe.browser", "url_bar"),
                    new BrowserEntry("org.gnu.icecat", "url_bar_title,mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.fenix", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.fenix.nightly", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.fennec_aurora", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.fennec_fdroid", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.firefox", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.firefox_beta", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.focus", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.focus.beta", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.focus.nightly", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.klar", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.reference.browser", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.mozilla.rocket", "display_url"),
                    new BrowserEntry("org.torproject.torbrowser", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.torproject.torbrowser_alpha", "mozac_browser_toolbar_url_view"),
                    new BrowserEntry("org.ungoogled.chromium.extensions.stable", "url_bar"),
                    new BrowserEntry("org.ungoogled.chromium.stable", "url_bar"),
                    new BrowserEntry("us.spotco.fennec_dos", "mozac_browser_toolbar_url_view,url_bar_title"),
                    new BrowserEntry("acr.browser.barebones", "search"),
                    new BrowserEntry("acr.browser.lightning", "search"),
                    new BrowserEntry("com.feedback.browser.wjbrowser", "addressbar_url"),
                    new BrowserEntry("com.ghostery.android.ghostery", "search_field"),
                    new BrowserEntry("com.htc.sense.browser", "title"),
                    new BrowserEntry("com.jerky.browser2", "enterUrl"),
                    new BrowserEntry("com.ksmobile.cb", "address_bar_edit_text"),
                    new BrowserEntry("com.linkbubble.playstore", "url_text"),
                    new BrowserEntry("com.mx.browser", "address_editor_with_progress"),
                    new BrowserEntry("com.mx.browser.tablet", "address_editor_with_progress"),
                    new BrowserEntry("com.nubelacorp.javelin", "enterUrl"),
                    new BrowserEntry("jp.co.fenrir.android.sleipnir", "url_text"),
                    new BrowserEntry("jp.co.fenrir.android.sleipnir_black", "url_text"),
                    new BrowserEntry("jp.co.fenrir.android.sleipnir_test", "url_text"),
                    new BrowserEntry("mobi.mgeek.TunnyBrowser", "title"),
                    new BrowserEntry("org.iron.srware", "url_bar")
            });

    /**
     * Fixed at 2000 milliseconds, that is two seconds. There is no setter, so every caller reads
     * the same value through getIntervalMillis().
     */
    private static final long intervalMillis = 2000L;
    /**
     * Starts false and changes only through setEnabled(). Nothing here saves it, so each new
     * process starts from false again.
     */
    private static boolean enabled = false;
    /**
     * Starts at 0 and changes only through setCheckTime(). The code attaches no unit and does no
     * conversion, so it holds exactly the number the last caller passed.
     */
    private static long checkTime = 0;

    /**
     * Reads the static flag directly. It is true only after setEnabled(true) and before any later
     * setEnabled(false).
     */
    public static final boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the last value given to setCheckTime(), or 0 if it was never called.
     */
    public static final long getCheckTime() {
        return checkTime;
    }

    /**
     * Returns the same list object on every call, built once at class load. The second string of
     * an entry may list more than one view id separated by a comma, as in url_bar,url_bar_title,
     * so one entry can name two views.
     */
    public static final List<BrowserEntry> getBrowsers() {
        return browsers;
    }

    /**
     * Always 2000; the field is final, so this cannot change at run time.
     */
    public static final long getIntervalMillis() {
        return intervalMillis;
    }

    /**
     * The key getters from here down each return their constant unchanged, the same string on
     * every call.
     */
    public static final String getOpeningPopupKey() {
        return OPENING_POPUP_KEY;
    }

    public static final String getRateKey() {
        return RATE_KEY;
    }

    public static final String getServiceSwitchKey() {
        return SERVICE_SWITCH_KEY;
    }

    public static final String getIdKey() {
        return ID_KEY;
    }

    public static final String getAppCheckKey() {
        return APP_CHECK_KEY;
    }

    /**
     * Overwrites the shared flag with no check of the old value. Calling it twice with true
     * therefore changes nothing more, and the next isEnabled(), through the class or through
     * Companion, returns the new value.
     */
    public static final void setEnabled(boolean enabled) {
        AppCheckConfig.enabled = enabled;
    }

    /**
     * Stores the argument as given: negative values, zero, or a value older than the current one
     * are all accepted. getCheckTime() returns it until the next call.
     */
    public static final void setCheckTime(long checkTime) {
        AppCheckConfig.checkTime = checkTime;
    }

    /**
     * Mirrors the static API one method for one method. Each call delegates to the outer static
     * member, so a caller holding the Companion and a caller using the static methods read and
     * write the same two fields.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public, so further instances can be made, but Companion has no fields, so every instance
         * acts on the same static state.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Nothing is cached: each getter here calls the outer static getter anew, so a change made
         * by a setter shows up on the very next call.
         */
        public boolean isEnabled() {
            return AppCheckConfig.isEnabled();
        }

        public long getCheckTime() {
            return AppCheckConfig.getCheckTime();
        }

        /**
         * Returns the outer list itself, not a copy, so it is the same object that getBrowsers()
         * on the class gives.
         */
        public List<BrowserEntry> getBrowsers() {
            return AppCheckConfig.getBrowsers();
        }

        public long getIntervalMillis() {
            return AppCheckConfig.getIntervalMillis();
        }

        public String getOpeningPopupKey() {
            return AppCheckConfig.getOpeningPopupKey();
        }

        public String getRateKey() {
            return AppCheckConfig.getRateKey();
        }

        public String getServiceSwitchKey() {
            return AppCheckConfig.getServiceSwitchKey();
        }

        public String getIdKey() {
            return AppCheckConfig.getIdKey();
        }

        public String getAppCheckKey() {
            return AppCheckConfig.getAppCheckKey();
        }

        /**
         * Writes through to the outer static field, with the same effect as
         * AppCheckConfig.setEnabled().
         */
        public void setEnabled(boolean enabled) {
            AppCheckConfig.setEnabled(enabled);
        }

        /**
         * Same for the check time: the value lands in the outer static field that getCheckTime()
         * reads.
         */
        public void setCheckTime(long checkTime) {
            AppCheckConfig.setCheckTime(checkTime);
        }
    }
}
