// Stand-in for one of the Pangle download library's activities (plain stand-in: an empty activity the settings name).
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
