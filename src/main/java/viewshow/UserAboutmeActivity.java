/*
 * A BaseActivity page whose layout id subclasses swap. initview looks up page_back, so every
 * layout used with this class needs a view of that id.
 */
package viewshow;

import base.BaseActivity;

import com.stone.Advine.R;

/**
 * About the app: a plain page of text with a back control.
 */
public class UserAboutmeActivity extends BaseActivity {

    @Override
    protected int initlayout() {
        return R.layout.activity_user_aboutme;
    }

    @Override
    protected void initview() {
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initdata() {

    }
}
