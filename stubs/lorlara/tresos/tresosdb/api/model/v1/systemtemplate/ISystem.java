/*
 * Declares the system's package setter and adders for clusters, ECU instances, frames, PDUs and
 * signals.
 */
package lorlara.tresos.tresosdb.api.model.v1.systemtemplate;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinCluster;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IFrame;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IISignal;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IPdu;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology.IEcuInstance;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ISystem extends IEntity {
    void setARPackage(IARPackage pkg);
    void addCommunicationCluster(ILinCluster cluster);
    void addEcuInstance(IEcuInstance ecu);
    void addFrame(IFrame frame);
    void addPdu(IPdu pdu);
    void addISignal(IISignal signal);
}
