package lorlara.tresos.comimporter.options;

import lorlara.tresos.lib2.util.OperationStatus;

import java.util.Arrays;
import java.util.Map;

/** Stand-in for the host's base of parser options: above all the name of the package an import fills. */
public abstract class AbstractComParserOptions {
    /** key of the package name in an option map */
    public static final String OPTION_PACKAGE_NAME = "packageName";

    private final String m_packageName;
    /** the settings compared by isSameAs */
    private final Object[] m_settings;
    private String m_ecuInstancePath;

    /** Takes the package name from the system property named by the key. */
    protected AbstractComParserOptions(String packageOptionKey) {
        m_packageName = System.getProperty(packageOptionKey);
        m_settings = new Object[] { m_packageName };
    }

    protected AbstractComParserOptions(Map<String, String> options) {
        m_packageName = options.get(OPTION_PACKAGE_NAME);
        m_settings = new Object[] { m_packageName };
    }

    /** The last two are host settings that an importer may leave unset. */
    protected AbstractComParserOptions(String preTransformHookId, boolean importSystemModel, boolean overwriteSystemModel,
            boolean useAtpSplitableSystemModelMerge, String packageName, String[] targetModelTypes, String projectName, String importerId,
            String extraOption, boolean extraFlag) {
        m_packageName = packageName;
        m_settings = new Object[] { preTransformHookId, importSystemModel, overwriteSystemModel, useAtpSplitableSystemModelMerge, packageName,
            targetModelTypes, projectName, importerId, extraOption, extraFlag };
    }

    /** @return the package name given, or the default one where none is */
    public String getPackageName() {
        return m_packageName == null || m_packageName.isEmpty() ? getDefaultPackageName() : m_packageName;
    }

    /** Reports in the status a package name that is not a valid AUTOSAR short name. */
    public void validate(OperationStatus status) {
        if (!getPackageName().matches("[a-zA-Z][a-zA-Z0-9_]{0,127}")) {
            status.addStatus(new OperationStatus("INVALID_PACKAGE_NAME", OperationStatus.ERROR, new Object[] { getPackageName() }, true));
        }
    }

    /** @return whether the host validates the imported model */
    public boolean isValidationEnabled() {
        return true;
    }

    public void setEcuInstancePath(String ecuInstancePath) {
        m_ecuInstancePath = ecuInstancePath;
    }

    public String getEcuInstancePath() {
        return m_ecuInstancePath;
    }

    /** @return whether both options are of one class and give the same settings */
    public boolean isSameAs(AbstractComParserOptions other) {
        return other != null && other.getClass() == getClass() && Arrays.deepEquals(m_settings, other.m_settings) && doIsSameAs(other);
    }

    protected abstract String getDefaultPackageName();

    protected abstract boolean doIsSameAs(AbstractComParserOptions other);
}
