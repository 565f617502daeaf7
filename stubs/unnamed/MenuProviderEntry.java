// Stand-in for the core library's registered menu provider entry.
package unnamed;

public final class MenuProviderEntry {
    public final SelectionHandler handler;

    public MenuProviderEntry(SelectionHandler handler) {
        this.handler = handler;
    }

    public interface SelectionHandler {
        boolean handleSelection();
    }
}
