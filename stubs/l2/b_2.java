// Stand-in for the ads SDK's set-up listener: told once set-up has finished.
package l2;

public interface b_2 {
    void a();
}
