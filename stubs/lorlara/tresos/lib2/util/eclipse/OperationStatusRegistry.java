package lorlara.tresos.lib2.util.eclipse;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host's registry of status codes: each code's name and severity, per status class. */
public final class OperationStatusRegistry {
    private static final Map<Class<?>, Map<String, String>> NAMES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Integer>> SEVERITIES = new HashMap<>();

    private OperationStatusRegistry() {
    }

    /** @return the code, now registered with its name and severity */
    public static synchronized String register(Class<?> statusClass, String name, String code, int severity) {
        NAMES.computeIfAbsent(statusClass, key -> new HashMap<>()).put(code, name);
        SEVERITIES.computeIfAbsent(statusClass, key -> new HashMap<>()).put(code, severity);
        return code;
    }

    public static synchronized int getSeverity(Class<?> statusClass, String code) {
        return SEVERITIES.get(statusClass).get(code);
    }

    public static synchronized String getName(Class<?> statusClass, String code) {
        return NAMES.get(statusClass).get(code);
    }
}
