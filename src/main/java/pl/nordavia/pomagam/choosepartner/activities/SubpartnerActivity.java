/*
 * initUI looks up the partner and the subpartner separately, each by its own id from the intent.
 * It binds both and points the two buttons at them. The toolbar then takes its title from the
 * partner, not from the subpartner. Dependencies reach the base class through getAnswers and
 * getGoogleAnalyticsTracker.
 */
package pl.nordavia.pomagam.choosepartner.activities;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.utils.SystemUtils;
import pl.nordavia.pomagam.databinding.SubpartnerActivityBinding;
import pl.nordavia.pomagam.user.models.Partner;
import pl.nordavia.pomagam.user.models.Subpartner;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

/**
 * One subpartner of a partner: "more" opens its page, "subscribe" subscribes the user to it.
 */
public class SubpartnerActivity extends AbstractPartnerActivity<SubpartnerActivityBinding> {

    public static final String BUNDLE_SUBPARTNER_ID = "SUBPARTNER_ID";

    @Inject
    Answers mAnswers;

    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;

    /**
     * The partner id goes under PartnerActivity's key, and initUI here reads it back from that
     * key.
     */
    public static Intent createIntent(Context context, long partnerId, long subpartnerId) {
        Intent intent = new Intent(context, SubpartnerActivity.class);
        intent.putExtra(PartnerActivity.BUNDLE_PARTNER_ID, partnerId);
        intent.putExtra(BUNDLE_SUBPARTNER_ID, subpartnerId);
        return intent;
    }

    @Override
    protected void setUpDependencies() {
        ElpisApplication.get(this).getAppComponent().inject(this);
    }

    @Override
    protected SubpartnerActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_subpartner);
    }

    @Override
    protected void initUI() {
        mToolbar = mBinding.toolbar;
        Partner partner = mRealmManager.getPartnerById(getIntent().getLongExtra(PartnerActivity.BUNDLE_PARTNER_ID, 0));
        // Each id falls back to 0 when its extra is missing. The subpartner is found by its own
        // id, not through the partner.
        Subpartner subpartner = mRealmManager.getSubpartnerById(getIntent().getLongExtra(BUNDLE_SUBPARTNER_ID, 0));
        mBinding.setPartner(partner);
        mBinding.setSubpartner(subpartner);
        // Both listeners capture the objects loaded here, so taps use them even if the binding's
        // variables change later.
        mBinding.more.setOnClickListener(v -> SystemUtils.openURL(this, subpartner.getUrl()));
        mBinding.subscribe.setOnClickListener(v -> subscribe(partner, subpartner));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Needs the partner bound in initUI, so initUI must run first.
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
}
