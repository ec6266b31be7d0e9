/*
 * Reuses UserAboutmeActivity's back handling with its own layout, which must also contain
 * page_back.
 */
package viewshow;

import com.stone.Advine.R;

/**
 * The privacy policy: a plain page of text with a back control.
 */
public class UserYszcActivity extends UserAboutmeActivity {

    @Override
    protected int initlayout() {
        return R.layout.activity_user_yszc;
    }
}
