// Stand-in for the app's banner ad listener (the ads SDK's AdListener); no ad event arrives here.
package unnamed;

public final class BannerListener {
}
