/*
 * Row model that is a CampaignCompletion carrying the marker interface, so it can share a list
 * with the empty placeholder. The nested builder fills its fields through the inherited setters.
 */
package pl.nordavia.pomagam.balance.history.models;

import pl.nordavia.pomagam.abstracts.interfaces.IAdapterItem;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;

/**
 * One history row: a CampaignCompletion as GetBalanceHistory returns it.
 */
public class BalanceHistoryItem extends CampaignCompletion implements IAdapterItem {

    public static final class Builder {
        /**
         * Each builder owns a single instance, and build returns that same object every time.
         * Calling a with method after build therefore changes an item that was already handed out.
         */
        private final BalanceHistoryItem item = new BalanceHistoryItem();

        public Builder withVisibilityTime(int val) {
            item.setVisibilityTime(val);
            return this;
        }

        public Builder withLockVisitsCount(int val) {
            item.setLockVisitsCount(val);
            return this;
        }

        public Builder withStatus(int val) {
            item.setStatus(val);
            return this;
        }

        public Builder withUnlocksCount(int val) {
            item.setUnlocksCount(val);
            return this;
        }

        public Builder withCampaignPlan(CampaignPlan val) {
            item.setCampaignPlan(val);
            return this;
        }

        public BalanceHistoryItem build() {
            return item;
        }
    }
}
