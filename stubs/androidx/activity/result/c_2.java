// Stand-in for the ads SDK's full-screen content callback: clicked (h), dismissed (i), failed to
// show (l), impression (m), shown (o); each does nothing unless overridden.
package androidx.activity.result;

public abstract class c_2 {
    public void h() {
    }

    public void i() {
    }

    public void l() {
    }

    public void m() {
    }

    public void o() {
    }
}
