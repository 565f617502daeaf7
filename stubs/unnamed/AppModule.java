// Stands in for the engine's DI module: its providers (the *Entries ones give collections).
package unnamed;

import javax.inject.Provider;

public final class AppModule {
    public ModuleConfig config;
    public Provider contextProvider;
    public Provider deviceProfileProvider;
    public Provider nameProvider;
    public Provider listenerSourceProvider;
    public Provider modelProvider;
    public Provider identityProvider;
    public Provider nodeProvider;
    public Provider eventBinding;
    public Provider bindingSet;
    public Provider kindProvider;
    public Provider dispatchBinding;
    public Provider watchProvider;
    public Provider statusProvider;
    public Provider featureEntry;
    public Provider featureExtraEntry;
    public Provider queueEntry;
    public Provider queueExtraEntry;
    public Provider intakeEntry;
    public Provider intakeExtraEntry;
    public Provider registryEntry;
    public Provider registryAddonEntry;
    public Provider registryPluginEntry;
    public Provider registryHookEntry;
    public Provider registryLateEntry;
    public Provider sessionBundleEntries;
    public Provider sessionBundleMoreEntries;
    public Provider taskEntries;
    public Provider featureEntries;
    public Provider featureExtraEntries;
    public Provider featureOverrideEntries;
    public Provider queueEntries;
    public Provider queueExtraEntries;
    public Provider intakeEntries;
    public Provider intakeExtraEntries;
    public Provider watcherEntries;
    public Provider auxiliaryEntries;
    public Provider linkEntries;
    public Provider registryEntries;
    public Provider registryAddonEntries;
    public Provider registryPluginEntries;
    public Provider registryHookEntries;
    public Provider outputEntries;
    public Provider pendingEntries;
    public Provider sessionQueueEntries;
    public Provider moduleEntries;
    public Provider metricEntries;
}
