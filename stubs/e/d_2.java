// Stand-in for AppCompatActivity: a plain framework Activity.
package e;

public class d_2 extends android.app.Activity {}
