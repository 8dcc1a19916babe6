// Stand-in for the consent SDK's "form failed to load" listener.
package h5;

public interface f_2 {
    void b(e_2 error);
}
