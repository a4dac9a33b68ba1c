/*
 * Holds app-wide settings as static fields of one class. Fixed keys and result codes are final. Ad
 * unit IDs, feature switches, limits, timing values and user-facing message texts are mutable
 * statics that start with defaults. Because the non-final fields are shared across the whole
 * process, any assignment changes what every later reader sees.
 */
package com.brabelor.musiclib.utilities;

public class AppConstants {
    /**
     * The server base URL ends with a slash, so a path joined to it by plain concatenation needs
     * no leading separator.
     */
    public static String strSeverLink = "http://uat.streaming.example/";

    /**
     * These five unit IDs have no initializer, so each reads as null until assigned; only the
     * campaign ID below starts with a value, equal to its own name.
     */
    public static String ADMOB_APP_AD_UNIT_ID;
    public static String ADMOB_BANNER_AD_UNIT_ID;
    public static String ADMOB_INTERSTITIAL_AD_UNIT_ID;
    public static String ADMOB_NATIVE_AD_UNIT_ID;
    public static String ADMOB_NATIVE_LIST_AD_UNIT_ID;
    public static String ADMOB_CAMPAIGN_AD_UNIT_ID = "ADMOB_CAMPAIGN_AD_UNIT_ID";

    public static final String NEW_RELEASE = "NEW_RELEASE";



    /**
     * Result codes run consecutively from 101 to 106, so each is distinct and a plain equality
     * check tells them apart.
     */
    public static final int RESULT_PLAY_PAUSE_CLICKED = 101;
    public static final int RESULT_PREVIOUS_CLICKED = 102;
    public static final int RESULT_NEXT_CLICKED = 103;
    public static final int RESULT_DOWNLOAD_CLICKED = 104;
    public static final int RESULT_SHOW_INTERSTITIAL = 105;
    public static final int RESULT_REPEAT = 106;
    /**
     * Error_Code is a non-final int with no initializer, so it starts at 0 until assigned.
     */
    public static int Error_Code;
    public static String Update_Message = "";
    public static String Update_Title = "";
    public static String Google_Analytics_ID = "";
    public static String Flurry_Key = "";
    public static String Flurry_Key_Tablet = "";
    public static String App_Playstore_Link_twitter = "";
    public static String ApplicationProductCode = "";

    /**
     * Every ad and feature switch in this group starts false, so each stays off until set to true.
     */
    public static boolean bFBBannerActive = false;
    public static boolean bAdMobBannerActive = false;
    public static boolean bAdMobInterstitialsActive = false;
    public static boolean bFBInterstitialsActive = false;
    public static boolean bAppIdActive = false;
    public static boolean bAppCampaignIdActive = false;

    public static boolean bAdMobNativeActive = false;
    public static boolean bAdMobNativeListActive = false;
    public static int NATIVE_LIST_AD_INTERVAL = 5;

    /**
     * The version starts at 0.0f, so any positive version compares greater than the default.
     */
    public static float CURRENT_VERSION_JSON = 0.0f;

    public static String Facebook_App_ID = "";

    public static String strBannerAdMobId;
    public static String strInterstitialsAdMobId;
    public static String strBannerFBId;
    public static String strInterstitialsAdFBId;

    /**
     * Each key string equals its own constant name; for example, ADMOB_BANNER_ID holds the text
     * "ADMOB_BANNER_ID".
     */
    public static final String ADMOB_BANNER_ID = "ADMOB_BANNER_ID";
    public static final String ADMOB_NATIVE_ID = "ADMOB_NATIVE_ID";
    public static final String ADMOB_NATIVE_LIST_ID = "ADMOB_NATIVE_LIST_ID";
    public static final String ADMOB_CAMPAIGN_ID = "ADMOB_CAMPAIGN_ID";
    public static final String ADMOB_INTERSTITIALS_ID = "ADMOB_INTERSTITIALS_ID";
    public static final String ADMOB_APP_ID = "ADMOB_APP_ID";
    public static final String FB_BANNER_ID = "FB_BANNER_ID";
    public static final String FB_INTERSTITIALS_ID = "FB_INTERSTITIALS_ID";
    public static final String ADS_COUNT_INTERSTITIAL = "ADS_COUNT_INTERSTITIAL";
    public static final String WALLPAPER_LIST = "WALLPAPER_LIST";
    /**
     * HELPER_SCREEN follows the same name-equals-value form but is not final, so an assignment
     * changes the key for every reader.
     */
    public static String HELPER_SCREEN = "HELPER_SCREEN";

    public static final String WALLPAPER_POPUP_DISABLED = "WALLPAPER_POPUP_DISABLED";
    public static final String WALLPAPER_POPUP_DISABLE_DIALOG = "WALLPAPER_POPUP_DISABLE_DIALOG";
    public static final String WALLPAPER_POPUP_INDEX = "WALLPAPER_POPUP_INDEX";
    public static int WALLPAPER_POPUP_REPEAT_TIME = 60;
    public static int WALLPAPER_POPUP_PAGE_SWIPE_TIME = 7;

    public static String CALLBACK_URL = "";
    public static String twitter_consumer_key = "";
    public static String twitter_secret_key = "";

    public static boolean bShowAdmobBanner = false;
    public static boolean bShowAdMobInterstitials = false;

    /**
     * All three ad thresholds default to 60 and, being non-final, can be replaced at runtime.
     */
    public static int iAdsAfterClickCount = 60;
    public static int iAdsAfterTimeLimit = 60;
    public static int iCampaignAdsAfterTimeLimit = 60;

    /**
     * This key's value is "USER_REGISTRATION_TIME", which differs from its field name, unlike the
     * keys above.
     */
    public static String TOKEN_REGISTRATION_TIME="USER_REGISTRATION_TIME";

    /**
     * Message texts are non-final, so assigning a different string to one changes it for every
     * later reader.
     */
    public static String DialogTitle = "Info";
    public static String SDCardNotAvailable = "SD Card is not mounted, Please try later.";
    public static String ServerErrorMessage = "Server not responding, Please try later.";
    public static String NetworkNotAvailable = "Internet connection not available";
    public static String EntityNotAvailable = "Please Exit and re-open the App.";
    public static String DataNotAvailable = "Data not available, Please try later.";
    public static String SongsNotAvailable = "Current playlist is empty. Please select song from the list to play.";
    public static String FavouritesNotAvailable = "Favourites List is Empty";
    public static String FavouriteAdded = "Added to Favourites";
    public static String FavouriteRemoved = "Removed from Favourites";



    /**
     * The title comes in three fixed variants: English, Marathi and Hindi.
     */
    public static final String NEW_RELEASE_Title = "New Releases";
    public static final String NEW_RELEASE_Title_marathi = "नवीन रिलीझ";
    public static final String NEW_RELEASE_Title_hindi = "नया प्रदर्शन";

    /**
     * The favourite-songs limit defaults to 50 and is non-final.
     */
    public static int iFavSongsLimit = 50;
}
