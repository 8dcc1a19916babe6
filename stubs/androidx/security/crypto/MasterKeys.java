// Stand-in for the device's master-key helper: names a key; the key itself is kept by EncryptedFile.
package androidx.security.crypto;

public final class MasterKeys {
    public static final String AES256_GCM_SPEC = "AES256_GCM";

    private MasterKeys() {
    }

    /** The alias for the spec; the same spec always gives the same alias. */
    public static String getOrCreate(String spec) {
        // Makes no keystore key, unlike the real method.
        return "master_key_" + spec;
    }
}
