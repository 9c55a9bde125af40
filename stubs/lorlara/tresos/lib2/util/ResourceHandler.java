package lorlara.tresos.lib2.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/** Stand-in for the host's registry of resource bundles, by name. */
public final class ResourceHandler {
    private static final Map<String, String> BASE_NAMES = new HashMap<>();
    private static final Map<String, ClassLoader> LOADERS = new HashMap<>();

    private ResourceHandler() {
    }

    public static synchronized void registerResourceBundle(String name, String baseName, ClassLoader loader) {
        BASE_NAMES.put(name, baseName);
        LOADERS.put(name, loader);
    }

    /** @return the bundle registered under the name, for the default locale or untranslated; null if none */
    public static synchronized ResourceBundle getBundle(String name, boolean untranslated) {
        if (!BASE_NAMES.containsKey(name)) {
            return null;
        }
        return ResourceBundle.getBundle(BASE_NAMES.get(name), untranslated ? Locale.ROOT : Locale.getDefault(), LOADERS.get(name));
    }
}
