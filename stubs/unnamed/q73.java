// Stands in for the ad SDK's holder of the app-open listener (c is an i83).
package unnamed;

public final class q73 {
    public final Object c;

    public q73(Object c) {
        this.c = c;
    }
}
