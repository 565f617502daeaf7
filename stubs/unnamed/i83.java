// Stands in for the ad SDK's app-open ad listener (h loaded, y3/Q0 failed).
package unnamed;

public interface i83 {
    void Q0(AdErrorParcel error);

    void h();

    void y3(int code, String message);
}
