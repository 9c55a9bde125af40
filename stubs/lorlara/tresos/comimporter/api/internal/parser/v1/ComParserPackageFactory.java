package lorlara.tresos.comimporter.api.internal.parser.v1;

import lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host's sub-packages of an import's top package, each made once when first asked for. */
public class ComParserPackageFactory {
    private final IARPackage m_topPackage;
    private final TresosDBFactory m_factory;
    private final Map<String, IARPackage> m_packages = new HashMap<>();

    public ComParserPackageFactory(IARPackage topPackage, TresosDBFactory factory) {
        m_topPackage = topPackage;
        m_factory = factory;
    }

    private IARPackage getPackage(String name) {
        return m_packages.computeIfAbsent(name, key -> {
            final IARPackage pkg = m_factory.createARPackage(key);
            m_topPackage.addSubPackage(pkg);
            return pkg;
        });
    }

    public IARPackage getClusterPkg() {
        return getPackage("Clusters");
    }

    public IARPackage getEcuInstPkg() {
        return getPackage("EcuInstances");
    }

    public IARPackage getFramePkg() {
        return getPackage("Frames");
    }

    public IARPackage getPduPkg() {
        return getPackage("Pdus");
    }

    public IARPackage getSysSignalPkg() {
        return getPackage("SystemSignals");
    }

    public IARPackage getISignalPkg() {
        return getPackage("ISignals");
    }

    public IARPackage getCompuMethodPkg() {
        return getPackage("CompuMethods");
    }

    public IARPackage getUnitPkg() {
        return getPackage("Units");
    }

    public IARPackage getDataTypePkg() {
        return getPackage("DataTypes");
    }
}
