package ir.dalmelin.navad.constants;

/**
 * The servers' addresses. All of them come from one setting, the system property
 * {@value #SERVER_SETTING}: the root address of the server that answers the sport API (under
 * /sport/), the live-score API (under /live/) and the socket.io live feed (at the root itself).
 * Tests and the start point it at the stand-in server on this machine.
 */
public class UrlConstants {

    public static final String SERVER_SETTING = "navad.server";

    private static final String DEFAULT_SERVER = "https://api.livescore.example";

    public static String getServerUrl() {
        return System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
    }

    public static String getBaseSportUrl() {
        return getServerUrl() + "/sport/";
    }

    public static String getBaseLiveScoreUrl() {
        return getServerUrl() + "/live/";
    }
}
