/*
 * Runs one LDF file, named by the first argument, through three entry points in turn and prints
 * what each produces. First, a parser from the parser factory is given an empty option map.
 * Second, a legacy handler turns system properties into parser options for a fresh parser over the
 * same file. Third, a template importer is initialised with a project and a template before it
 * imports the file. Each stage gets a new OperationStatus, so each printed status covers only its
 * own stage. The single NullProgressMonitor is shared by all three.
 */
package lorlara.tresos.ldfimporter.example;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParser;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.StreamResource;
import lorlara.tresos.datamodel2.resource.URI;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.ldfimporter.handler.LDFLegacyHandler;
import lorlara.tresos.ldfimporter.importer.LDFImporter;
import lorlara.tresos.ldfimporter.parser.LDFParserFactory;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.TresosDB;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Does the host's part for the LDF importer and no more: it drives the plug-in on the LDF file
 * named on the command line, as the host's parser registry, its command line and its template
 * import would.
 */
public final class LdfImportExample {
    private LdfImportExample() {
    }

    public static void main(String[] args) {
        // Only the first argument is read, and it must be the path of the LDF file.
        final File file = new File(args[0]);
        final IProgressMonitor monitor = new NullProgressMonitor();

        System.out.println("== Parser registry: " + file);
        OperationStatus status = new OperationStatus();
        final AbstractComParser parser = LDFParserFactory.getInstance().createParser(new StreamResource(file));
        final TresosDB model = parser.parse(new HashMap<String, String>(), monitor, status);
        // parse returns null when the import stops, as the tests show for licence and syntax
        // errors; only the status is printed then, and it holds the reason.
        if (model != null) {
            System.out.print(model);
            System.out.println("System: " + parser.getImportedSystemPath(model, status));
            // Read after parse: the tests show this path names the master node read from the file,
            // as in /LDFImport/EcuInstances/CEM.
            System.out.println("ECU instance: " + parser.getReaderOptions().getEcuInstancePath());
        }
        System.out.print(status);

        System.out.println("== Command line");
        status = new OperationStatus();
        final LDFLegacyHandler handler = new LDFLegacyHandler();
        // Each option key the handler reads from the system properties is printed as a -D flag
        // together with its description.
        handler.getParserOptionDescriptions().forEach((key, text) -> System.out.println("-D" + key + "=<value>: " + text));
        System.out.println("Reads: " + Arrays.toString(handler.getReadableContentTypes()));
        // The options come from the system properties at this moment; with no packageLDF property
        // the tests show the system landing in package LDFImport.
        final AbstractComParserOptions options = handler.getParserOptions(new URI(file.toURI().toString()), status);
        final AbstractComParser commandLineParser = LDFParserFactory.getInstance().createParser(new StreamResource(file));
        final TresosDB commandLineModel = commandLineParser.parse(options, monitor, status);
        if (commandLineModel != null) {
            System.out.println("Imported into package " + options.getPackageName() + ", system "
                    + commandLineParser.getImportedSystemPath(commandLineModel, status));
        }
        System.out.print(status);

        System.out.println("== Template import");
        status = new OperationStatus();
        final LDFImporter importer = new LDFImporter();
        // init comes before importResource; the tests show that init registers the attribute
        // mappers under the project name, the content type ldf and the template name.
        importer.init(new ConfigurationProject("LinProject", new String[] { "SystemModel" }), new ImporterExporterTemplate("LdfTemplate",
                new Properties()), status);
        // The return value is not used; without the IMPORTER_LDF licence the tests show a null
        // result and a LICENSE_REFUSED error, which the next line prints.
        importer.importResource(new StreamResource(file), monitor, status);
        System.out.print(status);
    }
}
