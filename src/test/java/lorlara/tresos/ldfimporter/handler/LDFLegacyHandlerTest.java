/*
 * Tests LDFLegacyHandler as the command-line entry point. It reports the option keys and content
 * types it handles, and it turns the packageLDF system property into the parser options that
 * choose the package the parsed system is written into. importSample runs those options through a
 * parser over example/lin20.ldf and returns the system path. The tests set the property between
 * calls to see the package change.
 */
package lorlara.tresos.ldfimporter.handler;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParser;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.StreamResource;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.ldfimporter.parser.LDFParserFactory;
import lorlara.tresos.lib2.util.OperationStatus;

/**
 * Imports as the host's command line does: options from the system properties.
 */
class LDFLegacyHandlerTest {

    private final LDFLegacyHandler handler = new LDFLegacyHandler();

    @AfterEach
    void clearProperty() {
        // System properties belong to the whole JVM, so packageLDF is cleared after each test;
        // otherwise one test's package name would leak into the next.
        System.clearProperty("packageLDF");
    }

    private String importSample(OperationStatus status) {
        // The options are built anew on each call, so a property set since the previous call takes
        // effect.
        final AbstractComParserOptions options = handler.getParserOptions(new URI("example/lin20.ldf"), status);
        final AbstractComParser parser = LDFParserFactory.getInstance().createParser(new StreamResource(new File("example/lin20.ldf")));
        // The parse result goes straight into getImportedSystemPath; both calls add their messages
        // to the caller's status.
        return parser.getImportedSystemPath(parser.parse(options, new NullProgressMonitor(), status), status);
    }

    @Test
    void importsIntoThePackageNamedOnTheCommandLine() {
        assertEquals(Map.of("packageLDF", "Name of the AUTOSAR package that the LDF import fills"), handler.getParserOptionDescriptions());
        assertArrayEquals(new String[] { "ldf", "ldf:2.0", "ldf:2.1", "ldf:2.2" },
                Arrays.stream(handler.getReadableContentTypes()).map(type -> type.getType()).toArray());

        final OperationStatus status = new OperationStatus();
        // With no property set, the package is LDFImport.
        assertEquals("/LDFImport/LinSystem", importSample(status));
        System.setProperty("packageLDF", "LinBody");
        assertEquals("/LinBody/LinSystem", importSample(status));
        // Both imports add to one status, so an empty string means neither of them produced a
        // message.
        assertEquals("", status.toString());
    }

    @Test
    void packageNameThatIsNoShortNameStopsTheImport() {
        System.setProperty("packageLDF", "Lin Body");
        final OperationStatus status = new OperationStatus();
        final AbstractComParserOptions options = handler.getParserOptions(new URI("example/lin20.ldf"), status);
        assertNull(LDFParserFactory.getInstance().createParser(new StreamResource(new File("example/lin20.ldf"))).parse(options, new NullProgressMonitor(), status));
        // The space makes the name invalid: parse returns null and reports the name exactly as it
        // was given.
        assertEquals("ERROR INVALID_PACKAGE_NAME: Lin Body\n", status.toString());
    }
}
