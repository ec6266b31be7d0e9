package viewshow;

import base.BaseActivity;

import com.stone.Advine.R;

/**
 * The user agreement: a plain page of text with a back control.
 */
public class UseryhxyActivity extends BaseActivity {

    @Override
    protected int initlayout() {
        return R.layout.activity_useryhxy;
    }

    @Override
    protected void initview() {
        findViewById(R.id.page_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initdata() {

    }
}
