package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication;

import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinCommunicationController;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IUnassignFrameIdTiming extends IRelativelyScheduledTiming {
    void setAssignedController(ILinCommunicationController controller);
    void setUnassignedFrameTriggering(ILinFrameTriggering triggering);
}
