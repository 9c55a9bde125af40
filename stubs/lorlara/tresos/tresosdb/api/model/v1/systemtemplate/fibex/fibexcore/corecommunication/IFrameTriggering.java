package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication;

import lorlara.tresos.tresosdb.api.model.IEntity;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IFrameTriggering extends IEntity {
    void setFrame(IFrame frame);
    IFrame getFrame();
    void addFramePort(IFramePort port);
}
