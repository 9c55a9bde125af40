package lorlara.tresos.comimporter.importer;

import lorlara.tresos.launcher2.importexport.template.ImporterExporterTemplate;

/** Stand-in for the host's import settings read from a template. */
public class ComImporterTemplateAddition {
    private final ImporterExporterTemplate m_template;

    public ComImporterTemplateAddition(ImporterExporterTemplate template) {
        m_template = template;
    }

    public ImporterExporterTemplate getImporterExporterTemplate() {
        return m_template;
    }

    public String getPreTransformHook() {
        return m_template.getSettings().getProperty("preTransformHook");
    }

    public boolean isOverwriteSystemModel() {
        return Boolean.parseBoolean(m_template.getSettings().getProperty("overwriteSystemModel"));
    }

    public boolean isUseAtpSplitableSystemModelMerge() {
        return Boolean.parseBoolean(m_template.getSettings().getProperty("useAtpSplitableSystemModelMerge"));
    }

    public String getPackageName() {
        return m_template.getSettings().getProperty("packageName");
    }
}
