/*
 * Shows lock-screen notifications in a RecyclerView, with one row layout for plain notifications
 * and another with previous, play/pause and next buttons for media items. setItems builds a
 * MediaControllerCompat for each new media-session token and caches it in mControllers, and the
 * music rows send their button presses through those cached controllers. A swipe-to-dismiss
 * reaches onItemDismiss, which reports the removal to the cancel listener, drops the item and
 * refreshes the list, but only while the adapter is attached to a RecyclerView. Both holder types
 * fill the title, the content visibility and an icon from the item's first notification, and
 * choose the icon source by platform level.
 */
package pl.nordavia.pomagam.lockscreen.adapters;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.adapters.AbstractListAdapter;
import pl.nordavia.pomagam.abstracts.interfaces.IOnItemClickListener;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;
import pl.nordavia.pomagam.databinding.NotificationItemBinding;
import pl.nordavia.pomagam.databinding.NotificationItemMusicBinding;
import pl.nordavia.pomagam.lockscreen.interfaces.INotificationCancelListener;
import pl.nordavia.pomagam.lockscreen.interfaces.ItemTouchHelperAdapter;
import pl.nordavia.pomagam.lockscreen.managers.NotificationsManager;
import pl.nordavia.pomagam.lockscreen.models.NotificationItem;

public class LockScreenNotificationsAdapter extends AbstractListAdapter<NotificationItem> implements ItemTouchHelperAdapter {

    /**
     * Told about each swiped-away item before that item leaves the list, so the receiver still
     * gets the full NotificationItem.
     */
    private final INotificationCancelListener mNotificationCancelListener;
    /**
     * Compared against NOTIFICATION_HIDE_CONTENT to mask titles and against NOTIFICATION_SHOW_ALL
     * to show content. It is set only in the constructor, so rows keep the privacy mode the
     * adapter was built with.
     */
    private int mNotificationSetting;
    /**
     * Holds the RecyclerView this adapter is attached to, or null while detached;
     * notifyDataChanged uses it to decide whether a refresh may run now.
     */
    private RecyclerView mRecycler;
    /**
     * One controller per media-session token. Entries are only ever added, so a token already seen
     * keeps its first controller across later setItems calls.
     */
    private final Map<MediaSessionCompat.Token, MediaControllerCompat> mControllers;
    private final AudioManager mAudioManager;

