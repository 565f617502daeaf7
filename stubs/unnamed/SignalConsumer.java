// Stand-in for the ad SDK's signal batch consumer.
package unnamed;

public interface SignalConsumer {
    void consume(SignalBatch batch);
}
