// Stands in for the app-level DI component: the providers ServiceFactory reads.
package unnamed;

public final class AppComponent {
    public InstanceBinding instanceBinding;
    public bj4 filesProvider;
    public bj4 appMetricsProvider;
    public bj4 registryFactory;
    public bj4 journalProvider;
    public bj4 hostBinding;
    public bj4 applicationBinding;
    public bj4 clockProvider;
    public bj4 gatewayBinding;
    public bj4 graphProvider;
    public bj4 dispatcherProvider;
    public bj4 observerProvider;
    public bj4 notifierProvider;
    public bj4 kernelProvider;
    public bj4 formatProvider;
    public bj4 monitorProvider;
    public bj4 zoneProvider;
    public bj4 policyBinding;
    public bj4 executorProvider;
    public bj4 bridgeProvider;
    public bj4 usageReporterProvider;
    public bj4 runtimeLoggerProvider;
    public bj4 featureFlagsProvider;
}
