/*
 * Runs LDFImporter as a template import does: init with a project and a template, then
 * importResource on example/lin20.ldf, with the results checked in the registry and in the status.
 */
package lorlara.tresos.ldfimporter.importer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Properties;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;

import lorlara.tresos.comimporter.api.internal.attributemapper.AttributeMapperRegistry;
import lorlara.tresos.datamodel2.resource.StreamResource;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.lib2.util.OperationStatus;

/**
 * Imports as the host's template import does.
 */
class LDFImporterTest {

    @Test
    void templateImportRegistersMappersAndStopsAtTheLicence() {
        final OperationStatus status = new OperationStatus();
        final LDFImporter importer = new LDFImporter();
        importer.init(new ConfigurationProject("LinProject", new String[] { "SystemModel" }), new ImporterExporterTemplate("LdfTemplate", new Properties()), status);
        // init registers the attribute mappers under the key of project name, content type ldf and
        // template name.
        assertTrue(AttributeMapperRegistry.isRegistered("LinProject", "ldf", "LdfTemplate"));

        // The same file parses without errors through the parser factory, yet the importer returns
        // null here. It leaves a single LICENSE_REFUSED error naming the IMPORTER_LDF feature.
        assertNull(importer.importResource(new StreamResource(new File("example/lin20.ldf")), new NullProgressMonitor(), status));
        assertEquals("ERROR LICENSE_REFUSED: IMPORTER_LDF\n", status.toString());
    }
}
