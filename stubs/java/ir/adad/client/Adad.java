// Stand-in for the Adad ad network client: ads are never fetched or shown; only whether banner
// ads are on is kept.
package ir.adad.client;

public final class Adad {
    private static boolean bannerAdsEnabled;

    private Adad() {
    }

    public static void enableBannerAds() {
        bannerAdsEnabled = true;
    }

    public static void disableBannerAds() {
        bannerAdsEnabled = false;
    }

    /** Whether the app last turned banner ads on. */
    public static boolean isBannerAdsEnabled() {
        return bannerAdsEnabled;
    }
}
