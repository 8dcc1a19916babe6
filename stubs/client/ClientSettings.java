// Stand-in for the ads SDK's client settings: the flag values read by the app, each false until set.
package client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        public Object get(String key) {
            return values.getOrDefault(key, Boolean.FALSE);
        }
    }
}
