package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IISignal extends IEntity {
    void setARPackage(IARPackage pkg);
    void setSystemSignal(ISystemSignal signal);
}
