package lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IDatatype;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IARPackage extends IEntity {
    void addSubPackage(IARPackage pkg);
    void setARPackage(IARPackage pkg);
    void addDatatype(IDatatype datatype);
}
