// Stand-in for the Adad ad network client: ads are never fetched or shown; whether banner ads are
// enabled is kept.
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

    public static boolean isBannerAdsEnabled() {
        return bannerAdsEnabled;
    }
}
