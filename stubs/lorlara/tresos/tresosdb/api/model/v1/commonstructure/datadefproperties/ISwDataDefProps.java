/*
 * Declares setters attaching a primitive type, computation method, unit and invalid value.
 */
package lorlara.tresos.tresosdb.api.model.v1.commonstructure.datadefproperties;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IPrimitiveSpecification;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IPrimitiveType;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.units.IUnit;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ISwDataDefProps extends IEntity {
    void setPrimitiveType(IPrimitiveType type);
    void setCompuMethod(ICompuMethod method);
    void setUnit(IUnit unit);
    void setInvalidValue(IPrimitiveSpecification value);
}
