package unnamed;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import dagger.internal.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public final class ServiceFactory extends EngineComponent {
    public final AppComponent component;
    public final AppModule moduleParts;
    public final ScopeHolder configStore;
    public final ClientScope clientConfig;
    public final vi4 sessionProviderA;
    public final vi4 sessionProviderB;
    public final vi4 sessionProviderC;
    public final vi4 sessionProviderD;
    public final vi4 sessionProviderE;
    public final vi4 sessionProviderF;
    public final vi4 sessionProviderG;
    public final vi4 sessionProviderH;
    public final vi4 sessionProviderI;
    public final vi4 sessionProviderJ;
    public final vi4 sessionProviderK;
    public final vi4 sessionProviderL;
    public final vi4 sessionProviderM;
    public final vi4 sessionProviderN;
    public final vi4 sessionProviderO;
    public final vi4 sessionProviderP;
    public final vi4 sessionProviderQ;
    public final vi4 sessionProviderR;
    public final vi4 sessionProviderS;
    public final vi4 sessionProviderT;
    public final vi4 sessionProviderU;

    public ServiceFactory(AppComponent component, AppModule moduleParts, ScopeHolder configStore, ClientScope clientConfig) {
        this.component = component;
        this.moduleParts = moduleParts;
        this.configStore = configStore;
        this.clientConfig = clientConfig;
        ScopeFactory scopeFactory = new ScopeFactory(configStore, 0);
        ClientFactory clientFactory = new ClientFactory(clientConfig, 2);
        ScopeFactory lateScopeFactory = new ScopeFactory(configStore, 3);
        InstanceBinding instanceBinding = component.instanceBinding;
        vi4 coreProvider = vi4.a(new SevenDependencyFactory(moduleParts.contextProvider, scopeFactory, clientFactory, lateScopeFactory, component.filesProvider, component.appMetricsProvider, component.registryFactory));
        vi4 adaptedProvider = vi4.a(new ProviderAdapterFactory(component.journalProvider, 12));
        vi4 scopeDerivedProvider = vi4.a(new ScopeDerivedFactory(scopeFactory, 0));
        vi4 tripleProvider = vi4.a(new TripleProviderFactory(component.hostBinding, scopeDerivedProvider, SharedBindings.defaultBinding, 1));
        vi4 combinedProvider = vi4.a(new FiveDependencyFactory(adaptedProvider, vi4.a(new ProviderPairFactory(component.applicationBinding, tripleProvider, 0)), component.clockProvider, vi4.a(new ProviderCombiningFactory(tripleProvider, adaptedProvider, 3)), component.filesProvider));
        int setFactoryConstant = cj4.c;
        this.sessionProviderA = vi4.a(new SetBackedFactory(new cj4(
                Arrays.asList(vi4.a(new SingleProviderFactory(coreProvider, 9)), new IndexedFactory(16, new IndexedFactory(15, clientFactory))),
                Arrays.asList(moduleParts.sessionBundleEntries, moduleParts.sessionBundleMoreEntries, vi4.a(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 5)))), 3));
        this.sessionProviderB = vi4.a(PresetFactories.sessionStateFactory);
        ScopeFactory auxiliaryScopeFactory = new ScopeFactory(configStore, 2);
        vi4 presetProvider = vi4.a(DefaultFactories.presetFactory);
        vi4 aggregateProvider = vi4.a(new SixDependencyFactory(component.applicationBinding, component.gatewayBinding, vi4.a(new ProviderAdapterFactory(component.applicationBinding, 24)), presetProvider, component.graphProvider, component.dispatcherProvider));
        vi4 setCombinedProvider = vi4.a(new TripleDependencyFactory(new cj4(
                Collections.singletonList(vi4.a(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 9))),
                Collections.singletonList(moduleParts.taskEntries)), scopeFactory, lateScopeFactory, 4));
        this.sessionProviderC = vi4.a(new IndexedFactory(9, lateScopeFactory));
        vi4 compositeProvider = vi4.a(new SixteenDependencyFactory(component.applicationBinding, component.clockProvider, component.dispatcherProvider, lateScopeFactory, scopeFactory, moduleParts.modelProvider,
                vi4.a(new SixDependencyFactory(component.observerProvider, component.notifierProvider, scopeFactory, auxiliaryScopeFactory, aggregateProvider, moduleParts.identityProvider)),
                new ClientFactory(clientConfig, 1), clientFactory, component.kernelProvider, moduleParts.nodeProvider, moduleParts.identityProvider, moduleParts.eventBinding, setCombinedProvider, this.sessionProviderC, moduleParts.bindingSet));
        vi4 contextualProvider = vi4.a(new SevenDependencyFactory(component.applicationBinding, component.formatProvider, component.appMetricsProvider, lateScopeFactory, scopeFactory, component.monitorProvider, SharedBindings.defaultBinding));
        this.sessionProviderD = vi4.a(new MultiDependencyFactory(component.applicationBinding, component.hostBinding, scopeFactory, clientFactory, component.appMetricsProvider, 10));
        vi4 multiProvider = vi4.a(new MultiDependencyFactory(component.applicationBinding, clientFactory, scopeFactory, component.hostBinding, this.sessionProviderD, 5));
        this.sessionProviderE = vi4.a(new SetBackedFactory(new cj4(
                Arrays.asList(moduleParts.featureEntry, moduleParts.featureExtraEntry, vi4.a(new SingleProviderFactory(contextualProvider, 7)), vi4.a(new SingleProviderFactory(coreProvider, 8)), vi4.a(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 6)), vi4.a(new ProviderAdapterFactory(moduleParts.kindProvider, 14)), new ProviderMappingFactory(setCombinedProvider, 13), new ProviderMappingFactory(compositeProvider, 27), new SingleProviderFactory(multiProvider, 21)),
                Arrays.asList(moduleParts.featureEntries, moduleParts.featureExtraEntries, vi4.a(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 4)))), 2));
        this.sessionProviderF = vi4.a(new MultiDependencyFactory(this.sessionProviderE, scopeFactory, component.dispatcherProvider, new ScopeFactory(configStore, 1), vi4.a(new SetBackedFactory(new cj4(
                Arrays.asList(vi4.a(new SingleProviderFactory(contextualProvider, 3)), new ProviderMappingFactory(compositeProvider, 29)),
                Collections.singletonList(moduleParts.featureOverrideEntries)), 10))));
        this.sessionProviderG = vi4.a(new SixDependencyFactory(new DualDependencyFactory(component.applicationBinding, moduleParts.dispatchBinding, 2), component.applicationBinding, component.zoneProvider, new ClientFactory(clientConfig, 0), EngineComponent.sharedFactory, scopeFactory));
        this.sessionProviderH = vi4.a(new SetBackedFactory(new cj4(
                Arrays.asList(moduleParts.queueEntry, moduleParts.queueExtraEntry, vi4.a(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 4)), new ProviderMappingFactory(compositeProvider, 25), new SingleProviderFactory(vi4.a(new ScopedProviderFactory(scopeFactory, component.policyBinding, 0)), 13), new SingleProviderFactory(this.sessionProviderG, 27)),
                Arrays.asList(moduleParts.queueEntries, moduleParts.queueExtraEntries, new BinaryDependencyFactory(clientConfig, this.sessionProviderF, 12))), 4));
        vi4 binaryProvider = vi4.a(new BinaryDependencyFactory(component.executorProvider, auxiliaryScopeFactory, 11));
        this.sessionProviderI = vi4.a(new SetBackedFactory(new cj4(
                Arrays.asList(moduleParts.intakeEntry, moduleParts.intakeExtraEntry, vi4.a(new SingleProviderFactory(contextualProvider, 6)), vi4.a(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 3)), new ProviderMappingFactory(compositeProvider, 24), new SingleProviderFactory(binaryProvider, 19)),
                Arrays.asList(moduleParts.intakeEntries, moduleParts.intakeExtraEntries, vi4.a(new SingleProviderFactory(vi4.a(new DualDependencyFactory(component.bridgeProvider, moduleParts.dispatchBinding, 1)), 4)))), 0));
        this.sessionProviderJ = vi4.a(new SetBackedFactory(new cj4(
                Collections.singletonList(new SingleProviderFactory(compositeProvider, 0)),
                Collections.singletonList(moduleParts.watcherEntries)), 19));
        this.sessionProviderK = vi4.a(new SetBackedFactory(new cj4(
                Collections.singletonList(new ProviderMappingFactory(vi4.a(new ScopedProviderFactory(scopeFactory, component.observerProvider, 1)), 23)),
                Collections.singletonList(moduleParts.auxiliaryEntries)), 21));
        this.sessionProviderL = vi4.a(new SetBackedFactory(new cj4(
                Collections.singletonList(vi4.a(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 10))),
                Collections.singletonList(moduleParts.linkEntries)), 20));
        this.sessionProviderM = vi4.a(new SetBackedFactory(new cj4(
                Arrays.asList(moduleParts.registryEntry, moduleParts.registryAddonEntry, moduleParts.registryPluginEntry, moduleParts.registryHookEntry, moduleParts.registryLateEntry, vi4.a(new SingleProviderFactory(coreProvider, 10)), new ProviderMappingFactory(compositeProvider, 28), new SingleProviderFactory(multiProvider, 22), new FourDependencyFactory(moduleParts.contextProvider, component.hostBinding, scopeFactory, moduleParts.dispatchBinding)),
                Arrays.asList(moduleParts.registryEntries, moduleParts.registryAddonEntries, moduleParts.registryPluginEntries, moduleParts.registryHookEntries)), 5));
        this.sessionProviderN = vi4.a(new ProviderMappingFactory(this.sessionProviderH, 12));
        vi4 scopedMultiProvider = vi4.a(new MultiDependencyFactory(lateScopeFactory, scopeFactory, component.filesProvider, component.appMetricsProvider, component.dispatcherProvider, 3));
        this.sessionProviderO = vi4.a(new SetBackedFactory(new cj4(
                Arrays.asList(new SingleProviderFactory(this.sessionProviderN, 2), vi4.a(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 8)), new SingleProviderFactory(multiProvider, 23), new SingleProviderFactory(binaryProvider, 20), new SingleProviderFactory(scopedMultiProvider, 26)),
                Arrays.asList(moduleParts.outputEntries, vi4.a(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 7)))), 9));
        this.sessionProviderP = vi4.a(new SetBackedFactory(new cj4(
                Collections.emptyList(),
                Collections.singletonList(moduleParts.pendingEntries)), 24));
        this.sessionProviderQ = vi4.a(new SetBackedFactory(new cj4(
                Collections.singletonList(vi4.a(new SingleProviderFactory(contextualProvider, 5))),
                Collections.singletonList(new SingleProviderFactory(this.sessionProviderF, 18))), 13));
        this.sessionProviderR = vi4.a(new DualDependencyFactory(component.applicationBinding, moduleParts.identityProvider, 12));
        this.sessionProviderS = vi4.a(new TripleDependencyFactory(
                new SetBackedFactory(new cj4(
                        Arrays.asList(vi4.a(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 5)), new ProviderMappingFactory(compositeProvider, 26), new SingleProviderFactory(this.sessionProviderR, 16)),
                        Arrays.asList(moduleParts.sessionQueueEntries, new SingleProviderFactory(this.sessionProviderF, 15))), 1),
                new cj4(Collections.singletonList(vi4.a(new SingleProviderFactory(contextualProvider, 1))), Collections.emptyList()),
                component.dispatcherProvider, 3));
        this.sessionProviderT = vi4.a(new ProviderCombiningFactory(this.sessionProviderO, vi4.a(new SetBackedFactory(new cj4(
                Collections.singletonList(new SingleProviderFactory(this.sessionProviderR, 17)),
                Collections.singletonList(new SingleProviderFactory(vi4.a(new ProviderWrapperFactory(this.sessionProviderA, 0)), 28))), 18)), 8));
        vi4 moduleSetProvider = vi4.a(new TripleDependencyFactory(moduleParts.contextProvider, new cj4(
                Collections.emptyList(),
                Arrays.asList(moduleParts.moduleEntries, vi4.a(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 6)), new SingleProviderFactory(this.sessionProviderF, 25))), scopeFactory, 5));
        vi4 moduleProvider = vi4.a(new TripleDependencyFactory(moduleParts.contextProvider, component.hostBinding, scopeFactory, 2));
        vi4 pairedModuleProvider = vi4.a(new ProviderPairFactory(moduleParts.contextProvider, moduleProvider, 2));
        vi4 metricSetProvider = vi4.a(new SetBackedFactory(new cj4(
                Collections.singletonList(new BinaryDependencyFactory(clientConfig, component.clockProvider, 13)),
                Collections.singletonList(moduleParts.metricEntries)), 12));
        this.sessionProviderU = vi4.a(new TwentyTwoDependencyFactory(this.sessionProviderI, this.sessionProviderH, moduleParts.watchProvider, this.sessionProviderO, moduleParts.statusProvider, component.clockProvider, moduleSetProvider, combinedProvider, pairedModuleProvider, moduleProvider, component.kernelProvider, metricSetProvider, component.monitorProvider, component.observerProvider, component.appMetricsProvider, this.sessionProviderL, aggregateProvider, presetProvider, component.usageReporterProvider, scopedMultiProvider, this.sessionProviderC, component.registryFactory));
    }

    public final Engine buildEngine() {
        ScopeHolder configStore = this.configStore;
        ScopeState state = (ScopeState) configStore.state;
        Preconditions.checkNotNullFromProvides(state);
        ScopeStore store = (ScopeStore) configStore.store;
        Preconditions.checkNotNullFromProvides(store);
        SessionBundle sessionBundle = (SessionBundle) sessionProviderA.get();
        SessionRegistry sessionRegistry = (SessionRegistry) sessionProviderM.get();
        AppModule moduleParts = this.moduleParts;
        ModuleSettings settings = moduleParts.config.settings;
        String location = (String) configStore.location;
        DeviceProfile deviceProfile = (DeviceProfile) moduleParts.deviceProfileProvider.get();
        ScopeArguments arguments = configStore.scopeArguments();
        String name = (String) moduleParts.nameProvider.get();
        EnvironmentInfo envConfig = new EnvironmentInfo(store, location, deviceProfile, arguments, name);
        SessionState sessionState = (SessionState) sessionProviderB.get();
        ModuleConfig config = moduleParts.config;
        ImmutableSet.Builder listenerBuilder = ImmutableSet.builderWithExpectedSize(2);
        listenerBuilder.addAll(config.defaults);
        ListenerSource listenerSource = (ListenerSource) moduleParts.listenerSourceProvider.get();
        Tag baseTag = Tags.base;
        Preconditions.checkNotNullFromProvides(baseTag);
        listenerBuilder.add(new TaggedEntry(listenerSource, baseTag));
        ImmutableSet listeners = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        SessionWatcher watcher = (SessionWatcher) sessionProviderJ.get();
        StateTracker tracker = (StateTracker) sessionProviderC.get();
        AppComponent component = this.component;
        UsageReporter usageReporter = (UsageReporter) component.usageReporterProvider.get();
        EngineSetup setup = new EngineSetup(state, store, sessionBundle, sessionRegistry, settings, envConfig, sessionState, listenerGroup, watcher, tracker, usageReporter);
        Context context = (Context) moduleParts.contextProvider.get();
        ClientScope clientConfig = this.clientConfig;
        ClientDispatcher dispatcher = (ClientDispatcher) clientConfig.dispatcher;
        ImmutableSet.Builder handlerBuilder = ImmutableSet.builderWithExpectedSize(3);
        Set features = clientConfig.features((FeatureRegistry) sessionProviderF.get());
        Preconditions.checkNotNullFromProvides(features);
        handlerBuilder.addAll(features);
        SessionHandler sessionHandler = (SessionHandler) sessionProviderG.get();
        Tag extendedTag = Tags.extended;
        handlerBuilder.add(new TaggedEntry(sessionHandler, extendedTag));
        RequestHandler requestHandler = (RequestHandler) sessionProviderR.get();
        handlerBuilder.add(new TaggedEntry(requestHandler, extendedTag));
        ImmutableSet handlers = handlerBuilder.build();
        HandlerGroup handlerGroup = new HandlerGroup(handlers);
        ClientOptions options = (ClientOptions) clientConfig.options;
        QueueState queueState = (QueueState) sessionProviderN.get();
        RuntimeLogger logger = (RuntimeLogger) component.runtimeLoggerProvider.get();
        SessionQueue queue = (SessionQueue) sessionProviderS.get();
        FlagSet flags = ((FeatureFlags) component.featureFlagsProvider.get()).flags;
        AppMetrics metrics = (AppMetrics) component.appMetricsProvider.get();
        return new Engine(setup, context, dispatcher, handlerGroup, options, queueState, logger, queue, flags, metrics);
    }
}
