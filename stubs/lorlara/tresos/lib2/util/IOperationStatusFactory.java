package lorlara.tresos.lib2.util;

import java.util.Date;

/** Stand-in for the host's factory of a plug-in's operation statuses. */
public interface IOperationStatusFactory<T extends OperationStatus> {
    T newStatus(String code, Object[] params);

    T newStatus(String code, Object[] params, Date timestamp);
}
