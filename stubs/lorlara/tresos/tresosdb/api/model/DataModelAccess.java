package lorlara.tresos.tresosdb.api.model;

import lorlara.tresos.datamodel2.asc.classmodel.IIdentifiableClassEntity;

/** Stand-in for the host's model access helpers. */
public final class DataModelAccess {
    private DataModelAccess() {
    }

    /** @return the AUTOSAR path of the element, such as /Package/Sub/Name */
    public static String getASPath(IEntity entity) {
        return ((IIdentifiableClassEntity)entity).modelGetAsPath();
    }
}
