package lorlara.tresos.comimporter.api.internal.attributemapper;

import lorlara.tresos.lib2.util.OperationStatus;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the host's attribute mapper registry: it records under which keys mappers were registered. */
public final class AttributeMapperRegistry {
    private static final Set<List<String>> REGISTERED = new LinkedHashSet<>();

    private AttributeMapperRegistry() {
    }

    /** Registers the mappers configured for the project, content type and template. */
    public static synchronized void registerAllMapperInstances(String projectName, String contentType, String templateName, OperationStatus status) {
        REGISTERED.add(Arrays.asList(projectName, contentType, templateName));
    }

    public static synchronized boolean isRegistered(String projectName, String contentType, String templateName) {
        return REGISTERED.contains(Arrays.asList(projectName, contentType, templateName));
    }
}
