package lorlara.tresos.launcher2.importexport.template;

import java.util.Properties;

/** Stand-in for the host's import template: its name and the settings the user gave it. */
public class ImporterExporterTemplate {
    private final String m_name;
    private final Properties m_settings;

    public ImporterExporterTemplate(String name, Properties settings) {
        m_name = name;
        m_settings = settings;
    }

    public String getName() {
        return m_name;
    }

    public Properties getSettings() {
        return m_settings;
    }
}
