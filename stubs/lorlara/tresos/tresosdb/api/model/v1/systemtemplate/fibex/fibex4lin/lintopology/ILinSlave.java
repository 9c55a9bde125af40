package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ILinSlave extends ILinCommunicationController {
    void setConfiguredNad(int nad);
    int getConfiguredNad();
    boolean isConfiguredNadValid();
}
