package lorlara.tresos.comimporter.api.internal.handler;

import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.lib2.util.OperationStatus;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the host's base of command line import handlers. */
public abstract class AbstractComLegacyHandler {
    /** @return the option keys and their descriptions; the host adds none of its own */
    public Map<String, String> getParserOptionDescriptions() {
        return new LinkedHashMap<>();
    }

    /** @return the parser options for importing the source */
    public AbstractComParserOptions getParserOptions(URI source, OperationStatus status) {
        return createParserOptions(source, status);
    }

    protected abstract AbstractComParserOptions createParserOptions(URI sourceURI, OperationStatus status);

    public abstract ContentType[] getReadableContentTypes();

    public abstract Map<String, String> getWriterOptions(boolean overrideFiles);
}
