/*
 * Thin wrapper that forwards debug messages to Log.d with the given tag.
 */
package pl.nordavia.pomagam.abstracts.utils;

import android.util.Log;

/**
 * Debug log helper.
 */
public class Lh {

  public static void d(String tag, String message) {
    Log.d(tag, message);
  }
}
