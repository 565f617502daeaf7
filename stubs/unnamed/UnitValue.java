// Stands in for the bundled coroutine runtime: the unit value.
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
