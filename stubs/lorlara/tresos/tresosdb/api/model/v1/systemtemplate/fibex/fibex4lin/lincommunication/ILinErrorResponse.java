package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinSlave;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ILinErrorResponse extends IEntity {
    void setLinSlave(ILinSlave slave);
    void setResponseErrorPosition(int position);
    void setFrameTriggering(ILinFrameTriggering triggering);
}
