/*
 * Stand-in for support-fragment's FragmentActivity, which Glide 3 names (support-fragment needs
 * android.arch.lifecycle, which is not served). The app's screens are plain activities.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
