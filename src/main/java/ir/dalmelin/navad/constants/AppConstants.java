package ir.dalmelin.navad.constants;

/**
 * Keys of the extras and arguments the screens hand each other, and the status bar modes.
 */
public class AppConstants {

    public static final String INTEGER_KEY = "integer_key";
    public static final String MODE = "mode";
    public static final String TOURNAMENT_KEY = "tournament_key";
    public static final String TOURNAMENT_NAME = "tournament_name";
    public static final String HOME_NAME_KEY = "home_name_key";
    public static final String HOME_LINK_KEY = "home_link_key";
    public static final String AWAY_NAME_KEY = "away_name_key";
    public static final String AWAY_LINK_KEY = "away_link_key";
    public static final String SCORE_KEY = "score_key";
    public static final String DATE_KEY = "date_key";
    public static final String ELAPSED_KEY = "elapsed_key";

    /** The tournament that the API's tournament paths name. */
    public static final int WORLD_CUP_TOURNAMENT_ID = 9731;

    public enum StatusBarHandler {
        NORMAL,
        NO_LIMIT,
        FULLSCREEN
    }
}
