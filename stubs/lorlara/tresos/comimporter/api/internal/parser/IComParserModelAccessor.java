package lorlara.tresos.comimporter.api.internal.parser;

import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.IEntity;

/** Stand-in for the host's read access to an imported model. */
public interface IComParserModelAccessor {
    /** @return the model's first system, or null */
    IEntity getFirstSystem(OperationStatus status);
}
