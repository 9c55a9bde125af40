/*
 * Creates LDF parsers for the import framework: the shared instance is obtained from the parser
 * factory registry, each resource gets its own new LDFParser, and the four LDF content types with
 * their extensions are declared as supported. No content type is detected automatically; detection
 * returns null for every file.
 */
package lorlara.tresos.ldfimporter.parser;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParser;
import lorlara.tresos.comimporter.api.internal.parser.AbstractComParserFactory;
import lorlara.tresos.datamodel2.parser.ParserFactoryRegistry;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.ContentTypeWithExtension;
import lorlara.tresos.lib2.util.OperationStatus;

import java.io.File;

/**
 * Factory for LDF parser, based on {@link AbstractComParserFactory}.
 * 
 */
public class LDFParserFactory extends AbstractComParserFactory {

    public static LDFParserFactory getInstance() {
        // The instance comes from the registry by class, not from a constructor call here.
        return ParserFactoryRegistry.getFactoryInstance(LDFParserFactory.class);
    }

    @Override
    protected AbstractComParser createParserInstance(final AbstractResource resource) {
        return new LDFParser(resource);
    }

    @Override
    public ContentTypeWithExtension[] getSupportedContentTypes() {
        return new ContentTypeWithExtension[] { LDFParser.CONTENT_TYPE_LDF, LDFParser.CONTENT_TYPE_LDF20, LDFParser.CONTENT_TYPE_LDF21,
                LDFParser.CONTENT_TYPE_LDF22 };
    }

    @Override
    protected ContentTypeWithExtension doAutodetectContentType(final File file, final ContentType contentType, final OperationStatus status) {
        return null;
    }

}
