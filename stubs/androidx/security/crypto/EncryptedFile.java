// Stand-in for the device's encrypted-file library: Tink streaming AEAD, keyset kept in SharedPreferences.
package androidx.security.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.TinkJsonProtoKeysetFormat;
import com.google.crypto.tink.streamingaead.StreamingAeadConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/** A file whose content is encrypted with the keyset kept under an alias (made on first use). */
public final class EncryptedFile {
    public enum FileEncryptionScheme { AES256_GCM_HKDF_4KB }

    // The keyset store; not the device keystore, which is not here.
    private static final String PREFS = "secure_file_keysets";

    private final File file;
    private final StreamingAead aead;

    private EncryptedFile(File file, StreamingAead aead) {
        this.file = file;
        this.aead = aead;
    }

    public EncryptedFileOutputStream openFileOutput() throws GeneralSecurityException, IOException {
        // Opens over an existing file here; the real library throws IOException when the output
        // file already exists.
        return new EncryptedFileOutputStream(aead.newEncryptingStream(new FileOutputStream(file), associatedData()));
    }

    public EncryptedFileInputStream openFileInput() throws GeneralSecurityException, IOException {
        return new EncryptedFileInputStream(aead.newDecryptingStream(new FileInputStream(file), associatedData()));
    }

    private byte[] associatedData() {
        return file.getName().getBytes(StandardCharsets.UTF_8);
    }

    public static final class EncryptedFileOutputStream extends FilterOutputStream {
        EncryptedFileOutputStream(OutputStream out) {
            super(out);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
        }
    }

    public static final class EncryptedFileInputStream extends FilterInputStream {
        EncryptedFileInputStream(InputStream in) {
            super(in);
        }
    }

    public static final class Builder {
        private final File file;
        private final Context context;
        private final String alias;
        private final FileEncryptionScheme scheme;

        public Builder(File file, Context context, String alias, FileEncryptionScheme scheme) {
            this.file = file;
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.alias = alias;
            this.scheme = scheme;
        }

        public EncryptedFile build() throws GeneralSecurityException {
            return new EncryptedFile(file, keyset().getPrimitive(RegistryConfiguration.get(), StreamingAead.class));
        }

        // Reads the keyset kept under the alias, or makes and keeps a new one.
        private KeysetHandle keyset() throws GeneralSecurityException {
            StreamingAeadConfig.register();
            synchronized (EncryptedFile.class) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String json = prefs.getString(alias, null);
                if (json != null) {
                    return TinkJsonProtoKeysetFormat.parseKeyset(json, RegistryConfiguration.get(), InsecureSecretKeyAccess.get());
                }
                KeysetHandle handle = KeysetHandle.generateNew(KeyTemplates.get(scheme.name()).toParameters(), RegistryConfiguration.get());
                prefs.edit().putString(alias, TinkJsonProtoKeysetFormat.serializeKeyset(handle, RegistryConfiguration.get(), InsecureSecretKeyAccess.get())).commit();
                return handle;
            }
        }
    }
}
