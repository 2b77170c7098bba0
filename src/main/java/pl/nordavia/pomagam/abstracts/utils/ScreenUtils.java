/*
 * Static helpers that read sizes, theme attributes and the keyboard state from a Context's
 * resources and theme, and hide the soft keyboard for an activity.
 */
package pl.nordavia.pomagam.abstracts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ScreenUtils {

  /**
   * The theme's action bar size in pixels.
   */
  public static int getToolbarHeight(Context context) {
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
    // The attribute's data holds a complex dimension, which is converted at the current density.
    // For example, 56dp at density 3 gives 168 px.
    return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
  }

  public static DisplayMetrics getDisplayMetrics(Context context) {
    return context.getResources().getDisplayMetrics();
  }

  public static float convertDpToPx(int dp, Context context) {
    // For example, 16 dp at density 2.0 gives 32.0 px. The result is not rounded.
    return dp * context.getResources().getDisplayMetrics().density;
  }

  public static void setSelectableItemBackground(Context context, View view) {
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
    // This attribute resolves to a drawable, so its resourceId is used rather than its data.
    view.setBackgroundResource(typedValue.resourceId);
  }

  public static void hideSoftKeyboard(Activity activity) {
    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses the decor view's window token, so this works whichever view has focus.
    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
  }

  /**
   * True when the device has no hardware keyboard, so text is typed on the software one.
   */
  public static boolean hasSoftwareKeyboard(Context context) {
    return context.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS;
  }
}
