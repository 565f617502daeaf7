// Stand-in for the no-argument back action (a bundled function type).
package unnamed;

public interface BackCancelAction {
    void invoke();
}
