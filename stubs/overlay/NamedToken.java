// Stand-in for the coroutines library's named marker objects: a kind code and a name.
package overlay;

public final class NamedToken {
    public final int kind;
    public final String name;

    public NamedToken(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
