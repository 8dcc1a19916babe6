// Stand-in for the library's string helper: the string followed by the number.
package androidx.fragment.app;

public final class s0_2 {
    public static String d(String text, int number) {
        return text + number;
    }
}
