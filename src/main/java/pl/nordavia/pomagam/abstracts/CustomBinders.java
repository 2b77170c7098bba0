/*
 * Data-binding adapters that map layout attributes with "bind:" names onto static setters for the
 * view they are given. Image URLs go through the application-wide image loader, wrapped in an
 * ImageViewAware so the loader targets the ImageView. Notification lists are turned into text
 * lines of a MultiTextView. Campaign titles are picked by comparing a timestamp with the current
 * moment. The adapters share no state, and each acts only on the view passed in.
 */
package pl.nordavia.pomagam.abstracts;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.lockscreen.models.NotificationItem;
import pl.nordavia.pomagam.lockscreen.views.MultiTextView;
import pl.nordavia.pomagam.mainscreen.models.FeedItem;

public class CustomBinders {

  /**
   * A bitmap wins over an icon. The icon is used only from API 23 (M), where
   * ImageView.setImageIcon exists. With neither, a transparent color replaces any image left from
   * an earlier binding.
   */
  @BindingAdapter({ "bind:bitmapImage", "bind:iconImage" }) public static void setBitmapImage(ImageView view, Bitmap bitmap,
      Icon icon) {
    if (bitmap != null) {
      view.setImageBitmap(bitmap);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && icon != null) {
      view.setImageIcon(icon);
    } else {
      view.setImageResource(android.R.color.transparent);
    }
  }

  /**
   * A null URL leaves the view as it is. The loader fetches the image and sets it on the view when
   * it arrives.
   */
  @BindingAdapter("bind:image") public static void setBitmapImage(ImageView view, String imageUrl) {
    if (imageUrl != null) {
      ImageViewAware imageAwareTarget = new ImageViewAware(view, false);
      ElpisApplication.getInstance().getImageLoader().displayImage(imageUrl, imageAwareTarget);
    }
  }

  @BindingAdapter("bind:imageRounded") public static void setRoundedBitmapImage(ImageView view, String imageUrl) {
    if (imageUrl != null) {
      ImageViewAware imageAwareTarget = new ImageViewAware(view, false);
      // Corner radius 1000 px is far more than half the side of a typical small image, so edges
      // come out fully rounded. RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
      // EXACTLY_STRETCHED scales the image to the target size, upscaling too.
      // resetViewBeforeLoading(false) keeps the old image visible while the new one loads.
      DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(1000))
          .cacheOnDisk(true)
          .resetViewBeforeLoading(false)
          .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
          .bitmapConfig(Bitmap.Config.RGB_565)
          .build();
      ElpisApplication.getInstance().getImageLoader().displayImage(imageUrl, imageAwareTarget, options);
    }
  }

  @BindingAdapter({ "bind:notifications" }) public static void setNotifications(MultiTextView multiTextView,
      List<Notification> notifications) {
    // Clearing first stops lines from a previous binding from piling up. An empty list adds
    // nothing, since the loop starts at 1 and ends at 0. With 3 notifications, indices 1 and 2 are
    // shown.
    multiTextView.clear();
    // The first notification is skipped unless it is the only one
    for (int i = (notifications.size() == 1) ? 0 : 1; i < notifications.size(); i++) {
      multiTextView.addText(NotificationItem.getTextFromNotification(notifications.get(i)));
    }
    // Forces a redraw so the newly added text appears.
    multiTextView.invalidate();
  }

  @BindingAdapter({ "bind:backgroundColor" }) public static void setBackgroundColor(View view, int color) {
    // The view's background must already be a GradientDrawable, such as a shape drawable. setColor
    // changes only its fill and keeps its shape and corners.
    GradientDrawable drawable = (GradientDrawable) view.getBackground();
    drawable.setColor(color);
  }

  @BindingAdapter({ "bind:height" }) public static void setLayoutHeight(View view, float height) {
    // The view must already have layout params. The height is in pixels and truncated, so 48.7
    // becomes 48.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = (int) height;
    view.setLayoutParams(params);
  }

  @BindingAdapter({ "bind:campaignItemTitle" }) public static void setCampaignTitle(TextView view, FeedItem item) {
    // The pattern has no zone, so the timestamp is read in the device's default time zone.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    try {
      Date date = sdf.parse(item.getDate());
      // A timestamp later than now picks the future title. Past timestamps and unparseable text
      // both fall through to the regular title below.
      if (date.after(new Date())) {
        view.setText(view.getContext().getString(R.string.campaign_future_item_title));
        return;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }
    view.setText(view.getContext().getString(R.string.campaign_item_title));
  }
}
