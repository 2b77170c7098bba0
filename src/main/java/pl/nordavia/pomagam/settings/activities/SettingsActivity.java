/*
 * Hosts the settings screen: it inflates a data-bound layout with a toolbar, places one
 * SettingsFragment in the container under a fixed tag, and gives its base class the injected
 * analytics objects. Activity results and permission results arrive at the activity and are passed
 * on to that fragment, which is found again by the same tag, so the fragment's image picker and
 * permission handling receive them.
 */
package pl.nordavia.pomagam.settings.activities;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;

import javax.inject.Inject;

import pl.nordavia.pomagam.ElpisApplication;
import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.activities.AbstractDetailsActivity;
import pl.nordavia.pomagam.databinding.SettingsActivityBinding;
import pl.nordavia.pomagam.settings.fragments.SettingsFragment;
import pl.nordavia.pomagam.utils.GoogleAnalyticsTracker;

@SuppressWarnings("FieldCanBeLocal")
public class SettingsActivity extends AbstractDetailsActivity<SettingsActivityBinding> {

    @Inject
    Answers mAnswers;

    @Inject
    GoogleAnalyticsTracker mAnalyticsTracker;

    /**
     * The new-task flag lets a context that is not an activity start this screen. The clear-top
     * flag closes any activities above an existing instance in the task instead of stacking a
     * second one.
     */
    public static Intent createIntent(@NonNull Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, including recreation. The tag, the fragment's simple class name,
        // is the key that both result handlers below use to look the fragment up.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new SettingsFragment(), SettingsFragment.class.getSimpleName())
                .commit();
    }

    @Override
    protected void setUpDependencies() {
        // Fills mAnswers and mAnalyticsTracker; until this runs, the two getters below return
        // null.
        ElpisApplication.get(this)
                .getAppComponent()
                .inject(this);
    }

    @Override
    protected SettingsActivityBinding setContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_settings);
    }

    @Override
    protected void initUI() {
        mToolbar = mBinding.toolbar;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getSupportActionBar().setTitle(getString(R.string.activity_settings_title));
    }

    @Override
    protected Answers getAnswers() {
        return mAnswers;
    }

    @Override
    protected GoogleAnalyticsTracker getGoogleAnalyticsTracker() {
        return mAnalyticsTracker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment fragment = getFragmentManager().findFragmentByTag(SettingsFragment.class.getSimpleName());
        // The instanceof test is also false for a null lookup, so nothing is forwarded when no
        // fragment carries the tag.
        if (fragment instanceof SettingsFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Fragment fragment = getFragmentManager().findFragmentByTag(SettingsFragment.class.getSimpleName());
        // Same tag lookup as for activity results, so permission answers reach the fragment's
        // picker and PermissionsManager.
        if (fragment instanceof SettingsFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
