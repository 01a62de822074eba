/*
 * Stand-in for support-fragment's Fragment, which Glide 3 names (support-fragment needs
 * android.arch.lifecycle, which is not served). The app uses no support fragments.
 */
package android.support.v4.app;

public class Fragment {
}
