/*
 * Last tutorial slide. It styles its title and description through FontsManager with the same
 * style codes as TutorialFragment. It also wires two buttons that open sign-up and sign-in on top
 * of the hosting activity.
 */
package pl.nordavia.pomagam.tutorial.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.abstracts.fragments.AbstractFragment;
import pl.nordavia.pomagam.abstracts.managers.FontsManager;
import pl.nordavia.pomagam.databinding.TutorialLoginFragmentBinding;
import pl.nordavia.pomagam.user.activities.SignInActivity;
import pl.nordavia.pomagam.user.activities.SignUpActivity;

public class TutorialLoginFragment extends AbstractFragment<TutorialLoginFragmentBinding> {

    @Override
    protected TutorialLoginFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_login, container, false);
    }

    @Override
    protected void initUI() {
        int boldTypeface = 3;
        FontsManager.getInstance().setTypeface(getActivity(), mBinding.title, boldTypeface);

        int defaultTypeface = 1;
        FontsManager.getInstance().setTypeface(getActivity(), mBinding.description, defaultTypeface);

        // The lambdas call getActivity when clicked, so the intent is built against the activity
        // the fragment is attached to at that moment.
        mBinding.signup.setOnClickListener(view -> goToSignUpScreen());
        mBinding.signin.setOnClickListener(view -> goToSignInScreen());
    }

    private void goToSignUpScreen() {
        startActivity(SignUpActivity.createIntent(getActivity()));
    }

    private void goToSignInScreen() {
        startActivity(SignInActivity.createIntent(getActivity()));
    }
}
