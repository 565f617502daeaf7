/*
 * Hand-wired dependency graph for one engine scope. The constructor composes the app-wide
 * component, the module bindings, the scope holder and the client scope into a web of
 * CachingProvider-wrapped factories; many intermediate providers are shared by several session
 * providers. buildEngine then reads some of those session providers together with fields of the
 * scope holder and client scope. It assembles listener and handler sets and passes everything to
 * the Engine constructor. Construction must finish before buildEngine is called, since buildEngine
 * reads only fields the constructor assigns.
 */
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
    /**
     * Supplies the ScopeFactory instances built in the constructor and, in buildEngine, the state,
     * store, location and scope arguments.
     */
    public final ScopeHolder configStore;
    /**
     * Source of the ClientFactory instances, the dispatcher, the options and the feature set built
     * in buildEngine.
     */
    public final ClientScope clientConfig;
    /**
     * Of the session providers, buildEngine reads A, B, C, F, G, J, M, N, R and S; the rest are
     * built only as parts of the graph, and several of them also feed later nodes in the
     * constructor.
     */
    public final CachingProvider sessionProviderA;
    public final CachingProvider sessionProviderB;
    public final CachingProvider sessionProviderC;
    public final CachingProvider sessionProviderD;
    public final CachingProvider sessionProviderE;
    public final CachingProvider sessionProviderF;
    public final CachingProvider sessionProviderG;
    public final CachingProvider sessionProviderH;
    public final CachingProvider sessionProviderI;
    public final CachingProvider sessionProviderJ;
    public final CachingProvider sessionProviderK;
    public final CachingProvider sessionProviderL;
    public final CachingProvider sessionProviderM;
    public final CachingProvider sessionProviderN;
    public final CachingProvider sessionProviderO;
    public final CachingProvider sessionProviderP;
    public final CachingProvider sessionProviderQ;
    public final CachingProvider sessionProviderR;
    public final CachingProvider sessionProviderS;
    public final CachingProvider sessionProviderT;
    public final CachingProvider sessionProviderU;

    /**
     * Only wires factories together; the objects are requested later through get() in buildEngine.
     * The statements run in dependency order: every field or local is assigned before a later
     * factory receives it, so moving a statement above the one that produces its input breaks the
     * wiring.
     */
    public ServiceFactory(AppComponent component, AppModule moduleParts, ScopeHolder configStore, ClientScope clientConfig) {
        this.component = component;
        this.moduleParts = moduleParts;
        this.configStore = configStore;
        this.clientConfig = clientConfig;
        // Three ScopeFactory instances over the same configStore are created here and reused
        // across many nodes below; the trailing integer is passed through to ScopeFactory
        // unchanged.
        ScopeFactory scopeFactory = new ScopeFactory(configStore, 0);
        ClientFactory clientFactory = new ClientFactory(clientConfig, 2);
        ScopeFactory lateScopeFactory = new ScopeFactory(configStore, 3);
        // coreProvider feeds sessionProviderA, sessionProviderE and sessionProviderM through
        // SingleProviderFactory wrappers.
        CachingProvider coreProvider = CachingProvider.of(new SevenDependencyFactory(moduleParts.contextProvider, scopeFactory, clientFactory, lateScopeFactory, component.filesProvider, component.appMetricsProvider, component.registryFactory));
        CachingProvider adaptedProvider = CachingProvider.of(new ProviderAdapterFactory(component.journalProvider, 12));
        CachingProvider scopeDerivedProvider = CachingProvider.of(new ScopeDerivedFactory(scopeFactory, 0));
        CachingProvider tripleProvider = CachingProvider.of(new TripleProviderFactory(component.hostBinding, scopeDerivedProvider, SharedBindings.defaultBinding, 1));
        // combinedProvider is paired with scopeDerivedProvider in a ProviderCombiningFactory for
        // sessionProviderA, sessionProviderE, sessionProviderO and moduleSetProvider, and goes
        // directly into sessionProviderU.
        CachingProvider combinedProvider = CachingProvider.of(new FiveDependencyFactory(adaptedProvider, CachingProvider.of(new ProviderPairFactory(component.applicationBinding, tripleProvider, 0)), component.clockProvider, CachingProvider.of(new ProviderCombiningFactory(tripleProvider, adaptedProvider, 3)), component.filesProvider));
        // SetFactory receives two separate provider lists, and SetBackedFactory wraps the result.
        // Each module entry is passed within its own list, so moving an entry between the lists
        // changes which SetFactory argument it reaches.
        this.sessionProviderA = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Arrays.asList(CachingProvider.of(new SingleProviderFactory(coreProvider, 9)), new IndexedFactory(16, new IndexedFactory(15, clientFactory))),
                Arrays.asList(moduleParts.sessionBundleEntries, moduleParts.sessionBundleMoreEntries, CachingProvider.of(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 5)))), 3));
        // Must be assigned here because the set provider on the next lines and sessionProviderE,
        // H, I, L, O and S all pass this field into ProviderPairFactory together with the clock
        // provider.
        this.sessionProviderB = CachingProvider.of(PresetFactories.sessionStateFactory);
        // Used both inside compositeProvider's inner six-dependency factory and by binaryProvider.
        ScopeFactory auxiliaryScopeFactory = new ScopeFactory(configStore, 2);
        CachingProvider presetProvider = CachingProvider.of(DefaultFactories.presetFactory);
        // aggregateProvider is shared by compositeProvider and sessionProviderU.
        CachingProvider aggregateProvider = CachingProvider.of(new SixDependencyFactory(component.applicationBinding, component.gatewayBinding, CachingProvider.of(new ProviderAdapterFactory(component.applicationBinding, 24)), presetProvider, component.graphProvider, component.dispatcherProvider));
        // setCombinedProvider feeds both compositeProvider and sessionProviderE, so both receive
        // the same wrapped provider.
        CachingProvider setCombinedProvider = CachingProvider.of(new TripleDependencyFactory(new SetFactory(
                Collections.singletonList(CachingProvider.of(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 9))),
                Collections.singletonList(moduleParts.taskEntries)), scopeFactory, lateScopeFactory, 4));
        // Assigned before compositeProvider and sessionProviderU because both take it as an
        // argument; buildEngine reads it as the StateTracker.
        this.sessionProviderC = CachingProvider.of(new IndexedFactory(9, lateScopeFactory));
        // Sixteen-argument node that is mapped or wrapped into sessionProviderE, F, H, I, J, M and
        // S, so any change to its inputs reaches all of those sets.
        CachingProvider compositeProvider = CachingProvider.of(new SixteenDependencyFactory(component.applicationBinding, component.clockProvider, component.dispatcherProvider, lateScopeFactory, scopeFactory, moduleParts.modelProvider,
                CachingProvider.of(new SixDependencyFactory(component.observerProvider, component.notifierProvider, scopeFactory, auxiliaryScopeFactory, aggregateProvider, moduleParts.identityProvider)),
                new ClientFactory(clientConfig, 1), clientFactory, component.kernelProvider, moduleParts.nodeProvider, moduleParts.identityProvider, moduleParts.eventBinding, setCombinedProvider, this.sessionProviderC, moduleParts.bindingSet));
        // contextualProvider contributes to the sets of sessionProviderE, F, I, Q and S.
        CachingProvider contextualProvider = CachingProvider.of(new SevenDependencyFactory(component.applicationBinding, component.formatProvider, component.appMetricsProvider, lateScopeFactory, scopeFactory, component.monitorProvider, SharedBindings.defaultBinding));
        // sessionProviderD is needed first, because multiProvider on the next line takes it as an
        // input.
        this.sessionProviderD = CachingProvider.of(new MultiDependencyFactory(component.applicationBinding, component.hostBinding, scopeFactory, clientFactory, component.appMetricsProvider, 10));
        CachingProvider multiProvider = CachingProvider.of(new MultiDependencyFactory(component.applicationBinding, clientFactory, scopeFactory, component.hostBinding, this.sessionProviderD, 5));
        // sessionProviderE is consumed only by sessionProviderF within this constructor.
        this.sessionProviderE = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Arrays.asList(moduleParts.featureEntry, moduleParts.featureExtraEntry, CachingProvider.of(new SingleProviderFactory(contextualProvider, 7)), CachingProvider.of(new SingleProviderFactory(coreProvider, 8)), CachingProvider.of(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 6)), CachingProvider.of(new ProviderAdapterFactory(moduleParts.kindProvider, 14)), new ProviderMappingFactory(setCombinedProvider, 13), new ProviderMappingFactory(compositeProvider, 27), new SingleProviderFactory(multiProvider, 21)),
                Arrays.asList(moduleParts.featureEntries, moduleParts.featureExtraEntries, CachingProvider.of(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 4)))), 2));
        // Builds on sessionProviderE and its own override set. buildEngine passes its value to
        // clientConfig.features, and it also feeds sessionProviderH, Q, S and moduleSetProvider.
        this.sessionProviderF = CachingProvider.of(new MultiDependencyFactory(this.sessionProviderE, scopeFactory, component.dispatcherProvider, new ScopeFactory(configStore, 1), CachingProvider.of(new SetBackedFactory(new SetFactory(
                Arrays.asList(CachingProvider.of(new SingleProviderFactory(contextualProvider, 3)), new ProviderMappingFactory(compositeProvider, 29)),
                Collections.singletonList(moduleParts.featureOverrideEntries)), 10))));
        // Assigned before sessionProviderH, which wraps it; buildEngine reads it as the
        // SessionHandler.
        this.sessionProviderG = CachingProvider.of(new SixDependencyFactory(new DualDependencyFactory(component.applicationBinding, moduleParts.dispatchBinding, 2), component.applicationBinding, component.zoneProvider, new ClientFactory(clientConfig, 0), EngineComponent.sharedFactory, scopeFactory));
        // Depends on sessionProviderB, F and G and on compositeProvider, so it must follow all
        // four; sessionProviderN wraps it.
        this.sessionProviderH = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Arrays.asList(moduleParts.queueEntry, moduleParts.queueExtraEntry, CachingProvider.of(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 4)), new ProviderMappingFactory(compositeProvider, 25), new SingleProviderFactory(CachingProvider.of(new ScopedProviderFactory(scopeFactory, component.policyBinding, 0)), 13), new SingleProviderFactory(this.sessionProviderG, 27)),
                Arrays.asList(moduleParts.queueEntries, moduleParts.queueExtraEntries, new BinaryDependencyFactory(clientConfig, this.sessionProviderF, 12))), 4));
        // binaryProvider is shared by the sets of sessionProviderI and sessionProviderO.
        CachingProvider binaryProvider = CachingProvider.of(new BinaryDependencyFactory(component.executorProvider, auxiliaryScopeFactory, 11));
        // sessionProviderI is passed into sessionProviderU as its first argument.
        this.sessionProviderI = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Arrays.asList(moduleParts.intakeEntry, moduleParts.intakeExtraEntry, CachingProvider.of(new SingleProviderFactory(contextualProvider, 6)), CachingProvider.of(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 3)), new ProviderMappingFactory(compositeProvider, 24), new SingleProviderFactory(binaryProvider, 19)),
                Arrays.asList(moduleParts.intakeEntries, moduleParts.intakeExtraEntries, CachingProvider.of(new SingleProviderFactory(CachingProvider.of(new DualDependencyFactory(component.bridgeProvider, moduleParts.dispatchBinding, 1)), 4)))), 0));
        // buildEngine reads this set-backed provider as the SessionWatcher.
        this.sessionProviderJ = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Collections.singletonList(new SingleProviderFactory(compositeProvider, 0)),
                Collections.singletonList(moduleParts.watcherEntries)), 19));
        this.sessionProviderK = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Collections.singletonList(new ProviderMappingFactory(CachingProvider.of(new ScopedProviderFactory(scopeFactory, component.observerProvider, 1)), 23)),
                Collections.singletonList(moduleParts.auxiliaryEntries)), 21));
        this.sessionProviderL = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Collections.singletonList(CachingProvider.of(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 10))),
                Collections.singletonList(moduleParts.linkEntries)), 20));
        // buildEngine reads it as the SessionRegistry; its first list has nine providers and its
        // second has four.
        this.sessionProviderM = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Arrays.asList(moduleParts.registryEntry, moduleParts.registryAddonEntry, moduleParts.registryPluginEntry, moduleParts.registryHookEntry, moduleParts.registryLateEntry, CachingProvider.of(new SingleProviderFactory(coreProvider, 10)), new ProviderMappingFactory(compositeProvider, 28), new SingleProviderFactory(multiProvider, 22), new FourDependencyFactory(moduleParts.contextProvider, component.hostBinding, scopeFactory, moduleParts.dispatchBinding)),
                Arrays.asList(moduleParts.registryEntries, moduleParts.registryAddonEntries, moduleParts.registryPluginEntries, moduleParts.registryHookEntries)), 5));
        // Wraps sessionProviderH; buildEngine reads it as the QueueState, and sessionProviderO
        // also takes it.
        this.sessionProviderN = CachingProvider.of(new ProviderMappingFactory(this.sessionProviderH, 12));
        // scopedMultiProvider feeds sessionProviderO and sessionProviderU.
        CachingProvider scopedMultiProvider = CachingProvider.of(new MultiDependencyFactory(lateScopeFactory, scopeFactory, component.filesProvider, component.appMetricsProvider, component.dispatcherProvider, 3));
        this.sessionProviderO = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Arrays.asList(new SingleProviderFactory(this.sessionProviderN, 2), CachingProvider.of(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 8)), new SingleProviderFactory(multiProvider, 23), new SingleProviderFactory(binaryProvider, 20), new SingleProviderFactory(scopedMultiProvider, 26)),
                Arrays.asList(moduleParts.outputEntries, CachingProvider.of(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 7)))), 9));
        // This set has an empty first list, so only the pending module entries reach it.
        this.sessionProviderP = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Collections.emptyList(),
                Collections.singletonList(moduleParts.pendingEntries)), 24));
        this.sessionProviderQ = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Collections.singletonList(CachingProvider.of(new SingleProviderFactory(contextualProvider, 5))),
                Collections.singletonList(new SingleProviderFactory(this.sessionProviderF, 18))), 13));
        // Read in buildEngine as the RequestHandler and also wrapped into the sets of
        // sessionProviderS and sessionProviderT.
        this.sessionProviderR = CachingProvider.of(new DualDependencyFactory(component.applicationBinding, moduleParts.identityProvider, 12));
        // Read in buildEngine as the SessionQueue. It combines a set-backed factory, a SetFactory
        // whose second list is empty, and the dispatcher provider.
        this.sessionProviderS = CachingProvider.of(new TripleDependencyFactory(
                new SetBackedFactory(new SetFactory(
                        Arrays.asList(CachingProvider.of(new ProviderPairFactory(this.sessionProviderB, component.clockProvider, 5)), new ProviderMappingFactory(compositeProvider, 26), new SingleProviderFactory(this.sessionProviderR, 16)),
                        Arrays.asList(moduleParts.sessionQueueEntries, new SingleProviderFactory(this.sessionProviderF, 15))), 1),
                new SetFactory(Collections.singletonList(CachingProvider.of(new SingleProviderFactory(contextualProvider, 1))), Collections.emptyList()),
                component.dispatcherProvider, 3));
        // Pairs sessionProviderO with a set built from sessionProviderR and a wrapper around
        // sessionProviderA, so it must follow all three.
        this.sessionProviderT = CachingProvider.of(new ProviderCombiningFactory(this.sessionProviderO, CachingProvider.of(new SetBackedFactory(new SetFactory(
                Collections.singletonList(new SingleProviderFactory(this.sessionProviderR, 17)),
                Collections.singletonList(new SingleProviderFactory(CachingProvider.of(new ProviderWrapperFactory(this.sessionProviderA, 0)), 28))), 18)), 8));
        // Here the first list is empty and the module entries, the combined provider and
        // sessionProviderF all go into the second list.
        CachingProvider moduleSetProvider = CachingProvider.of(new TripleDependencyFactory(moduleParts.contextProvider, new SetFactory(
                Collections.emptyList(),
                Arrays.asList(moduleParts.moduleEntries, CachingProvider.of(new ProviderCombiningFactory(combinedProvider, scopeDerivedProvider, 6)), new SingleProviderFactory(this.sessionProviderF, 25))), scopeFactory, 5));
        CachingProvider moduleProvider = CachingProvider.of(new TripleDependencyFactory(moduleParts.contextProvider, component.hostBinding, scopeFactory, 2));
        CachingProvider pairedModuleProvider = CachingProvider.of(new ProviderPairFactory(moduleParts.contextProvider, moduleProvider, 2));
        CachingProvider metricSetProvider = CachingProvider.of(new SetBackedFactory(new SetFactory(
                Collections.singletonList(new BinaryDependencyFactory(clientConfig, component.clockProvider, 13)),
                Collections.singletonList(moduleParts.metricEntries)), 12));
        // Assigned last, because its twenty-two inputs include sessionProviderI, H, O, L and C and
        // several locals built above.
        this.sessionProviderU = CachingProvider.of(new TwentyTwoDependencyFactory(this.sessionProviderI, this.sessionProviderH, moduleParts.watchProvider, this.sessionProviderO, moduleParts.statusProvider, component.clockProvider, moduleSetProvider, combinedProvider, pairedModuleProvider, moduleProvider, component.kernelProvider, metricSetProvider, component.monitorProvider, component.observerProvider, component.appMetricsProvider, this.sessionProviderL, aggregateProvider, presetProvider, component.usageReporterProvider, scopedMultiProvider, this.sessionProviderC, component.registryFactory));
    }

    /**
     * Fetches each dependency with get() in the order shown and builds the Engine from them.
     * Providers are read in a fixed order, so any side effects of get() also occur in that order.
     */
    public final Engine buildEngine() {
        ScopeHolder configStore = this.configStore;
        ScopeState state = (ScopeState) configStore.state;
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the scope state or
        // store is null, before any session provider is fetched.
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
        // EnvironmentInfo is built from the scope store and location, the device profile, the
        // scope arguments and the provided name.
        EnvironmentInfo envConfig = new EnvironmentInfo(store, location, deviceProfile, arguments, name);
        SessionState sessionState = (SessionState) sessionProviderB.get();
        ModuleConfig config = moduleParts.config;
        // The expected size 2 is only a capacity hint; the ImmutableSet keeps first-seen order and
        // drops entries equal to one already added, so the tagged listener is dropped if
        // config.defaults already holds an equal entry.
        ImmutableSet.Builder listenerBuilder = ImmutableSet.builderWithExpectedSize(2);
        listenerBuilder.addAll(config.defaults);
        ListenerSource listenerSource = (ListenerSource) moduleParts.listenerSourceProvider.get();
        Tag baseTag = Tags.base;
        // The base tag is null-checked before it is wrapped with the listener source.
        Preconditions.checkNotNullFromProvides(baseTag);
        listenerBuilder.add(new TaggedEntry(listenerSource, baseTag));
        ImmutableSet listeners = listenerBuilder.build();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        SessionWatcher watcher = (SessionWatcher) sessionProviderJ.get();
        StateTracker tracker = (StateTracker) sessionProviderC.get();
        AppComponent component = this.component;
        UsageReporter usageReporter = (UsageReporter) component.usageReporterProvider.get();
        // EngineSetup collects the scope state and store, the session providers' outputs, the
        // environment, the listener group and the usage reporter in one object for the Engine.
        EngineSetup setup = new EngineSetup(state, store, sessionBundle, sessionRegistry, settings, envConfig, sessionState, listenerGroup, watcher, tracker, usageReporter);
        Context context = (Context) moduleParts.contextProvider.get();
        ClientScope clientConfig = this.clientConfig;
        ClientDispatcher dispatcher = (ClientDispatcher) clientConfig.dispatcher;
        ImmutableSet.Builder handlerBuilder = ImmutableSet.builderWithExpectedSize(3);
        // The feature set comes from the client scope, which receives the FeatureRegistry produced
        // by sessionProviderF; a null set fails here, before any handler is added.
        Set features = clientConfig.features((FeatureRegistry) sessionProviderF.get());
        Preconditions.checkNotNullFromProvides(features);
        handlerBuilder.addAll(features);
        SessionHandler sessionHandler = (SessionHandler) sessionProviderG.get();
        Tag extendedTag = Tags.extended;
        // The session handler and the request handler are both tagged with the same extended tag
        // and are appended after the features.
        handlerBuilder.add(new TaggedEntry(sessionHandler, extendedTag));
        RequestHandler requestHandler = (RequestHandler) sessionProviderR.get();
        handlerBuilder.add(new TaggedEntry(requestHandler, extendedTag));
        ImmutableSet handlers = handlerBuilder.build();
        HandlerGroup handlerGroup = new HandlerGroup(handlers);
        ClientOptions options = (ClientOptions) clientConfig.options;
        QueueState queueState = (QueueState) sessionProviderN.get();
        RuntimeLogger logger = (RuntimeLogger) component.runtimeLoggerProvider.get();
        SessionQueue queue = (SessionQueue) sessionProviderS.get();
        // Only the flags field of the provided FeatureFlags reaches the Engine.
        FlagSet flags = ((FeatureFlags) component.featureFlagsProvider.get()).flags;
        AppMetrics metrics = (AppMetrics) component.appMetricsProvider.get();
        return new Engine(setup, context, dispatcher, handlerGroup, options, queueState, logger, queue, flags, metrics);
    }
}
