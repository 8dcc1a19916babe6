// Stand-in for the consent SDK's provider: c() hands out the object it provides.
package s3;

public interface c1_2 {
    Object c();
}
