// Stand-in for the coroutines library's boxed state flag: an immutable boolean.
package state;

public final class StateFlag {
    public final boolean value;

    public StateFlag(boolean value) {
        this.value = value;
    }
}
