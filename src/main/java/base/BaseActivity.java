/*
 * Fixes the set-up order for screens: the layout is set before initview so its views can be found,
 * and initdata runs last so the views it wires already exist.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: shows the layout from initlayout, then finds its views in initview
 * and wires them in initdata.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initlayout());
        initview();
        initdata();
    }

    protected abstract int initlayout();

    protected abstract void initview();

    protected abstract void initdata();
}
