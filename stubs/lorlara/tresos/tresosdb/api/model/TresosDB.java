package lorlara.tresos.tresosdb.api.model;

import lorlara.tresos.tresosdb.api.internal.model.ModelElement;
import lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IAUTOSAR;

/** Stand-in for the host's model database: one AUTOSAR root and what is built below it. */
public final class TresosDB {
    private final IAUTOSAR m_root;

    private TresosDB(TresosDBFactory factory) {
        m_root = factory.createAUTOSAR();
    }

    public static TresosDB newTresosDB(TresosDBFactory factory) {
        return new TresosDB(factory);
    }

    /** @return the model's root, the only type this database loads */
    public <T> T load(Class<T> rootType) {
        return rootType.cast(m_root);
    }

    /** @return the whole model as indented text, from the AUTOSAR root */
    @Override
    public String toString() {
        return ModelElement.of(m_root).toText();
    }
}
