package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IDatatype;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IPrimitiveSpecification extends IEntity {
    void setType(IDatatype type);
}
