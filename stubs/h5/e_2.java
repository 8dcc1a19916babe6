// Stand-in for the consent SDK's form error.
package h5;

public final class e_2 {
}
