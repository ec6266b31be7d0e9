/*
 * Opens MainActivity with the ad type "bd" and checks where each home-tab entry leads. The helper
 * opened clicks a view and reads the class of the next started activity from the Robolectric
 * shadow. That read also takes the intent off the queue, so each check sees only its own click.
 * The image is clicked only after its drawable loads, and the add entry is followed as a
 * started-for-result intent whose OK result must start the event list.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.stone.Advine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import support.AppTest;
import viewshow.AddActivity;
import viewshow.JqActivity;
import viewshow.MainActivity;
import viewshow.SjListActivity;
import viewshow.SsSjListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (J3): the image of the day and the entries to the screens nothing else starts. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * If the click started nothing, getNextStartedActivity returns null and the chained call fails
     * with a NullPointerException.
     */
    private static String opened(Activity main, int entry) {
        main.findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTabOpensTheImageOfTheDayAndEachScreen() {
        AppTest.server();
        AppTest.freshApp();
        SPUtils.getInstance().put("bdORcsj", "bd");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar must hold exactly five tabs.
        assertEquals(5, ((TabLayout) main.findViewById(R.id.home_tab)).getTabCount());
        ImageView tu = main.findViewById(R.id.home_tu);
        AppTest.waitFor(() -> tu.getDrawable() != null);
        tu.performClick();
        Activity jq = AppTest.follow(main);
        assertEquals(JqActivity.class, jq.getClass());
        // Only the prefix is compared: the server base plus "tu/", that is the base's length plus
        // three characters. For a base of 9 characters, the first 12 characters of the extra must
        // match.
        assertEquals(AppTest.server() + "tu/", jq.getIntent().getStringExtra("tu").substring(0, AppTest.server().length() + 3));
        // HlActivity and NewXzActivity are compared by class name string rather than by class
        // literal.
        assertEquals("viewshow.HlActivity", opened(main, R.id.home_hl));
        assertEquals("viewshow.NewXzActivity", opened(main, R.id.home_xz));
        assertEquals(SjListActivity.class.getName(), opened(main, R.id.home_sjlist));
        assertEquals(SsSjListActivity.class.getName(), opened(main, R.id.home_ss));
        main.findViewById(R.id.home_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddActivity.class.getName(), add.intent.getComponent().getClassName());
        // a saved event brings the upcoming list
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SjListActivity.class.getName(), next.getComponent().getClassName());
    }
}
