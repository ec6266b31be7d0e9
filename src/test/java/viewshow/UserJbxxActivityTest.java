/*
 * A Robolectric test fills in a newly created user's basic info on UserJbxxActivity. It picks the
 * name, sex, birthday, birthplace and an avatar, then saves. The uid is stored before the screen
 * is built, as a login would leave it. Every step is checked on the screen, and the saved result
 * is checked again on the server through profile(uid). find searches a dialog's view tree for the
 * date picker and for the 确定 buttons, which have no ids the test uses.
 */
package viewshow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.ImagePickerActivity;
import com.stone.Advine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import support.AppTest;
import support.Users;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user fills the basic info: avatar, name, birthday, birthplace. */
@RunWith(RobolectricTestRunner.class)
public class UserJbxxActivityTest {

    @Test
    public void newUserFillsAndSavesBasicInfo() throws Exception {
        AppTest.server();
        AppTest.freshApp();
        String uid = Users.create("13900000401");
        // The uid and the "qx" flag are stored directly, in place of a login, before the screen is
        // built.
        SPUtils.getInstance().put("uid", uid);
        SPUtils.getInstance().put("qx", true);
        UserJbxxActivity activity = Robolectric.setupActivity(UserJbxxActivity.class);
        // Leaving while the info is empty is refused with a toast, and the screen stays open.
        activity.findViewById(R.id.jbxx_rel_back).performClick();
        assertEquals("请填写基本信息!", AppTest.toastText());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.user_jbxx_name)).setText("小明");
        activity.findViewById(R.id.rab_woman).performClick();
        activity.findViewById(R.id.user_jbxx_sr).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so updateDate(1995, 5, 20) is expected to show as
        // 1995-06-20.
        find(picker.getWindow().getDecorView(), DatePicker.class, null).updateDate(1995, 5, 20);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("1995-06-20", ((TextView) activity.findViewById(R.id.user_jbxx_sr)).getText().toString());
        activity.findViewById(R.id.user_jbxx_csd).performClick();
        // The place picker is confirmed without changes, so its first selection is taken. It is
        // saved as a three-item JSON array, as checked at the end.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("河南省-郑州市-金水区", ((TextView) activity.findViewById(R.id.user_jbxx_csd)).getText().toString());

        File image = File.createTempFile("avatar", ".png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        // The bytes are written to a temporary file so the uploaded avatar can be compared byte
        // for byte with what the server later serves.
        Files.write(image.toPath(), png);
        activity.findViewById(R.id.user_jbxx_tx).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Delivers the picker's result by hand, as a "selectItems" list holding the one file path.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Arrays.asList(image.getPath()))));
        // Uploading is asynchronous, so the test polls the server until the profile's headimg
        // points at this user's avatar path.
        AppTest.waitFor(() -> profile(uid).get("headimg").getAsString().contains("avatar/" + uid));
        Request served = new Request.Builder().url(profile(uid).get("headimg").getAsString()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(served).execute()) {
            // The served bytes must equal the written file exactly, which shows the upload kept
            // the file unchanged.
            assertArrayEquals(png, response.body().bytes());
        }

        activity.findViewById(R.id.user_jbxx_bc).performClick();
        AppTest.waitFor(activity::isFinishing);
        // Saving finishes the screen with IsGG set to true in the result intent.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("IsGG", false));
        assertFalse(SPUtils.getInstance().getString("isisiishav").isEmpty());
        JsonObject saved = profile(uid);
        assertEquals("小明", saved.get("username").getAsString());
        // The woman option is saved as sex 0.
        assertEquals(0, saved.get("sex").getAsInt());
        assertEquals("1995-06-20", saved.get("birth_date").getAsString());
        assertEquals("[\"河南省\",\"郑州市\",\"金水区\"]", saved.get("birth_dz").toString());
    }

    /**
     * Wraps the checked exception in an unchecked one, so the method can be called from the
     * waitFor lambda.
     */
    private static JsonObject profile(String uid) {
        try {
            return AppTest.post("user_getxx", "uid", uid).getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Searches the view tree depth first and returns the first view of the type whose text
     * matches, or null if none does. A non-null text casts each match to TextView, so it only
     * works with TextView types.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
