/*
 * Runs two Robolectric tests against the feed lists of the Tj2Fragment and Jk2Fragment pages, each
 * hosted alone in a bare FragmentActivity on android.R.id.content. The first signs a user in
 * through AppTest.post and stores the returned id and a booleanmy flag in SPUtils. It then clicks
 * the first row twice and reads the points back from the server through points. The second scrolls
 * to the last of eight rows and checks which of its two layouts shows. Both use AppTest.waitFor,
 * because the lists fill asynchronously from AppTest.server.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.stone.Advine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.AppTest;
import syvenia.Jk2Fragment;
import syvenia.Tj2Fragment;

import static org.junit.Assert.assertEquals;

/** The feed rows of the home and weather pages: a click with booleanmy 3 earns the user points; a row's own content. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {

    @Test
    public void clickWithBooleanmy3AddsPointsOnTheServer() throws Exception {
        AppTest.server();
        // The login answer's data.id becomes the uid that the row click reads from SPUtils and
        // that points later queries, so both sides refer to the same user.
        String uid = AppTest.post("sf_login", "openid", "home-adapter-1", "username", "读者")
                .getAsJsonObject("data").get("id").getAsString();
        SPUtils.getInstance().put("uid", uid);
        // The flag is read on each click, not only once at setup: after it is reset to 0 below,
        // the same row earns nothing more.
        SPUtils.getInstance().put("booleanmy", 3);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tj2Fragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.tj_xre);
        // The wait covers the view holder at position 0 as well as the count, because the adapter
        // can report 8 items before the first row is laid out and clickable.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 8 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tj_item_news_lin).performClick();
        // For this fresh user the first click alone is expected to bring the server total to
        // exactly 10.
        AppTest.waitFor(() -> points(uid).equals("10"));
        SPUtils.getInstance().put("booleanmy", 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tj_item_news_lin).performClick();
        // The expected outcome is that nothing changes, so there is nothing to wait for; the fixed
        // pause gives any request the second click sends time to land before the total is read
        // again.
        Thread.sleep(300);
        assertEquals("10", points(uid));
    }

    /** A news item without images (健康's eighth) shows its own title in the news row. */
    @Test
    public void newsWithoutImagesShowsItsTitle() {
        AppTest.server();
        AppTest.freshApp();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Jk2Fragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.jk_xressss);
        // A count of 8 means the feed has arrived. Position 7 is the last row, and it must be
        // scrolled to before Robolectric binds a view holder for it.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.scrollToPosition(7);
        AppTest.waitFor(() -> list.findViewHolderForAdapterPosition(7) != null);
        View row = list.findViewHolderForAdapterPosition(7).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.tj_item_news_lin).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tj_item_video_lin).getVisibility());
        assertEquals("老年人运动要适度，推荐这几种方式", ((TextView) row.findViewById(R.id.tj_item_news_bt)).getText().toString());
    }

    /**
     * Asks user_myjf for the uid and returns data.integral as a string. Any failure, including a
     * missing field, is rethrown unchecked, so the method can be called inside waitFor lambdas.
     */
    private static String points(String uid) {
        try {
            JsonObject answer = AppTest.post("user_myjf", "uid", uid);
            return answer.getAsJsonObject("data").get("integral").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
