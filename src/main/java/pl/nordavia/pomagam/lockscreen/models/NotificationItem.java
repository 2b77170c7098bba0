/*
 * Groups notifications that share one display entry and derives readable text from notification
 * extras. Notifications are stored in a map by key. Title, content, group, category, time,
 * priority, type and media session token are set separately, and nothing here recomputes them from
 * the stored notifications. Two static helpers extract text: one for a single notification, and
 * one that builds a shortened multi-line digest by calling the first for each notification.
 * compareTo gives the order used when items are sorted.
 */
package pl.nordavia.pomagam.lockscreen.models;

import android.annotation.TargetApi;
import android.app.Notification;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entry that can hold several notifications, keyed by notification key. It sorts by priority,
 * then time, then title.
 */
public class NotificationItem implements Comparable<NotificationItem> {
    /**
     * A HashMap, so iterating the map from getNotifications does not follow insertion order. The
     * getter hands out this same map, so changes made through it show up here.
     */
    private Map<String, Notification> notifications = new HashMap<>();
    /**
     * Items stay DEFAULT until setType marks them otherwise, for example as MUSIC.
     */
    private Type type = Type.DEFAULT;

    private String groupName, categoryName, title, content;

    private MediaSessionCompat.Token mMediaSessionToken;

    private long mTime;
    /**
     * Zero until setPriority is called; compareTo places higher values first.
     */
    private int mPriority;

    public Map<String, Notification> getNotifications() {
        return notifications;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMediaSessionToken(MediaSessionCompat.Token mediaSessionToken) {
        this.mMediaSessionToken = mediaSessionToken;
    }

    public MediaSessionCompat.Token getMediaSessionToken() {
        return mMediaSessionToken;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    public long getTime() {
        return mTime;
    }

    /**
     * Keyed by notification key, so a second notification with the same key replaces the first.
     */
    public void add(String key, Notification notification) {
        this.notifications.put(key, notification);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getTextFromNotification(Notification notification) {
        // Fallback order is main text, then text lines, then sub text, then summary text; the
        // first one present is returned, otherwise null.
        Object contentObject = notification.extras.get(NotificationCompat.EXTRA_TEXT);
        if (contentObject != null) {
            return contentObject.toString();
        }

        contentObject = notification.extras.get(NotificationCompat.EXTRA_TEXT_LINES);
        // The instanceof check skips a lines extra of any other type. Each line is followed by a
        // newline and the result is trimmed, so lines "a" and "b" give "a\nb".
        if (contentObject != null && contentObject instanceof CharSequence[]) {
            CharSequence[] textLines = (CharSequence[]) contentObject;
            String text = "";
            for (CharSequence currentLine :
                    textLines) {
                text = text.concat(currentLine.toString());
                text = text.concat("\n");
            }
            return text.trim();
        }

        // Reached only when neither the main text nor the text lines produced a result.
        if (notification.extras.getString(NotificationCompat.EXTRA_SUB_TEXT) != null) {
            return notification.extras.getString(NotificationCompat.EXTRA_SUB_TEXT);
        }
        if (notification.extras.getString(NotificationCompat.EXTRA_SUMMARY_TEXT) != null) {
            return notification.extras.getString(NotificationCompat.EXTRA_SUMMARY_TEXT);
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getTextFromNotifications(List<Notification> notifications) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 1; i < notifications.size(); i++) {
            StringBuilder notificationString = new StringBuilder();
            Notification currentNotification = notifications.get(i);
            // Each digest line has the form "title: text", with the text taken from the
            // single-notification fallback chain.
            notificationString.append(currentNotification.extras.getString(NotificationCompat.EXTRA_TITLE));
            notificationString.append(": ");
            notificationString.append(getTextFromNotification(currentNotification));
            // Lines longer than 35 characters are cut to 35 and followed by "...", so a
            // 50-character line becomes 38 characters; shorter lines are kept whole.
            if (notificationString.length() > 35) {
                stringBuilder.append(notificationString.substring(0, 35));
                stringBuilder.append("...");
            } else {
                stringBuilder.append(notificationString.toString());
            }
            stringBuilder.append("\n");
        }
        // trim removes the newline appended after the last line.
        return stringBuilder.toString().trim();
    }

    public enum Type {
        DEFAULT,
        MUSIC
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    public int getPriority() {
        return mPriority;
    }

    @Override
    public int compareTo(NotificationItem o) {
        // Higher priority sorts first, so priority 2 against 1 returns -1. On equal priority the
        // earlier time sorts first, then titles in String order. An item without a title sorts
        // before one with a title, and two untitled items with equal priority and time compare as
        // 0.
        if (this.getPriority() > o.getPriority()) return -1;
        if (this.getPriority() < o.getPriority()) return 1;
        if (this.getTime() > o.getTime()) return 1;
        if (this.getTime() < o.getTime()) return -1;
        if (this.getTitle() != null && o.getTitle() != null)
            return this.getTitle().compareTo(o.getTitle());
        if (this.getTitle() != null && o.getTitle() == null) return 1;
        if (this.getTitle() == null && o.getTitle() != null) return -1;
        return 0;
    }
}
