// Stand-in for the consent SDK's "consent info updated" listener.
package h5;

public interface c_2 {
}
