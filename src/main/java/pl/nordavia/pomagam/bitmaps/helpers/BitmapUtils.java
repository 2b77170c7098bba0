package pl.nordavia.pomagam.bitmaps.helpers;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    /**
     * A multiple pick carries its pictures in the clip data, a single pick in getData.
     */
    public static List<Uri> getPicturesUriFromIntent(Intent intent, Context context) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else {
            uris.add(intent.getData());
        }
        return uris;
    }
}
