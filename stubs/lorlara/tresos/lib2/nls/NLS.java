package lorlara.tresos.lib2.nls;

import lorlara.tresos.lib2.util.ResourceHandler;

/** Stand-in for the host's text lookup in the bundles registered with ResourceHandler. */
public class NLS {
    /** @return the key's text for the default locale */
    public static String getLocalizedMessage(String bundleName, ClassLoader loader, String key) {
        return ResourceHandler.getBundle(bundleName, false).getString(key);
    }

    /** @return the key's untranslated text */
    public static String getMessage(String bundleName, ClassLoader loader, String key) {
        return ResourceHandler.getBundle(bundleName, true).getString(key);
    }
}
