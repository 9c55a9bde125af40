package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology;

import lorlara.tresos.tresosdb.api.model.IEntity;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ILinCommunicationController extends IEntity {
    void setProtocolVersion(String version);
}
