// Stand-in for the Facebook SDK's ProfileTracker: tracks from construction until stopped. The stand-in
// login sets the access token before reporting success, so the app stops it and asks the me-request.
package com.facebook;

public abstract class ProfileTracker {
    private boolean mTracking;

    public ProfileTracker() {
        startTracking();
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void startTracking() {
        mTracking = true;
    }

    public void stopTracking() {
        mTracking = false;
    }

    public boolean isTracking() {
        return mTracking;
    }
}
