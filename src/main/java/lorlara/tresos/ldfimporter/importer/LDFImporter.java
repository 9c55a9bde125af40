/*
 * Connects the LDF parser to the generic COM import flow. init registers the attribute mappers
 * configured for the current project, the LDF content type and the template name. getParserOptions
 * later reads the template's COM addition to build validated LDF parser options. Errors travel
 * through the shared OperationStatus, and getParserOptions returns null once that status is not
 * OK.
 */
package lorlara.tresos.ldfimporter.importer;

import lorlara.tresos.comimporter.api.internal.attributemapper.AttributeMapperRegistry;
import lorlara.tresos.comimporter.api.internal.importer.AbstractComImporter;
import lorlara.tresos.comimporter.importer.ComImporterTemplateAddition;
import lorlara.tresos.datamodel2.resource.ContentType;
import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;
import lorlara.tresos.launcher2.internal.licprot.Feature;
import lorlara.tresos.launcher2.project.ConfigurationProject;
import lorlara.tresos.ldfimporter.parser.LDFParser;
import lorlara.tresos.ldfimporter.parser.LDFParserOptions;
import lorlara.tresos.lib2.util.OperationStatus;

/**
 * Importer for LDF importer, based on {@link AbstractComImporter}.
 * 
 */
public class LDFImporter extends AbstractComImporter {

    public static final String  IMPORTER_ID             = "lorlara.tresos.ldfimporter.plugin.importer"; //$NON-NLS-1$

    @Override
    public void init(final ConfigurationProject project, final ImporterExporterTemplate iet, final OperationStatus status) {
        super.init(project, iet, status);

        final String templateName = iet.getName();

        /* Register the configured attribute mapper instances for this template */
        AttributeMapperRegistry.registerAllMapperInstances(getConfigurationProject().getName(), getParserContentType().getType(), templateName, status);
        if (!status.isOk()) {
            return;
        }
    }

    @Override
    protected ContentType getParserContentType() {
        // Only the generic LDF type is returned, not the versioned 2.0 to 2.2 types, so mapper
        // registration in init is keyed on this one type.
        return LDFParser.CONTENT_TYPE_LDF;
    }

    @Override
    protected LDFParserOptions getParserOptions(final OperationStatus status) {
        final ComImporterTemplateAddition templateAddition = getComImporterTemplateAddition(status);
        // If the template addition cannot be read, null is returned and the error stays in status
        // for the caller.
        if (!status.isOk()) {
            return null;
        }

        final String preTransformHookId = templateAddition.getPreTransformHook();
        final boolean overwriteSystemModel = templateAddition.isOverwriteSystemModel();
        final boolean useAtpSplitableMerge = templateAddition.isUseAtpSplitableSystemModelMerge();
        final String packageName = templateAddition.getPackageName();
        final String projectName = getConfigurationProject().getName();
        final String importerId = templateAddition.getImporterExporterTemplate().getName();

        // The second argument, importSystemModel, is fixed to true; the constructor also validates
        // the options into the same status.
        return new LDFParserOptions(preTransformHookId, true, overwriteSystemModel, useAtpSplitableMerge, packageName, getConfigurationProject()
                .getModelTypes(), projectName, importerId, status);
    }

    @Override
    protected Feature getFeature() {
        return Feature.IMPORTER_LDF;
    }
}
