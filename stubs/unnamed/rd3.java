// Stands in for the ad SDK's signal source interface (a() the signal, c() its source id).
package unnamed;

public interface rd3 {
    xb0 a();

    int c();
}
