package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.CommunicationDirectionType;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ICommConnectorPort extends IEntity {
    void setCommunicationDirection(CommunicationDirectionType direction);
}
