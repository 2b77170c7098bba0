package pl.nordavia.pomagam.tutorial;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.nordavia.pomagam.R;
import pl.nordavia.pomagam.TestSupport;
import pl.nordavia.pomagam.choosepartner.activities.ChoosePartnerActivity;
import pl.nordavia.pomagam.mainscreen.activities.MainActivity;
import pl.nordavia.pomagam.tutorial.activities.TutorialActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void launcherShowsTheFirstSlideWhenNobodyIsSignedIn() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.title);
        assertEquals(activity.getString(R.string.tutorial_what_is_elpis_title), title.getText().toString());
    }

    @Test
    public void signedInUserWithPartnerIsForwardedToTheMainScreen() throws Exception {
        TestSupport.signedInUser("tutorial-main@example.com", true);

        Robolectric.buildActivity(TutorialActivity.class).setup();

        MainActivity main = TestSupport.next(MainActivity.class);
        TestSupport.waitFor(() -> main.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recycler).getAdapter().getItemCount() > 0);
    }

    @Test
    public void signedInUserWithoutPartnerIsForwardedToPartnerChoice() throws Exception {
        TestSupport.signedInUser("tutorial-choose@example.com", false);

        Robolectric.buildActivity(TutorialActivity.class).setup();

        TestSupport.next(ChoosePartnerActivity.class);
    }
}
