/*
 * Shows the activity_rl_test layout and does nothing else; it has no fields, listeners or data
 * loading.
 */
package viewshow;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.stone.Advine.R;

public class RlTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rl_test);
    }
}
