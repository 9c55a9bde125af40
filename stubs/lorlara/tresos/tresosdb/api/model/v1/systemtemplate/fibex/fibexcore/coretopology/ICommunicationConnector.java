package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinCommunicationController;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ICommunicationConnector extends IEntity {
    void setCommController(ILinCommunicationController controller);
    IEntity getCommController();
    void setChannel(IPhysicalChannel channel);
    void addEcuCommPortInstance(ICommConnectorPort port);
}
