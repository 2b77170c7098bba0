/*
 * Fills a balance-history row from a CampaignCompletion: plan date, campaign title, first
 * advertisement image, amount, and a status label whose text and colour show whether the entry is
 * uncompleted. setItem or setVariable stores the item and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings later snapshots and clears mDirtyFlags under the lock. Inside it,
 * extra local bits record which side of each status check was taken, so prices are read and
 * formatted only on the branches that use them, before all views are written in one pass.
 */
package pl.nordavia.pomagam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.realm.RealmList;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.campaigns.models.Advertisement;
import pl.nordavia.pomagam.campaigns.models.Campaign;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;

public class BalanceHistoryItemBindingImpl extends BalanceHistoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BalanceHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 3 hold the private views and 4 to 6 the public textView, price and
        // priceCurrency, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BalanceHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed for field changes, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.price.setTag(null);
        this.priceCurrency.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Makes the first rebind show either the item or, before setItem, the values derived from
        // a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that executeBindings tests, so invalidating
                // recomputes everything, just as a new item does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the item id. notifyPropertyChanged in setItem uses the same value, and both
        // must stay in step.
        if (BR.item == variableId) {
            setItem((pl.nordavia.pomagam.campaigns.models.CampaignCompletion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.nordavia.pomagam.campaigns.models.CampaignCompletion Item) {
        // The field is written before the dirty bit, so the executeBindings that requestRebind
        // schedules sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setItem arriving during the rest of this method
            // sets 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStatus = 0;
        boolean itemStatusIncompleted = false;
        boolean itemStatusHalfCompleted = false;
        CampaignPlan itemCampaignPlan = null;
        Campaign itemCampaignPlanCampaign = null;
        java.lang.String itemPlanDate = null;
        java.lang.String itemPlanDateSubStr10 = null;
        java.lang.String itemCampaignPlanCampaignTitle = null;
        RealmList<Advertisement> itemCampaignPlanCampaignAdvertisements = null;
        Advertisement itemCampaignPlanCampaignAdvertisements0 = null;
        java.lang.String statusText = null;
        int priceColor = 0;
        int priceCurrencyColor = 0;
        int textViewColor = 0;
        double itemCampaignPlanPrice = 0;
        double itemCampaignPlanPriceForClick = 0;
        java.lang.String priceFormatted = null;
        java.lang.String priceWithClicksFormatted = null;
        java.lang.String priceText = null;
        // mItem is read once, so every value below comes from the same item even if setItem runs
        // meanwhile.
        CampaignCompletion item = mItem;

        // Runs for a new item or invalidateAll. A null item leaves itemStatus at 0 and
        // itemCampaignPlan null, so the date, title and image get null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.campaignPlan
                    itemCampaignPlan = item.getCampaignPlan();
                }

                // read item.status == 1
                itemStatusIncompleted = itemStatus == CampaignCompletion.STATUS_UNCOMPLETED;
                // Bits 0x8, 0x20, 0x200, 0x800 and 0x2000 mark the uncompleted branch, the others
                // the rest. Only 0x100 is tested later, and it sends every non-uncompleted status
                // to the price check below.
                if (itemStatusIncompleted) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }

                if (itemCampaignPlan != null) {
                    // read item.campaignPlan.planDate
                    itemPlanDate = itemCampaignPlan.getPlanDate();
                    // read item.campaignPlan.campaign
                    itemCampaignPlanCampaign = itemCampaignPlan.getCampaign();
                }

                // Uncompleted rows get balance_history_incompleted and md_red_700 on all three
                // status views; every other status gets balance_history_completed and
                // md_green_700.
                statusText = itemStatusIncompleted ? textView.getResources().getString(R.string.balance_history_incompleted) : textView.getResources().getString(R.string.balance_history_completed);
                priceCurrencyColor = itemStatusIncompleted ? getColorFromResource(priceCurrency, R.color.md_red_700) : getColorFromResource(priceCurrency, R.color.md_green_700);
                priceColor = itemStatusIncompleted ? getColorFromResource(price, R.color.md_red_700) : getColorFromResource(price, R.color.md_green_700);
                textViewColor = itemStatusIncompleted ? getColorFromResource(textView, R.color.md_red_700) : getColorFromResource(textView, R.color.md_green_700);

                // read item.campaignPlan.planDate.substring(0,10)
                itemPlanDateSubStr10 = itemPlanDate != null ? itemPlanDate.substring(0, 10) : null;

                if (itemCampaignPlanCampaign != null) {
                    // read item.campaignPlan.campaign.title
                    itemCampaignPlanCampaignTitle = itemCampaignPlanCampaign.getTitle();
                    // read item.campaignPlan.campaign.advertisements
                    itemCampaignPlanCampaignAdvertisements = itemCampaignPlanCampaign.getAdvertisements();
                }

                // A null campaign or an empty or missing list passes null to the image setter.
                itemCampaignPlanCampaignAdvertisements0 = itemCampaignPlanCampaignAdvertisements != null && !itemCampaignPlanCampaignAdvertisements.isEmpty() ? itemCampaignPlanCampaignAdvertisements.get(0) : null;
        }
        // Reached only for statuses other than STATUS_UNCOMPLETED, since only that branch sets
        // 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
                // read item.status == 3
                itemStatusHalfCompleted = itemStatus == CampaignCompletion.STATUS_HALF_COMPLETED;
                if (itemStatusHalfCompleted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // 0xc0 covers both price branches, and when 0x100 was set exactly one of 0x40 and 0x80
        // follows.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (item != null) {
                    // read item.campaignPlan again
                    itemCampaignPlan = item.getCampaignPlan();
                }
                // The click price is read only on the 0x40 branch; on 0x80 it stays 0.
                if ((dirtyFlags & 0x40L) != 0 && itemCampaignPlan != null) {
                    // read item.campaignPlan.priceForClick
                    itemCampaignPlanPriceForClick = itemCampaignPlan.getPriceForClick();
                }
                if (itemCampaignPlan != null) {
                    // read item.campaignPlan.price
                    itemCampaignPlanPrice = itemCampaignPlan.getPrice();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // String.format without a Locale follows the default locale: a price of 12.5
                    // gives 12.50 where the separator is a dot and 12,50 where it is a comma.
                    priceFormatted = java.lang.String.format("%.2f", itemCampaignPlanPrice);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // Example: price 10.0 and priceForClick 0.25 give 10.25 in a dot locale; a
                    // null plan leaves both at 0, giving 0.00.
                    priceWithClicksFormatted = java.lang.String.format("%.2f", itemCampaignPlanPrice + itemCampaignPlanPriceForClick);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // status 3 shows the plan price alone, other statuses add the click price
            priceText = itemStatusHalfCompleted ? priceFormatted : priceWithClicksFormatted;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uncompleted rows override any price with the literal "0.00", which, unlike the
            // formatted values, never follows the locale.
            priceText = itemStatusIncompleted ? "0.00" : priceText;
        }
        // Views are written only when 0x1 or 0x2 was set, and all from the locals above; a pass
        // without those bits changes nothing on screen.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemPlanDateSubStr10);
            Advertisement.setRoundedAdvertisementImage(this.mboundView2, itemCampaignPlanCampaignAdvertisements0);
            TextViewBindingAdapter.setText(this.mboundView3, itemCampaignPlanCampaignTitle);
            TextViewBindingAdapter.setText(this.price, priceText);
            this.price.setTextColor(priceColor);
            this.priceCurrency.setTextColor(priceCurrencyColor);
            TextViewBindingAdapter.setText(this.textView, statusText);
            this.textView.setTextColor(textViewColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