    public LockScreenNotificationsAdapter(Context context, List<NotificationItem> notifications,
                                          IOnItemClickListener<NotificationItem> onItemClickListener,
                                          INotificationCancelListener notificationCancelListener, int notificationSetting) {
        super(context, notifications, onItemClickListener);
        mNotificationCancelListener = notificationCancelListener;
        mNotificationSetting = notificationSetting;
        mControllers = new HashMap<>();
        // Fetched once here, but the shown code never reads it.
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void setItems(List<NotificationItem> items) {
        super.setItems(items);
        for (NotificationItem item : items) {
            if (item.getType() == NotificationItem.Type.MUSIC) {
                MediaSessionCompat.Token mediaSession = item.getMediaSessionToken();
                if (!mControllers.containsKey(mediaSession)) {
                    try {
                        mControllers.put(mediaSession,
                                new MediaControllerCompat(mContext, mediaSession));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The Type ordinal serves as the view type, so onCreateViewHolder and onBindViewHolder
        // must map it back the same way. For example, a DEFAULT item returns DEFAULT.ordinal() and
        // gets the plain layout.
        return mItems.get(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only DEFAULT gets the plain layout; every other type, MUSIC included, is inflated as a
        // music row.
        if (viewType == NotificationItem.Type.DEFAULT.ordinal()) {
            NotificationItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.notification_item, parent, false);
            return new ViewHolder(binding.getRoot());
        } else {
            NotificationItemMusicBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.notification_item_music, parent, false);
            return new MusicViewHolder(binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the item rather than read from the holder, so the
        // cast only holds while the item at this position has the same type it had when the holder
        // was created.
        if (getItemViewType(position) == NotificationItem.Type.DEFAULT.ordinal()) {
            ((ViewHolder) holder).populateData(mItems.get(position));
        } else {
            ((MusicViewHolder) holder).populateData(mItems.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so that notifyDataChanged can tell whether a layout pass is running right now.
        mRecycler = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecycler = null;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false turns down every drag, so the order of the rows never changes.
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        // The listener is called first, while mItems.get(position) still gives the swiped item;
        // removing first would hand it the row that moved up into that position.
        cancelNotification(mItems.get(position));
        mItems.remove(position);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        // RecyclerView throws if the data set changes while it is computing a layout, so at such a
        // moment, or when the adapter is detached, the call is skipped. The item is then already
        // gone from mItems, but nothing redraws until the next notification of a change.
        if (mRecycler != null && !mRecycler.isComputingLayout()) {
            notifyDataSetChanged();
        }
    }

    private void cancelNotification(NotificationItem notificationItem) {
        mNotificationCancelListener.onNotificationCanceled(notificationItem);
    }

    @Override
    public void onClearView() {

    }

    @Override
    public void onSelectedChange() {

    }

    /**
     * Row for media notifications: the shared title and icon handling, plus transport buttons
     * routed through the controller cached for the item's token.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {

        public NotificationItemMusicBinding binder;

        /**
         * Set on each bind, so the row click and the buttons act on whatever item the recycled
         * holder shows now.
         */
        private NotificationItem item;

        public MusicViewHolder(View itemView) {
            super(itemView);
            binder = DataBindingUtil.bind(itemView);
            // The listener is attached once per holder and reads the item field when the click
            // happens, not the item that was bound when the listener was made.
            binder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(item);
                    }
                }
            });
            binder.multiTextView.setParentAdapter(LockScreenNotificationsAdapter.this);
            FontsManager.getInstance().setTypeface(mContext, binder.title, 0);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void populateData(NotificationItem item) {
            this.item = item;
            // Hidden mode puts a fixed string in place of the title. Any other mode shows the
            // title, or an empty string when the title is null or empty, so a recycled row never
            // keeps the previous item's text.
            if (mNotificationSetting == NotificationsManager.NOTIFICATION_HIDE_CONTENT) {
                binder.title.setText(R.string.notification_content_hidden);
            } else {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    binder.title.setText(item.getTitle());
                } else {
                    binder.title.setText("");
                }
            }
            binder.setShowContent(mNotificationSetting == NotificationsManager.NOTIFICATION_SHOW_ALL);
            // The map's values are copied into a list for the binding, in the map's iteration
            // order.
            List<Notification> notifications = new ArrayList<>(item.getNotifications().values());
            binder.setNotifications(notifications);

            // The first entry in iteration order supplies the icon and colour. An item with an
            // empty notifications map makes next() throw NoSuchElementException, so every item
            // must carry at least one notification.
            Notification notification = item.getNotifications().entrySet().iterator().next().getValue();
            // From API 23 the Icon objects and the accent colour are read straight from the
            // Notification. The large icon comes before the small one, and the other three icon
            // variables are cleared, so at most one is non-null and a recycled row shows no stale
            // image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binder.setIconBackgroundColor(notification.color);
                if (notification.getLargeIcon() != null) {
                    binder.setIcon(notification.getLargeIcon());
                    binder.setSmallIcon(null);
                    binder.setBitmapIcon(null);
                    binder.setSmallBitmapIcon(null);
                } else {
                    if (notification.getSmallIcon() != null) {
                        binder.setSmallIcon(notification.getSmallIcon());
                        binder.setIcon(null);
                        binder.setBitmapIcon(null);
                        binder.setSmallBitmapIcon(null);
                    } else {
                        binder.setSmallIcon(null);
                        binder.setIcon(null);
                        binder.setBitmapIcon(null);
                        binder.setSmallBitmapIcon(null);
                    }
                }
            } else {
                // Below API 23 the icons come from the extras and count only when they are
                // Bitmaps. The large one is again preferred, and the background colour is not set
                // on this path.
                Object bitMap = notification.extras.getParcelable(Notification.EXTRA_LARGE_ICON);
                Object smallIcon = notification.extras.getParcelable(Notification.EXTRA_SMALL_ICON);
                if (bitMap != null && bitMap instanceof Bitmap) {
                    binder.setBitmapIcon((Bitmap) bitMap);
                    binder.setIcon(null);
                    binder.setSmallIcon(null);
                    binder.setSmallBitmapIcon(null);
                } else {
                    if (smallIcon != null && smallIcon instanceof Bitmap) {
                        binder.setSmallBitmapIcon((Bitmap) smallIcon);
                        binder.setIcon(null);
                        binder.setSmallIcon(null);
                        binder.setBitmapIcon(null);
                    } else {
                        binder.setSmallIcon(null);
                        binder.setIcon(null);
                        binder.setBitmapIcon(null);
                        binder.setSmallBitmapIcon(null);
                    }
                }
            }

            // The playing state is read only when a controller exists for this item's token; without
            // one the row shows paused, not the state of the item it showed before.
            if (mControllers.containsKey(this.item.getMediaSessionToken())) {
                PlaybackStateCompat playbackState = mControllers.get(this.item.getMediaSessionToken()).getPlaybackState();
                binder.setIsPlaying(playbackState != null && playbackState.getState() == PlaybackStateCompat.STATE_PLAYING);
            } else {
                binder.setIsPlaying(false);
            }

            // The holder is captured so each click reads holder.item and holder.binder when it
            // happens.
            MusicViewHolder holder = this;
            binder.previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playPreviousMusic(holder.item);
                }
            });

            binder.playback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice between pause and play uses the playing flag stored at the last
                    // bind, not a fresh query of the controller, so the flag only changes when the
                    // row is bound again.
                    if (holder.binder.getIsPlaying()) {
                        pauseMusic(holder.item);
                    } else {
                        playMusic(holder.item);
                    }
                }
            });

            binder.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playNextMusic(holder.item);
                }
            });

            // Pushes the new values into the views now instead of on the next frame, so a recycled
            // row never shows the previous item for a moment.
            binder.executePendingBindings();
        }
    }

    /**
     * Looks up the controller by the item's token; when none was created, the press does nothing.
     */
    private void playPreviousMusic(NotificationItem item) {
        MediaControllerCompat controller = mControllers.get(item.getMediaSessionToken());
        if (controller != null) {
            controller.getTransportControls().skipToPrevious();
        }
    }

    /**
     * Pause goes through the cached controller's transport controls; with no controller for the
     * token nothing happens.
     */
    private void pauseMusic(NotificationItem item) {
        MediaControllerCompat controller = mControllers.get(item.getMediaSessionToken());
        if (controller != null) {
            controller.getTransportControls().pause();
        }
    }

    /**
     * Play goes through the cached controller's transport controls; with no controller for the
     * token nothing happens.
     */
    private void playMusic(NotificationItem item) {
        MediaControllerCompat controller = mControllers.get(item.getMediaSessionToken());
        if (controller != null) {
            controller.getTransportControls().play();
        }
    }

    /**
     * Skip-to-next goes through the cached controller's transport controls; with no controller for
     * the token nothing happens.
     */
    private void playNextMusic(NotificationItem item) {
        MediaControllerCompat controller = mControllers.get(item.getMediaSessionToken());
        if (controller != null) {
            controller.getTransportControls().skipToNext();
        }
    }

    /**
     * Row for plain notifications. It fills the title and icon the same way MusicViewHolder does
     * but has no transport buttons or playback state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public NotificationItemBinding binder;

        private NotificationItem item;

        public ViewHolder(View itemView) {
            super(itemView);
            binder = DataBindingUtil.bind(itemView);
            // The click listener is attached once and reads item when the click happens, so after
            // recycling it reports the row's current item.
            binder.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(item);
                    }
                }
            });
            binder.multiTextView.setParentAdapter(LockScreenNotificationsAdapter.this);
            FontsManager.getInstance().setTypeface(mContext, binder.title, 0);
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void populateData(NotificationItem item) {
            this.item = item;
            // Hidden mode replaces the title with a fixed string; otherwise an empty or null title
            // becomes an empty string so the old text is cleared.
            if (mNotificationSetting == NotificationsManager.NOTIFICATION_HIDE_CONTENT) {
                binder.title.setText(R.string.notification_content_hidden);
            } else {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    binder.title.setText(item.getTitle());
                } else {
                    binder.title.setText("");
                }
            }
            binder.setShowContent(mNotificationSetting == NotificationsManager.NOTIFICATION_SHOW_ALL);
            List<Notification> notifications = new ArrayList<>(item.getNotifications().values());
            binder.setNotifications(notifications);

            // Takes the first notification in the map's iteration order; an empty map throws
            // NoSuchElementException here.
            Notification notification = item.getNotifications().entrySet().iterator().next().getValue();
            // The same icon priority as the music row: on API 23 and up, the large Icon, then the
            // small Icon, then none; below that, Bitmaps from the extras. Every branch clears the
            // other icon variables.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binder.setIconBackgroundColor(notification.color);
                if (notification.getLargeIcon() != null) {
                    binder.setIcon(notification.getLargeIcon());
                    binder.setSmallIcon(null);
                    binder.setBitmapIcon(null);
                    binder.setSmallBitmapIcon(null);
                } else {
                    if (notification.getSmallIcon() != null) {
                        binder.setSmallIcon(notification.getSmallIcon());
                        binder.setIcon(null);
                        binder.setBitmapIcon(null);
                        binder.setSmallBitmapIcon(null);
                    } else {
                        binder.setSmallIcon(null);
                        binder.setIcon(null);
                        binder.setBitmapIcon(null);
                        binder.setSmallBitmapIcon(null);
                    }
                }
            } else {
                Object bitMap = notification.extras.getParcelable(Notification.EXTRA_LARGE_ICON);
                Object smallIcon = notification.extras.getParcelable(Notification.EXTRA_SMALL_ICON);
                if (bitMap != null && bitMap instanceof Bitmap) {
                    binder.setBitmapIcon((Bitmap) bitMap);
                    binder.setIcon(null);
                    binder.setSmallIcon(null);
                    binder.setSmallBitmapIcon(null);
                } else {
                    if (smallIcon != null && smallIcon instanceof Bitmap) {
                        binder.setSmallBitmapIcon((Bitmap) smallIcon);
                        binder.setIcon(null);
                        binder.setSmallIcon(null);
                        binder.setBitmapIcon(null);
                    } else {
                        binder.setSmallIcon(null);
                        binder.setIcon(null);
                        binder.setBitmapIcon(null);
                        binder.setSmallBitmapIcon(null);
                    }
                }
            }
            // Applies the new values at once so the recycled row does not briefly show the
            // previous item.
            binder.executePendingBindings();
        }
    }


}
