// Stand-in for AppCompatActivity: a plain framework Activity.
package androidx.appcompat.app;

/**
 * The real AppCompatActivity extends FragmentActivity and checks for an AppCompat theme; this one
 * has no support action bar and no theme check.
 */
public class AppCompatActivity extends android.app.Activity {}
