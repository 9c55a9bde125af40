package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.commonpatterns.enumerations.ByteOrderEnum;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IISignalToIPduMapping extends IEntity {
    void setStartPosition(int position);
    void setPackingByteOrder(ByteOrderEnum order);
    void setSignal(IISignal signal);
}
