package lorlara.tresos.datamodel2.resource;

import lorlara.tresos.lib2.util.OperationStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Stand-in for the host's resource of a file on disk. */
public class StreamResource extends AbstractResource {
    private final File m_file;

    public StreamResource(File file) {
        m_file = file;
    }

    /** @return the factory that opens the file, and reports one it cannot open */
    public IStreamFactory getStreamFactory() {
        return (resource, status) -> {
            try {
                return new FileInputStream(((StreamResource)resource).m_file);
            }
            catch (IOException e) {
                status.addStatus(new OperationStatus("CANNOT_OPEN_RESOURCE", OperationStatus.ERROR, new Object[] { e.getMessage() }, false));
                return null;
            }
        };
    }
}
