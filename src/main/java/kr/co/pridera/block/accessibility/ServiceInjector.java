/*
 * The generated component is cast to this to inject a service.
 */
package kr.co.pridera.block.accessibility;

public interface ServiceInjector {
    void inject(WebMonitorAccessibilityService service);
}
