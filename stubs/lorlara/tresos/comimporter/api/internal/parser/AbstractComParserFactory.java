package lorlara.tresos.comimporter.api.internal.parser;

import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.ContentTypeWithExtension;
import lorlara.tresos.lib2.util.OperationStatus;

import java.io.File;

/** Stand-in for the host's base of parser factories. */
public abstract class AbstractComParserFactory {
    /** @return a new parser for the resource */
    public AbstractComParser createParser(AbstractResource resource) {
        return createParserInstance(resource);
    }

    protected abstract AbstractComParser createParserInstance(AbstractResource resource);

    public abstract ContentTypeWithExtension[] getSupportedContentTypes();

    protected abstract ContentTypeWithExtension doAutodetectContentType(File file, ContentType contentType, OperationStatus status);
}
