/*
 * A process-wide singleton over one private preferences file; the first context passed in fixes
 * the file for the rest of the run.
 */
package net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings file; holds whether the user accepted the privacy agreement.
 */
public class MyPreferences {

    private static final String NAME = "my_preferences";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";
    private static MyPreferences instance;
    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        // Uses the application context, so the singleton keeps no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreferences(context);
        }
        return instance;
    }

    public boolean hasAgreePrivacyAgreement() {
        // Returns false until setAgreePrivacyAgreement stores a value.
        return preferences.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply saves in the background; reads made right after it already see the new value.
        preferences.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
