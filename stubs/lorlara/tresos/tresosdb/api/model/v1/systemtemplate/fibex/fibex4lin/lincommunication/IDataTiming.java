package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IDataTiming extends IRelativelyScheduledTiming {
    void setFreeFormat(IFreeFormat freeFormat);
}
