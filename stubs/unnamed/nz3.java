// Stands in for the ad SDK's async function (a value to a future).
package unnamed;

public interface nz3 {
    xb0 k(Object value);
}
