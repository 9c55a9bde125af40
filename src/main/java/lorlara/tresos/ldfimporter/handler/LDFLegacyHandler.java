/*
 * Exposes the LDF importer to the command line: it extends the inherited parser option
 * descriptions with the LDF package-name option, builds parser options from system properties, and
 * declares the four LDF content types it reads. It offers no writer options.
 */
package lorlara.tresos.ldfimporter.handler;

import lorlara.tresos.comimporter.api.internal.handler.AbstractComLegacyHandler;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.ldfimporter.generated.nls.LdfImporterNLS;
import lorlara.tresos.ldfimporter.parser.LDFParser;
import lorlara.tresos.ldfimporter.parser.LDFParserOptions;
import lorlara.tresos.lib2.util.OperationStatus;

import java.util.Map;

/**
 * Command line handler for LDF importer. Based on {@link AbstractComLegacyHandler}.
 * 
 */
public class LDFLegacyHandler extends AbstractComLegacyHandler {

    @SuppressWarnings("hiding")
    @Override
    public Map<String/* optionKey */, String/* optionDescription */> getParserOptionDescriptions() {
        // The inherited map is extended in place, so the LDF key is added beside the base options,
        // and it would replace a base entry with the same key.
        final Map<String, String> options = super.getParserOptionDescriptions();
        options.put(LDFParserOptions.COMMANDLINE_OPTION_PACKAGE_NAME_LDF, LdfImporterNLS.TXT_PARSER_OPTION_PACKAGE_NAME_LDF());
        return options;
    }

    @Override
    protected AbstractComParserOptions createParserOptions(URI sourceURI, OperationStatus status) {
        // The source URI is not consulted; the options come from system properties, and the
        // private constructor validates them into status.
        return LDFParserOptions.createFromSystemProperties(status);
    }

    @Override
    public ContentType[] getReadableContentTypes() {
        return new ContentType[] { LDFParser.CONTENT_TYPE_LDF, LDFParser.CONTENT_TYPE_LDF20, LDFParser.CONTENT_TYPE_LDF21, LDFParser.CONTENT_TYPE_LDF22 };
    }

    @Override
    public Map<String/* optionKey */, String/* optionValue */> getWriterOptions(boolean overrideFiles) {
        /* No writer options available for this handler */
        return null;
    }
}
