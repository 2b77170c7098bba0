package pl.nordavia.pomagam.tutorial;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.tutorial.activities.TutorialActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void launcherShowsTheFirstSlideWhenNobodyIsSignedIn() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.tutorial_what_is_elpis_title), title.getText().toString());
    }
}
