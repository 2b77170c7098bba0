// Stand-in for Play services' GoogleApiClient: build() connects on the main looper and calls back
// onConnected; no Play services are involved.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private final Context mContext;
    private boolean mConnected;

    private GoogleApiClient(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context mContext;
        private ConnectionCallbacks mCallbacks;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            // Keeps only the last callbacks here; the library keeps every one added.
            mCallbacks = callbacks;
            return this;
        }

        public Builder addApi(Object api, Object options) {
            return this;
        }

        /**
         * Connects on its own here; the library connects only on connect() or, with
         * enableAutoManage, in the activity's onStart.
         */
        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(mContext);
            ConnectionCallbacks callbacks = mCallbacks;
            new Handler(Looper.getMainLooper()).post(() -> {
                client.mConnected = true;
                callbacks.onConnected(null);
            });
            return client;
        }
    }
}
