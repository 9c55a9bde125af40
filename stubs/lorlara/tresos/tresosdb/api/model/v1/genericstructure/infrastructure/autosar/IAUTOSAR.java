package lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar;

import lorlara.tresos.tresosdb.api.model.IEntity;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IAUTOSAR extends IEntity {
    void addTopLevelPackage(IARPackage pkg);
}
