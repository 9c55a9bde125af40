package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinCommunicationController;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IEcuInstance extends IEntity {
    void setARPackage(IARPackage pkg);
    void addConnector(ICommunicationConnector connector);
    void addCommController(ILinCommunicationController controller);
}
