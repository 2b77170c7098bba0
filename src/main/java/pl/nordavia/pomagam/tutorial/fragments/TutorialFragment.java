/*
 * One tutorial page. newInstance packs the title, description, icon drawable and background colour
 * resource into the fragment arguments. initUI reads them back into the data binding and views,
 * then applies fonts through FontsManager. Putting the values in arguments rather than fields lets
 * the framework restore them when it recreates the fragment.
 */
package pl.nordavia.pomagam.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.fragments.AbstractFragment;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;
import pl.nordavia.pomagam.databinding.TutorialFragmentBinding;

public class TutorialFragment extends AbstractFragment<TutorialFragmentBinding> {

    /**
     * These keys are shared by newInstance and initUI, so they must stay in step.
     */
    public static final String BUNDLE_TITLE = "TITLE";
    public static final String BUNDLE_DESCRIPTION = "DESCRIPTION";
    public static final String BUNDLE_ICON = "ICON";
    public static final String BUNDLE_BACKGROUND = "BACKGROUND";

    @Override
    protected TutorialFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);
    }

    @Override
    protected void initUI() {
        Bundle args = getArguments();

        // Without arguments the page keeps its layout defaults, but the fonts below are still
        // applied.
        if (args != null) {
            String title = args.getString(BUNDLE_TITLE);
            String description = args.getString(BUNDLE_DESCRIPTION);
            // getInt returns 0 when a key is missing, and that value is passed on unchanged as the
            // resource id.
            int icon = args.getInt(BUNDLE_ICON);
            int background = args.getInt(BUNDLE_BACKGROUND);

            mBinding.setTitle(title);
            mBinding.setDescription(description);
            mBinding.icon.setImageResource(icon);
            // The colour resource is applied as the background of the whole page, which is the
            // binding's root view.
            mBinding.getRoot().setBackgroundResource(background);
        }

        int boldTypeface = 3;
        FontsManager.getInstance().setTypeface(getActivity(), mBinding.title, boldTypeface);

        int defaultTypeface = 1;
        FontsManager.getInstance().setTypeface(getActivity(), mBinding.description, defaultTypeface);
    }

    public static TutorialFragment newInstance(String title,
                                               String description,
                                               int iconResource,
                                               int backgroundResource) {

        TutorialFragment fragment = new TutorialFragment();

        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, title);
        args.putString(BUNDLE_DESCRIPTION, description);
        args.putInt(BUNDLE_ICON, iconResource);
        args.putInt(BUNDLE_BACKGROUND, backgroundResource);

        fragment.setArguments(args);

        return fragment;
    }
}
