package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IConstantSpecification extends IEntity {
    void setARPackage(IARPackage pkg);
    void setValue(IPrimitiveSpecification value);
}
