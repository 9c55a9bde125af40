package lorlara.tresos.lib2.util;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the host's file helpers. */
public final class Files {
    private Files() {
    }

    /** Closes the stream, if any; a failure to close is ignored. */
    public static void close(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        }
        catch (IOException e) {
            // nothing left to do with a stream that cannot be closed
        }
    }
}
