// Stands in for the boolean callback interface BooleanDispatcher implements.
package unnamed;

public interface BooleanCallback {
    void onBoolean(boolean enabled);
}
