/*
 * Declares a cluster's package, protocol version, speed, physical channels and schedule tables.
 */
package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.ILinScheduleTable;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology.IPhysicalChannel;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ILinCluster extends IEntity {
    void setARPackage(IARPackage pkg);
    void setProtocolVersion(String version);
    void setSpeed(long speed);
    void addPhysicalChannel(IPhysicalChannel channel);
    void addScheduleTable(ILinScheduleTable table);
}
