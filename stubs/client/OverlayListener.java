// Stand-in for the ads SDK's overlay listener: told when an ad overlay opens.
package client;

public interface OverlayListener {
    void onOverlayOpened();
}
