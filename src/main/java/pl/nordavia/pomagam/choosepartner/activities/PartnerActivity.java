/*
 * Shows one partner, loaded by the id in its launch intent, with its subpartners as pages of a
 * pager. initUI reads the id, fetches the partner from mRealmManager, stores it in the binding and
 * builds PagesAdapter from that bound partner. initToolbar later takes the title from the same
 * bound partner. Dependencies come from the application component and reach the base class through
 * getAnswers and getGoogleAnalyticsTracker.
 */
package pl.nordavia.pomagam.choosepartner.activities;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.crashlytics.android.answers.Answers;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.databinding.PartnerActivityBinding;
import pl.nordavia.pomagam.databinding.PartnerPagePartnerBinding;
import pl.nordavia.pomagam.databinding.PartnerPageSubpartnerBinding;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.user.models.Subpartner;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

/**
 * A partner and its subpartners, one page each in a vertical pager. The partner page subscribes
 * to the partner; a subpartner page opens that subpartner.
 */
public class PartnerActivity extends AbstractPartnerActivity<PartnerActivityBinding> {

    /**
     * SubpartnerActivity.createIntent stores its partner id under this same key, so both screens
     * read it back the same way.
     */
    public static final String BUNDLE_PARTNER_ID = "PARTNER_ID";

    @Inject
    Answers mAnswers;

    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;

    public static Intent createIntent(Context context, long partnerId) {
        Intent intent = new Intent(context, PartnerActivity.class);
        intent.putExtra(BUNDLE_PARTNER_ID, partnerId);
        return intent;
    }

    @Override
    protected void setUpDependencies() {
        // Fills mAnswers and mAnalyticsTracker; until this runs, both getters return null.
        ElpisApplication.get(this).getAppComponent().inject(this);
    }

    @Override
    protected PartnerActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_partner_viewpager);
    }

    @Override
    protected void initUI() {
        mToolbar = mBinding.toolbar;
        // A launch intent without the extra asks for partner id 0.
        mBinding.setPartner(mRealmManager.getPartnerById(getIntent().getLongExtra(BUNDLE_PARTNER_ID, 0)));
        mBinding.viewPager.setAdapter(new PagesAdapter(mBinding.getPartner()));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Reads the partner bound in initUI, so initUI must have run before this.
        getSupportActionBar().setTitle(mBinding.getPartner().getName());
    }

    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    /**
     * Page 0 is the partner, page n its subpartner n - 1.
     */
    private class PagesAdapter extends PagerAdapter {

        /**
         * The adapter keeps the partner it was built with; binding another partner later does not
         * change the pages.
         */
        private final Partner mPartner;

        PagesAdapter(Partner partner) {
            mPartner = partner;
        }

        @Override
        public int getCount() {
            // The extra page is the partner itself: 3 subpartners give 4 pages, at positions 0 to
            // 3.
            return mPartner.getSubpartners().size() + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page root as the key object, so a page matches its key
            // only by identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            ViewDataBinding page;
            if (position == 0) {
                PartnerPagePartnerBinding binding = PartnerPagePartnerBinding.inflate(inflater, container, false);
                binding.setPartner(mPartner);
                // Subscribes with no subpartner, unlike SubpartnerActivity, which passes the one
                // it shows.
                binding.subscribe.setOnClickListener(v -> subscribe(mPartner, null));
                page = binding;
            } else {
                // The index is shifted by one for the partner page, so position 3 reads subpartner
                // index 2.
                Subpartner subpartner = mPartner.getSubpartners().get(position - 1);
                PartnerPageSubpartnerBinding binding = PartnerPageSubpartnerBinding.inflate(inflater, container, false);
                binding.setSubpartner(subpartner);
                binding.getRoot().setOnClickListener(v -> startActivity(
                        SubpartnerActivity.createIntent(PartnerActivity.this, mPartner.getId(), subpartner.getId())));
                page = binding;
            }
            // Applies the bound values now, so the page is filled before it is attached.
            page.executePendingBindings();
            // The pager expects the page to be added here; destroyItem later removes the same root
            // view.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
