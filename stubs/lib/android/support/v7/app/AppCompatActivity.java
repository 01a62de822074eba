/*
 * Stand-in for appcompat-v7's AppCompatActivity (the served appcompat-v7 needs
 * android.arch.lifecycle:runtime, which is not served). A plain Activity whose support action bar
 * is the platform one.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

/**
 * getSupportActionBar gives the platform ActionBar here. Appcompat returns its own support
 * ActionBar type.
 */
public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
