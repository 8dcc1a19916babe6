// Stand-in for the consent SDK's "consent info update failed" listener.
package h5;

public interface b_2 {
}
