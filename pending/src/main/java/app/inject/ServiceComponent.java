package app.inject;

import kr.co.pridera.block.accessibility.ServiceInjector;

/**
 * Base for ServiceComponentImpl; ServiceInjector supplies the inject method for the monitoring
 * service.
 */
public abstract class ServiceComponent implements e9.c_2, k9.a_2, ServiceInjector {

}
