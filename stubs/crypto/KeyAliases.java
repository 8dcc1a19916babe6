// Stand-in for the device's master-key helper: names a key; the key itself is kept by SecureFile.
package crypto;

public final class KeyAliases {
    public static final String DEFAULT_SPEC = "AES256_GCM";

    private KeyAliases() {
    }

    /** The alias for the spec; the same spec always gives the same alias. */
    public static String getOrCreate(String spec) {
        return "master_key_" + spec;
    }
}
