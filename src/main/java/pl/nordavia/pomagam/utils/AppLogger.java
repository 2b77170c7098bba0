/*
 * A process-wide singleton that stamps each text with the current time and forwards it to the
 * Crashlytics log. It also offers static helpers that format epoch milliseconds as clock time or
 * as a compact date.
 */
package pl.nordavia.pomagam.utils;

import com.crashlytics.android.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppLogger {

    public static final boolean SHOULD_LOG = false;
    public static final int MAX_LOGS_COUNT = 1300;

    private static AppLogger mInstance;

    private Object mSynchronization = new Object();

    public static AppLogger getInstance() {
        if (mInstance == null) {
            mInstance = new AppLogger();
        }
        return mInstance;
    }

    private AppLogger() {
    }

    public void appendLog(String text) {
        if (text != null) {
            // The lock serializes formatting and forwarding, so lines logged from several threads
            // reach Crashlytics one at a time.
            synchronized (mSynchronization) {
                String timestamp = getHourMinuteSecond(new Date().getTime(), Locale.US);
                // Surrounding whitespace is trimmed before prefixing. For example, " saved \n"
                // logged at 14:05:09 becomes "14:05:09: saved".
                text = timestamp + ": " + text.trim();

                Crashlytics.getInstance().core.log(text);
            }
        }
    }

    public static final String getHourMinuteSecond(final long time, final Locale locale) {
        final Date date = new Date(time);
        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // threads.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", locale);
        return sdf.format(date);
    }

    public static final String getDayMonthYearTextWithoutSpaces(final long time, final Locale locale) {
        final Date date = new Date(time);
        // Produces eight digits: two for the day, two for the month, four for the year, with no
        // separators.
        final SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", locale);
        return sdf.format(date);
    }
}
