package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IFrameTriggering;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IIPduTriggering;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IISignalTriggering;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IPhysicalChannel extends IEntity {
    void addFrameTriggerings(IFrameTriggering triggering);
    void addIPduTriggering(IIPduTriggering triggering);
    void addISignalTriggering(IISignalTriggering triggering);
}
