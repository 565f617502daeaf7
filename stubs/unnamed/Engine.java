// Stands in for the internal engine that ServiceFactory.buildEngine assembles.
package unnamed;

import android.content.Context;

public final class Engine {
    public final EngineSetup setup;
    public final Context context;
    public final ClientDispatcher dispatcher;
    public final HandlerGroup handlers;
    public final ClientOptions options;
    public final QueueState queueState;
    public final RuntimeLogger logger;
    public final SessionQueue queue;
    public final FlagSet flags;
    public final AppMetrics metrics;

    public Engine(EngineSetup setup, Context context, ClientDispatcher dispatcher, HandlerGroup handlers, ClientOptions options, QueueState queueState, RuntimeLogger logger, SessionQueue queue, FlagSet flags, AppMetrics metrics) {
        this.setup = setup;
        this.context = context;
        this.dispatcher = dispatcher;
        this.handlers = handlers;
        this.options = options;
        this.queueState = queueState;
        this.logger = logger;
        this.queue = queue;
        this.flags = flags;
        this.metrics = metrics;
    }
}
