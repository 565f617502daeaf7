package unnamed;

public final class SelectorLoop {
    public volatile Object channel;
    public volatile Object selector;
    public volatile boolean running;
}
