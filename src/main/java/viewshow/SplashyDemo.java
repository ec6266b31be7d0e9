/*
 * An Activity subclass with no members, so it adds nothing beyond Activity's own behaviour.
 */
package viewshow;

import android.app.Activity;

public class SplashyDemo extends Activity {

}
