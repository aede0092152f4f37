/*
 * Service-level component type; ServiceComponentImpl extends it to inject the accessibility
 * service.
 */
package app.inject;

import kr.co.pridera.block.accessibility.ServiceInjector;

public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent, ServiceInjector {

}
