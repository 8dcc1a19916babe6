// Stand-in for the consent form's dismissed listener.
package callback;

public interface RefreshListener {
    void refresh();
}
