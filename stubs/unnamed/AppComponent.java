// Stands in for the app-level DI component: the providers ServiceFactory reads.
package unnamed;

import javax.inject.Provider;

public final class AppComponent {
    public Provider filesProvider;
    public Provider appMetricsProvider;
    public Provider registryFactory;
    public Provider journalProvider;
    public Provider hostBinding;
    public Provider applicationBinding;
    public Provider clockProvider;
    public Provider gatewayBinding;
    public Provider graphProvider;
    public Provider dispatcherProvider;
    public Provider observerProvider;
    public Provider notifierProvider;
    public Provider kernelProvider;
    public Provider formatProvider;
    public Provider monitorProvider;
    public Provider zoneProvider;
    public Provider policyBinding;
    public Provider executorProvider;
    public Provider bridgeProvider;
    public Provider usageReporterProvider;
    public Provider runtimeLoggerProvider;
    public Provider featureFlagsProvider;
}
