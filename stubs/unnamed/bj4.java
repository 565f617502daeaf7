// Stands in for the DI runtime's provider interface.
package unnamed;

public interface bj4 {
    Object c();
}
