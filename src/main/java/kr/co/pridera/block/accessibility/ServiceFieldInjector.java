/*
 * Assigns the repository to the service's webRepository field, which must be visible from this
 * package.
 */
package kr.co.pridera.block.accessibility;

import app.repository.WebRepository;

public final class ServiceFieldInjector {

    public static void injectField(WebMonitorAccessibilityService instance, WebRepository webRepository) {
        instance.webRepository = webRepository;
    }

}
