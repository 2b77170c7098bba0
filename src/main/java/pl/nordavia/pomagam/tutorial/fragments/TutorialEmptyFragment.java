/*
 * Placeholder slide with no arguments or state. It inflates the lock-screen layout without
 * attaching it, and TutorialActivity shows it while forwarding a signed-in user.
 */
package pl.nordavia.pomagam.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pl.nordavia.pomagam.R;

public class TutorialEmptyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_lock_screen, container, false);
    }
}
