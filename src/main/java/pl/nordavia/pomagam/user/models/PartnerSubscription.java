package pl.nordavia.pomagam.user.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a partner subscription. subpartner_id 0 means no subpartner.
 */
public class PartnerSubscription {

    @SerializedName("partner_id")
    private long partnerId;

    @SerializedName("subpartner_id")
    private long subpartnerId;

    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    public void setSubpartnerId(long subpartnerId) {
        this.subpartnerId = subpartnerId;
    }
}
