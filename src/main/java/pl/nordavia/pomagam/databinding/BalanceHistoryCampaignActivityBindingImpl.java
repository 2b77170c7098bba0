/*
 * Renders a campaign completion as a progress summary. It shows the plan date, and it sets the
 * unlock count, lock-visit count and visibility time against the plan's minimums, each coloured
 * green when met and red when not, plus the image of the campaign's first advertisement. setItem
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings then walks
 * from the item to its CampaignPlan and that plan's Campaign, computing every text and colour
 * before writing any view. A null anywhere along that chain falls back to zeros and null values
 * instead of failing.
 */
package pl.nordavia.pomagam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.realm.RealmList;

import pl.nordavia.pomagam.BR;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.campaigns.helpers.CampaignsHelper;
import pl.nordavia.pomagam.campaigns.models.Advertisement;
import pl.nordavia.pomagam.campaigns.models.Campaign;
import pl.nordavia.pomagam.campaigns.models.CampaignCompletion;
import pl.nordavia.pomagam.campaigns.models.CampaignPlan;

public class BalanceHistoryCampaignActivityBindingImpl extends BalanceHistoryCampaignActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0 includes common_error_view at 6, slots 1 to 5 are the
        // id-less views held below, and slots 7 to 11 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_error_view"},
            new int[] {6},
            new int[] {R.layout.common_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.balance_history_price, 8);
        sViewsWithIds.put(R.id.balance_history_summary, 9);
        sViewsWithIds.put(R.id.link, 10);
        sViewsWithIds.put(R.id.textView2, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 shows the plan date, mboundView2 the unlocks, mboundView3 the visits,
     * mboundView4 the visibility time and mboundView5 the advertisement image; none of them has a
     * public field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public BalanceHistoryCampaignActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BalanceHistoryCampaignActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (pl.nordavia.pomagam.databinding.CommonErrorViewBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The full-refresh bit set here makes the first pass fill every view, so a null item still
        // yields 0/0 texts in green.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone requests a full refresh, and it overwrites earlier bits because
                // the full pass covers them.
                mDirtyFlags = 0x4L;
        }
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Any object passed under BR.item is cast to CampaignCompletion, so another type fails
            // with ClassCastException, while null is accepted.
            setItem((pl.nordavia.pomagam.campaigns.models.CampaignCompletion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pl.nordavia.pomagam.campaigns.models.CampaignCompletion Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new item re-renders every view below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeError((pl.nordavia.pomagam.databinding.CommonErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeError(pl.nordavia.pomagam.databinding.CommonErrorViewBinding Error, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside mask 0x6, so it updates no views here
        // beyond executing the error binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set by a concurrent setter for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampaignCompletion item = mItem;
        String unlocksText = null;
        String visitsText = null;
        String planDateText = null;
        String durationText = null;
        int durationColor = 0;
        int unlocksColor = 0;
        int visitsColor = 0;
        Advertisement advertisement = null;

        // Both the item bit 0x2 and the full-refresh bit 0x4 lead here, while a pass caused only
        // by the error binding (bit 0x1) skips all of this work.
        if ((dirtyFlags & 0x6L) != 0) {
            int unlocksCount = 0;
            CampaignPlan campaignPlan = null;
            int lockVisitsCount = 0;
            int visibilityTime = 0;
            // With a null item, the counts and the time stay 0 and the plan stays null, so every
            // later step runs on zeros.
            if (item != null) {
                // read item.unlocksCount
                unlocksCount = item.getUnlocksCount();
                // read item.campaignPlan
                campaignPlan = item.getCampaignPlan();
                // read item.lockVisitsCount
                lockVisitsCount = item.getLockVisitsCount();
                // read item.visibilityTime
                visibilityTime = item.getVisibilityTime();
            }
            String visibilityTimeText = CampaignsHelper.formatTime(visibilityTime);

            long minTime = 0L;
            Campaign campaign = null;
            int minUnlocks = 0;
            int minVisits = 0;
            String planDate = null;
            // A null plan leaves every minimum at 0, so every check below passes. For example, 3
            // unlocks against a missing plan read 3/0 in green. planDate is later cut to its first
            // ten characters, so a non-null value shorter than that throws
            // StringIndexOutOfBoundsException.
            if (campaignPlan != null) {
                // read CampaignPlan.minTime
                minTime = campaignPlan.getMinTime();
                // read CampaignPlan.planDate
                planDate = campaignPlan.getPlanDate();
                // read CampaignPlan.campaign
                campaign = campaignPlan.getCampaign();
                // read CampaignPlan.minUnlocks
                minUnlocks = campaignPlan.getMinUnlocks();
                // read CampaignPlan.minVisits
                minVisits = campaignPlan.getMinVisits();
            }
            String minTimeText = CampaignsHelper.formatTime(minTime);

            // Each check uses greater-or-equal, so reaching the minimum exactly counts as met. For
            // example, 4 unlocks with minUnlocks 5 give 4/5 in red, while 5 unlocks give 5/5 in
            // green. visibilityTime is widened to long to compare with minTime.
            boolean durationPasses = visibilityTime >= minTime;
            boolean unlocksPasses = unlocksCount >= minUnlocks;
            boolean visitsPasses = lockVisitsCount >= minVisits;
            unlocksText = unlocksCount + "/" + minUnlocks;
            visitsText = lockVisitsCount + "/" + minVisits;

            if((dirtyFlags & 0x6L) != 0) {
                if(durationPasses) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(unlocksPasses) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(visitsPasses) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // only the date part of the plan date is shown
            planDateText = planDate != null ? planDate.substring(0, 10) : null;

            RealmList<Advertisement> advertisements = null;
            if (campaign != null) {
                // read Campaign.advertisements
                advertisements = campaign.getAdvertisements();
            }

            durationText = visibilityTimeText + "/" + minTimeText;
            // Each colour is resolved through the context of the view that will show it, using
            // md_green_700 for a met minimum and md_red_700 otherwise.
            durationColor = durationPasses ? getColorFromResource(mboundView4, R.color.md_green_700)
                    : getColorFromResource(mboundView4, R.color.md_red_700);
            unlocksColor = unlocksPasses ? getColorFromResource(mboundView2, R.color.md_green_700)
                    : getColorFromResource(mboundView2, R.color.md_red_700);
            visitsColor = visitsPasses ? getColorFromResource(mboundView3, R.color.md_green_700)
                    : getColorFromResource(mboundView3, R.color.md_red_700);
            // Only the first advertisement of the campaign is shown. A missing campaign or an
            // empty list gives null.
            advertisement = advertisements != null && !advertisements.isEmpty() ? advertisements.get(0) : null;
        }
        // All views are written together, and only when the item changed or a full refresh was
        // requested.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, planDateText);
            TextViewBindingAdapter.setText(this.mboundView2, unlocksText);
            this.mboundView2.setTextColor(unlocksColor);
            TextViewBindingAdapter.setText(this.mboundView3, visitsText);
            this.mboundView3.setTextColor(visitsColor);
            TextViewBindingAdapter.setText(this.mboundView4, durationText);
            this.mboundView4.setTextColor(durationColor);
            // Receives null when there is no campaign, no plan or an empty advertisement list, and
            // the image view is left to that static method to update.
            Advertisement.setAdvertisementImage(this.mboundView5, advertisement);
        }
        // Runs the included error binding on every pass, whichever bits were set.
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): visits passed ? green : red
        flag 4 (0x10L): visits passed ? green : red
        flag 5 (0x20L): unlocks passed ? green : red
        flag 6 (0x40L): unlocks passed ? green : red
        flag 7 (0x80L): duration passed ? green : red
        flag 8 (0x100L): duration passed ? green : red
    flag mapping end*/
}
