package lorlara.tresos.tresosdb.api.internal.model;

import lorlara.tresos.datamodel2.asc.classmodel.IIdentifiableClassEntity;
import lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the host's model: one generic element behind every model interface. It keeps its
 * short name, custom attributes and every value set or added on it: setX stores X, addX appends to
 * the list X, getX and isX read it back, isXValid tells whether X is set and setXInvalid clears it.
 * An element set or added on another one while it has no owner yet belongs to that one. A setter
 * naming the element's container makes the reference two-way as in the host: the container lists
 * the element under the inverse name and owns it.
 */
public final class ModelElement implements InvocationHandler {
    /** container setters whose inverse name is not written in the setter as "...OfInverse" */
    private static final Map<String, String> CONTAINER_SETTERS = Map.of("setARPackage", "Element", "setCompuScale", "CompuRationalCoeffs",
            "setCompu", "CompuScale", "setLinSlave", "LinErrorResponse", "setScheduleTable", "TableEntry", "setPrimitiveType", "SwDataDefProps");
    private static final Pattern INVERSE_IN_NAME = Pattern.compile("set.+Of([A-Z]\\w*)");

    private final Class<?> m_type;
    private final String m_shortName;
    private final Map<String, Object> m_values = new LinkedHashMap<>();
    private final Map<String, String> m_customAttributes = new LinkedHashMap<>();
    private Object m_self;
    private ModelElement m_owner;

    private ModelElement(Class<?> type, String shortName) {
        m_type = type;
        m_shortName = shortName;
    }

    /** @return a new element of the model type with the given short name (null for none) */
    public static <T> T create(Class<T> type, String shortName) {
        final ModelElement element = new ModelElement(type, shortName);
        element.m_self = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type, IIdentifiableClassEntity.class }, element);
        return type.cast(element.m_self);
    }

    /** @return the factory whose createX methods make elements of type IX */
    public static TresosDBFactory newFactory() {
        return (TresosDBFactory)Proxy.newProxyInstance(TresosDBFactory.class.getClassLoader(), new Class<?>[] { TresosDBFactory.class },
                (proxy, method, args) -> create(method.getReturnType(), args == null ? null : (String)args[0]));
    }

    /** @return the element behind a model object, or null for any other value */
    public static ModelElement of(Object value) {
        if (value != null && Proxy.isProxyClass(value.getClass()) && Proxy.getInvocationHandler(value) instanceof ModelElement) {
            return (ModelElement)Proxy.getInvocationHandler(value);
        }
        return null;
    }

    /** @return the first element of the given type owned, directly or deeper, by the given one */
    public static <T> T findFirst(Object root, Class<T> type) {
        final ModelElement parent = of(root);
        for (Object value : parent.m_values.values()) {
            for (Object item : value instanceof List ? (List<?>)value : Collections.singletonList(value)) {
                final ModelElement child = of(item);
                if (child != null && child.m_owner == parent) {
                    final T found = type.isInstance(item) ? type.cast(item) : findFirst(item, type);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** @return a copy of this element's values and custom attributes under another short name */
    @SuppressWarnings("unchecked")
    public <T> T copy(String shortName) {
        final T copy = (T)create(m_type, shortName);
        final ModelElement element = of(copy);
        m_values.forEach((feature, value) -> element.m_values.put(feature, value instanceof List ? new ArrayList<>((List<?>)value) : value));
        element.m_customAttributes.putAll(m_customAttributes);
        return copy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        final String name = method.getName();
        final Object arg = args == null ? null : args[0];
        switch (name) {
            case "getShortName":
                return m_shortName;
            case "setCustomAttribute":
                m_customAttributes.put((String)args[0], (String)args[1]);
                return null;
            case "getCustomAttribute":
                return m_customAttributes.get(arg);
            case "modelGetAsPath":
                return getPath();
            case "equals":
                return proxy == arg;
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return getKind() + " " + getPath();
            default:
                break;
        }
        if (name.startsWith("is") && name.endsWith("Valid")) {
            return m_values.containsKey(name.substring(2, name.length() - 5));
        }
        if (name.startsWith("set") && name.endsWith("Invalid") && args == null) {
            m_values.remove(name.substring(3, name.length() - 7));
            return null;
        }
        final String feature = name.substring(name.startsWith("is") ? 2 : 3);
        if (name.startsWith("get") || name.startsWith("is")) {
            final Object value = m_values.get(feature);
            if (value == null && method.getReturnType().isPrimitive()) {
                return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
            }
            return value;
        }
        final ModelElement target = of(arg);
        final Matcher inverse = INVERSE_IN_NAME.matcher(name);
        if (target != null && (inverse.matches() || CONTAINER_SETTERS.containsKey(name))) {
            String inverseName = inverse.matches() ? inverse.group(1) : CONTAINER_SETTERS.get(name);
            if (m_self instanceof IARPackage && name.equals("setARPackage")) {
                inverseName = "SubPackage";
            }
            target.addValue(inverseName, m_self);
            m_owner = target;
            return null;
        }
        if (target != null && target.m_owner == null) {
            target.m_owner = this;
        }
        if (name.startsWith("add")) {
            addValue(feature, arg);
        }
        else {
            m_values.put(feature, arg);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private void addValue(String feature, Object value) {
        final List<Object> list = (List<Object>)m_values.computeIfAbsent(feature, key -> new ArrayList<>());
        if (of(value) == null || !list.contains(value)) {
            list.add(value);
        }
    }

    private String getKind() {
        return m_type.getSimpleName().substring(1);
    }

    /** The path runs through the owners; an element without a short name is named by where it is held. */
    private String getPath() {
        if (m_owner == null) {
            return m_shortName == null ? "" : "/" + m_shortName;
        }
        String segment = m_shortName;
        if (segment == null) {
            for (Map.Entry<String, Object> entry : m_owner.m_values.entrySet()) {
                if (entry.getValue() == m_self) {
                    segment = entry.getKey();
                }
                else if (entry.getValue() instanceof List && ((List<?>)entry.getValue()).contains(m_self)) {
                    segment = entry.getKey() + "[" + ((List<?>)entry.getValue()).indexOf(m_self) + "]";
                }
            }
        }
        return m_owner.getPath() + "/" + segment;
    }

    /** @return this element and what it owns as indented text; references are written as paths */
    public String toText() {
        final StringBuilder text = new StringBuilder(getKind()).append('\n');
        write(text, "  ");
        return text.toString();
    }

    private void write(StringBuilder text, String indent) {
        m_customAttributes.forEach((key, value) -> text.append(indent).append('@').append(key).append(" = ").append(value).append('\n'));
        m_values.forEach((feature, value) -> {
            if (value instanceof List && !((List<?>)value).isEmpty() && of(((List<?>)value).get(0)) != null) {
                ((List<?>)value).forEach(item -> writeValue(text, indent, feature, item));
            }
            else {
                writeValue(text, indent, feature, value);
            }
        });
    }

    private void writeValue(StringBuilder text, String indent, String feature, Object value) {
        final ModelElement element = of(value);
        text.append(indent).append(feature);
        if (element == null) {
            text.append(" = ").append(value).append('\n');
        }
        else if (element.m_owner == this) {
            text.append(": ").append(element.getKind()).append(element.m_shortName == null ? "" : " " + element.m_shortName).append('\n');
            element.write(text, indent + "  ");
        }
        else {
            text.append(" -> ").append(element.getPath()).append('\n');
        }
    }
}
