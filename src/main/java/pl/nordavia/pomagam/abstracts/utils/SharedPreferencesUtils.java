/*
 * Wraps one private preferences file. Writes use apply, so the value is readable at once and
 * reaches disk in the background.
 */
package pl.nordavia.pomagam.abstracts.utils;

import android.content.Context;
import android.content.SharedPreferences;

import pl.nordavia.pomagam.ElpisApplication;

/**
 * One preferences file for both call forms: the methods without a Context use the application.
 */
public class SharedPreferencesUtils {

  private static final String PREFERENCES_NAME = "elpis_preferences";

  public static SharedPreferences getSharedPreferences(Context context) {
    return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  public static void saveToSharedPreferences(String key, String value) {
    // Relies on ElpisApplication.onCreate having run first, since getInstance returns null before
    // that.
    getSharedPreferences(ElpisApplication.getInstance()).edit().putString(key, value).apply();
  }

  public static void saveToSharedPreferences(String key, boolean value) {
    getSharedPreferences(ElpisApplication.getInstance()).edit().putBoolean(key, value).apply();
  }

  /**
   * Null when the key was never saved.
   */
  public static String getStringFromSharedPreferences(String key) {
    return getSharedPreferences(ElpisApplication.getInstance()).getString(key, null);
  }

  /**
   * Unlike the other read, this one takes a Context and the caller's default value.
   */
  public static boolean getBooleanFromSharedPreferences(Context context, String key, boolean defaultValue) {
    return getSharedPreferences(context).getBoolean(key, defaultValue);
  }
}
