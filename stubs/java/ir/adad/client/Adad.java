// Stand-in for the Adad ad network client: ads are never fetched or shown.
package ir.adad.client;

public final class Adad {
    private Adad() {
    }

    public static void enableBannerAds() {
    }

    public static void disableBannerAds() {
    }
}
