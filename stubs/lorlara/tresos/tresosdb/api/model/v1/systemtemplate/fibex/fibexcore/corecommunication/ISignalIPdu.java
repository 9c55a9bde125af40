package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ISignalIPdu extends IPdu {
    void addSignalToPduMapping(IISignalToIPduMapping mapping);
}
