// Stand-in for the consent SDK's "form loaded" listener.
package h5;

import s3.l_2;

public interface g_2 {
    void a(l_2 form);
}
