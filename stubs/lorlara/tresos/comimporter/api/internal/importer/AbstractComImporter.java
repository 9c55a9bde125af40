package lorlara.tresos.comimporter.api.internal.importer;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParserFactory;
import lorlara.tresos.comimporter.importer.ComImporterTemplateAddition;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.parser.ParserFactoryRegistry;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.internal.licprot.Feature;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.TresosDB;

import java.util.Arrays;

import org.eclipse.core.runtime.IProgressMonitor;

/** Stand-in for the host's base of template importers. */
public abstract class AbstractComImporter {
    private ConfigurationProject m_project;
    private ImporterExporterTemplate m_template;

    public void init(ConfigurationProject project, ImporterExporterTemplate template, OperationStatus status) {
        m_project = project;
        m_template = template;
    }

    public ConfigurationProject getConfigurationProject() {
        return m_project;
    }

    protected ComImporterTemplateAddition getComImporterTemplateAddition(OperationStatus status) {
        return new ComImporterTemplateAddition(m_template);
    }

    /**
     * Imports the resource, only when the licence grants getFeature(): through the registered parser
     * factory of getParserContentType(), with getParserOptions.
     * @return the imported model, or null with the reason in the status
     */
    public TresosDB importResource(AbstractResource resource, IProgressMonitor monitor, OperationStatus status) {
        if (!getFeature().isLicensed(status)) {
            status.addStatus(new OperationStatus("LICENSE_REFUSED", OperationStatus.ERROR, new Object[] { getFeature() }, false));
            return null;
        }
        for (Object factory : ParserFactoryRegistry.getFactoryInstances()) {
            if (factory instanceof AbstractComParserFactory && Arrays.stream(((AbstractComParserFactory)factory).getSupportedContentTypes())
                    .anyMatch(type -> type.getType().equals(getParserContentType().getType()))) {
                final AbstractComParserOptions options = getParserOptions(status);
                return status.isOk() ? ((AbstractComParserFactory)factory).createParser(resource).parse(options, monitor, status) : null;
            }
        }
        status.addStatus(new OperationStatus("NO_PARSER", OperationStatus.ERROR, new Object[] { getParserContentType() }, false));
        return null;
    }

    protected abstract ContentType getParserContentType();

    protected abstract AbstractComParserOptions getParserOptions(OperationStatus status);

    protected abstract Feature getFeature();
}
