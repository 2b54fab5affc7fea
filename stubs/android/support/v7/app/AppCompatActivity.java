// Stand-in for appcompat-v7's AppCompatActivity, which no registry reached here serves:
// a plain Activity, since the screens call only Activity's own members.
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike appcompat.
 */
public class AppCompatActivity extends Activity {
}
