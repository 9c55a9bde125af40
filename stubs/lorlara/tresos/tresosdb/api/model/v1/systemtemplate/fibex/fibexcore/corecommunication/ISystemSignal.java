/*
 * Declares setters for a signal's package, length, datatype and initial value.
 */
package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IPrimitiveSpecification;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IDatatype;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ISystemSignal extends IEntity {
    void setARPackage(IARPackage pkg);
    void setLength(int length);
    void setDataType(IDatatype type);
    void setInitValue(IPrimitiveSpecification value);
}
