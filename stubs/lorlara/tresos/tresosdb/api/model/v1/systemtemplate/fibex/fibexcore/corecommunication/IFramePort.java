package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication;

import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology.ICommConnectorPort;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IFramePort extends ICommConnectorPort {
}
