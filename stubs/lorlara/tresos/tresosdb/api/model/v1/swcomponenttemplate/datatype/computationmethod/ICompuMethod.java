package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ICompuMethod extends IEntity {
    void setARPackage(IARPackage pkg);
    void setCategory(String category);
    void setCompuInternalToPhys(ICompu compu);
}
