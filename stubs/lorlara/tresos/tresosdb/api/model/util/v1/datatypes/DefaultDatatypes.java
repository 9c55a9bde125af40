package lorlara.tresos.tresosdb.api.model.util.v1.datatypes;

import lorlara.tresos.tresosdb.api.internal.model.ModelElement;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IAUTOSAR;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IDatatype;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IPrimitiveType;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the host's default datatypes. */
public final class DefaultDatatypes {
    private static final String[] TYPE_NAMES = { "Boolean", "UInt8", "UInt16", "UInt8_n", "Float_with_NaN" };

    private DefaultDatatypes() {
    }

    /** Creates the default primitive types in a top-level package of the model, by name. */
    public static Map<String, IDatatype> create(IAUTOSAR autosar) {
        final IARPackage pkg = ModelElement.create(IARPackage.class, "PlatformTypes");
        autosar.addTopLevelPackage(pkg);
        final Map<String, IDatatype> types = new LinkedHashMap<>();
        for (String name : TYPE_NAMES) {
            final IPrimitiveType type = ModelElement.create(IPrimitiveType.class, name);
            pkg.addDatatype(type);
            types.put(name, type);
        }
        return types;
    }

    /** @return a copy of the datatype under the new name, in no package yet */
    public static IDatatype cloneDataType(IDatatype source, String shortName) {
        return ModelElement.of(source).copy(shortName);
    }
}
