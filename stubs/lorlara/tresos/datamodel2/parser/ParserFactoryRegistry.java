package lorlara.tresos.datamodel2.parser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the host's registry of parser factories: one instance per factory class. */
public final class ParserFactoryRegistry {
    private static final Map<Class<?>, Object> INSTANCES = new LinkedHashMap<>();

    private ParserFactoryRegistry() {
    }

    public static synchronized <T> T getFactoryInstance(Class<T> factoryClass) {
        return factoryClass.cast(INSTANCES.computeIfAbsent(factoryClass, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** @return the factory instances made so far */
    public static synchronized List<Object> getFactoryInstances() {
        return new ArrayList<>(INSTANCES.values());
    }
}
