// Stands in for the on/off target BooleanDispatcher kind 0 drives.
package unnamed;

public interface SwitchTarget {
    void turnOn();

    void turnOff();
}
