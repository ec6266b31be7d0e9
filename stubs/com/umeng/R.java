// Stands for the R class of the Umeng SDK (not served), whose app_name the code reads. Working replacement: the app's own resource.
package com.umeng;

/** The resource ids the code reads through the Umeng SDK's R: the app's own. */
public final class R {

    public static final class string {
        public static final int app_name = com.stone.Advine.R.string.app_name;
    }
}
