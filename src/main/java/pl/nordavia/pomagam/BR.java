/*
 * Maps each bindable property name to an int id; the 21 constants use every value from 0 through
 * 20 exactly once, and are listed by name rather than by value.
 */
package pl.nordavia.pomagam;

public class BR {
    /**
     * Zero belongs to _all rather than to a single named property, so the named ids run from 1 to
     * 20.
     */
    public static final int _all = 0;
    public static final int bitmapIcon = 12;
    public static final int description = 6;
    public static final int icon = 5;
    public static final int iconBackgroundColor = 11;
    public static final int isBalanceSet = 14;
    public static final int isNotificationEnabled = 9;
    public static final int isNotificationSupported = 1;
    public static final int isPhonePermissionGranted = 13;
    public static final int isPlaying = 3;
    public static final int isUsagePermissionGranted = 7;
    public static final int item = 2;
    /**
     * Holds the highest id in use, 20.
     */
    public static final int notifications = 20;
    public static final int partner = 10;
    public static final int showContent = 4;
    public static final int smallBitmapIcon = 16;
    public static final int smallIcon = 15;
    public static final int subpartner = 18;
    public static final int text = 17;
    public static final int title = 8;
    public static final int user = 19;
}
