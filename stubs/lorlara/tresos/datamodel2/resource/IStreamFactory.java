package lorlara.tresos.datamodel2.resource;

import lorlara.tresos.lib2.util.OperationStatus;

import java.io.InputStream;

/** Stand-in for the host's opener of a resource's content. */
public interface IStreamFactory {
    /** @return the resource's content, or null with the reason in the status */
    InputStream createInputStream(AbstractResource resource, OperationStatus status);
}
