// Plain stand-in for the ads SDK's ad formats.
package unnamed;

public enum AdType {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
