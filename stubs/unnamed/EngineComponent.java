// Stands in for the DI component base of ServiceFactory.
package unnamed;

public abstract class EngineComponent {
    public static bj4 sharedFactory;
}
