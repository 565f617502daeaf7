// Stand-in for the ad SDK's consent listener (npa -1 reset, 0 or 1).
package unnamed;

public interface ConsentListener {
    void onConsentChanged(int npa, long timestamp);
}
