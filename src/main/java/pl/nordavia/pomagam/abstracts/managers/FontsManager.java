package pl.nordavia.pomagam.abstracts.managers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the app's font types to a TextView, or to every TextView inside a ViewGroup. Types: 0
 * titles and links (medium), 1 texts (regular), 2 the lock-screen clock (light), 3 tutorial
 * titles (bold). The fonts are system families, so nothing is loaded from assets.
 */
public class FontsManager {

  private static FontsManager sInstance;

  private final Typeface[] mTypefaces = {
      Typeface.create("sans-serif-medium", Typeface.NORMAL),
      Typeface.create("sans-serif", Typeface.NORMAL),
      Typeface.create("sans-serif-light", Typeface.NORMAL),
      Typeface.create("sans-serif", Typeface.BOLD)
  };

  public static FontsManager getInstance() {
    if (sInstance == null) {
      sInstance = new FontsManager();
    }
    return sInstance;
  }

  public void setTypeface(Context context, View view, int type) {
    if (view instanceof TextView) {
      ((TextView) view).setTypeface(mTypefaces[type]);
    } else if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        setTypeface(context, viewGroup.getChildAt(i), type);
      }
    }
  }
}
