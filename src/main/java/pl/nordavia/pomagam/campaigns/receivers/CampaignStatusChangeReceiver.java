/*
 * Broadcast receiver that passes every received intent on to the listener given at construction,
 * without reading the intent's contents.
 */
package pl.nordavia.pomagam.campaigns.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener that CampaignsService finished ("CAMPAIGN_POSTED").
 */
public class CampaignStatusChangeReceiver extends BroadcastReceiver {

    private final ICampaignStatusChangeListener mListener;

    public CampaignStatusChangeReceiver(ICampaignStatusChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mListener.onCampaignsPosted();
    }

    public interface ICampaignStatusChangeListener {
        void onCampaignsPosted();
    }
}
