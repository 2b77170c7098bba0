/*
 * Wraps one Google Analytics Tracker configured from the R.xml.analytics resource. It exposes
 * screen-view and event hits. Screen views work in two steps: the name is stored on the tracker,
 * then a hit is sent that picks it up. The event overloads accept plain strings or string resource
 * IDs, resolve IDs through the given Context, and all funnel into the three-string sendEvent.
 */
package pl.nordavia.pomagam.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import pl.nordavia.pomagam.R;

public class GoogleAnalyticsTracker {
    @NonNull
    private final Tracker mTracker;

    public GoogleAnalyticsTracker(@NonNull final Context context) {
        final GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // The tracker's settings come from the XML resource rather than from code; each instance
        // of this class creates its own tracker.
        mTracker = analytics.newTracker(R.xml.analytics);
    }

    @NonNull
    public Tracker getTracker() {
        return mTracker;
    }

    public void setScreenName(final String name) {
        getTracker().setScreenName(name);
    }

    /**
     * The built hit carries no screen name itself. It uses whatever name was last set on the
     * tracker, so setScreenName must run first.
     */
    private void sendScreenView() {
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Setting the name persists on the tracker, so later hits from this tracker also carry it.
     */
    public void sendScreenView(final String name) {
        setScreenName(name);
        sendScreenView();
    }

    public void sendEvent(final String category, final String action, final String label) {
        getTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public void sendEvent(final Context context, final String category, final String action, final String label) {
        sendEvent(category, action, label);
    }

    /**
     * The int arguments are string resource IDs. getString throws Resources.NotFoundException if
     * an ID does not resolve.
     */
    public void sendEvent(final Context context, final int category, final String action, final String label) {
        final String categoryStr = context.getString(category);
        sendEvent(categoryStr, action, label);
    }

    public void sendEvent(final Context context, final int category, final int action, final String label) {
        final String categoryStr = context.getString(category);
        final String actionStr = context.getString(action);
        sendEvent(categoryStr, actionStr, label);
    }

    /**
     * All three values are resource IDs, resolved in category, action, label order before one
     * event is sent.
     */
    public void sendEvent(final Context context, final int category, final int action, final int label) {
        final String categoryStr = context.getString(category);
        final String actionStr = context.getString(action);
        final String labelStr = context.getString(label);
        sendEvent(categoryStr, actionStr, labelStr);
    }
}
