/*
 * Keeps UserAboutmeActivity's back control and swaps only the layout, which must contain
 * page_back.
 */
package viewshow;

import com.stone.Advine.R;

/**
 * The user agreement: a plain page of text with a back control.
 */
public class UseryhxyActivity extends UserAboutmeActivity {

    @Override
    protected int initlayout() {
        return R.layout.activity_useryhxy;
    }
}
