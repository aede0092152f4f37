/*
 * Implemented by the app component; BaseApplication.inject() calls it on itself.
 */
package app.inject;

import kr.co.pridera.block.MainApplication;

public interface ApplicationInjector {
    void inject(MainApplication mainApplication);
}
