/*
 * Callback pair reporting either a loaded bitmap or a failed load.
 */
package pl.nordavia.pomagam.bitmaps.interfaces;

import android.graphics.Bitmap;

public interface IBitmapLoaderListener {
    public void onBitmapLoaded(Bitmap bitmap);
    public void onLoadFailed();
}
