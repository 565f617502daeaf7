/*
 * Exercises ServiceFactory.buildEngine after every public Provider field of the component and
 * module has been filled with a counting lambda. It then checks which provided objects reach the
 * engine and that shared parts are built once. A few providers are swapped for ones that return
 * real objects before the factory is made, so those objects can be matched by identity. Building
 * twice and comparing parts and per-name counters shows what is cached across builds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import org.junit.Test;

public class ServiceFactoryTest {
    /**
     * Counts how many times each provider, keyed by its field name, has been asked for a value.
     * The concurrent map keeps merges from any thread.
     */
    private final Map<String, Integer> built = new ConcurrentHashMap<>();

    /**
     * Only public fields are seen, through getFields. A field whose name ends in "Entries" yields
     * a one-element set holding that name, and any other field yields the name string. An
     * assertion can therefore tell which provider fed a value, as "nameProvider" does for
     * environment.name.
     */
    private void provide(Object target) throws IllegalAccessException {
        for (Field field : target.getClass().getFields()) {
            if (field.getType() == Provider.class) {
                String name = field.getName();
                field.set(target, (Provider) () -> {
                    built.merge(name, 1, Integer::sum);
                    return name.endsWith("Entries") ? Collections.singleton(name) : name;
                });
            }
        }
    }

    @Test
    public void buildEngineAssemblesPartsFromProvidersBuiltOnce() throws Exception {
        AppComponent component = new AppComponent();
        AppModule module = new AppModule();
        provide(component);
        provide(module);
        Context context = new ContextWrapper(null);
        AppMetrics metrics = new AppMetrics();
        FeatureFlags featureFlags = new FeatureFlags();
        featureFlags.flags = new FlagSet();
        // These assignments come after provide(), so they override its lambdas for the named
        // fields.
        module.contextProvider = () -> context;
        module.deviceProfileProvider = DeviceProfile::new;
        module.listenerSourceProvider = ListenerSource::new;
        module.config = new ModuleConfig();
        module.config.settings = new ModuleSettings();
        module.config.defaults = List.of("default listener");
        component.usageReporterProvider = UsageReporter::new;
        component.runtimeLoggerProvider = RuntimeLogger::new;
        component.featureFlagsProvider = () -> featureFlags;
        component.appMetricsProvider = () -> metrics;
        ScopeHolder scope = new ScopeHolder();
        scope.state = new ScopeState();
        scope.store = new ScopeStore();
        scope.location = "here";
        scope.arguments = new ScopeArguments();
        ClientScope client = new ClientScope();
        client.dispatcher = new ClientDispatcher();
        client.options = new ClientOptions();

        ServiceFactory factory = new ServiceFactory(component, module, scope, client);
        Engine engine = factory.buildEngine();
        Engine again = factory.buildEngine();

        assertSame(context, engine.context);
        assertSame(metrics, engine.metrics);
        assertSame(featureFlags.flags, engine.flags);
        assertSame(client.dispatcher, engine.dispatcher);
        assertSame(scope.store, engine.setup.environment.store);
        assertEquals("nameProvider", engine.setup.environment.name);
        // The bundle's source set must hold both the generated entry and the ClientScope itself.
        assertTrue(((java.util.Set<?>) engine.setup.sessionBundle.source).containsAll(List.of("sessionBundleEntries", client)));
        assertTrue(((java.util.Set<?>) engine.setup.sessionRegistry.source).contains("registryLateEntry"));
        assertSame(scope.arguments, engine.setup.tracker.source);
        assertEquals(3, engine.handlers.entries.size());
        assertEquals(2, engine.setup.listeners.entries.size());

        // Identical parts across two builds, with the Entries providers called once each, show
        // these parts are kept by the factory rather than rebuilt.
        assertSame(engine.setup.sessionBundle, again.setup.sessionBundle);
        assertSame(engine.queue, again.queue);
        assertEquals(Integer.valueOf(1), built.get("sessionBundleEntries"));
        assertEquals(Integer.valueOf(1), built.get("queueEntries"));
    }
}
