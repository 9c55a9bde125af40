package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication;

import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IFrameTriggering;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ILinFrameTriggering extends IFrameTriggering {
    void setChecksumType(LinChecksumType type);
    void setIdentifier(int identifier);
    void addRelativelyScheduledTiming(IRelativelyScheduledTiming timing);
}
