/*
 * Shared analytics key strings: a user-email key, a settings category with its action names, and a
 * campaign label and content type.
 */
package pl.nordavia.pomagam.utils.constants;

public interface AnalyticsConstants {

    String USER_EMAIL = "UserEmail";

    String CATEGORY_SETTINGS = "Settings";

    String ACTION_SETTINGS_OPEN_TERMS_OF_USE = "OpenTermsOfUse";
    String ACTION_SETTINGS_CHANGE_PASSWORD = "ChangePassword";
    String ACTION_SETTINGS_CHANGE_WALLPAPER = "ChangeWallpaper";
    String ACTION_SETTINGS_LOGOUT = "Logout";
    String ACTION_SETTINGS_DELETE = "DeleteAccount";

    String LABEL = "Campaign";
    String CONTENT_TYPE_CAMPAIGN = "Campaign";

}
