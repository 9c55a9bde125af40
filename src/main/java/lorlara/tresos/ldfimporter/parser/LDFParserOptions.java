package lorlara.tresos.ldfimporter.parser;

import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.lib2.util.OperationStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Options for LDF parser. Based on {@link AbstractComParserOptions}.
 * </p>
 * 
 */
public class LDFParserOptions extends AbstractComParserOptions {

    /**
     * This hides the base class field of the same name. It is also the key that the
     * system-property constructor hands to the base class.
     */
    @SuppressWarnings("hiding")
    public static final String COMMANDLINE_OPTION_PACKAGE_NAME_LDF    = "packageLDF";

    /**
     * This is the value returned by getDefaultPackageName.
     */
    private static final String DEFAULT_AR_PACKAGE                    = "LDFImport";

    private LDFParserOptions(final OperationStatus status) {
        super(COMMANDLINE_OPTION_PACKAGE_NAME_LDF);

        // Each constructor calls validate only after the base class has set its values, and
        // reports problems in status.
        validate(status);
    }

    /**
     * Constructor to create a typed instance of the parser options.
     * 
     * @param preTransformHookId
     * @param importSystemModel
     * @param overwriteSystemModel
     * @param useAtpSplitableSystemModelMerge
     * @param packageName
     * @param targetModelTypes
     * @param projectName
     * @param importerId
     */
    public LDFParserOptions(final String preTransformHookId, final boolean importSystemModel, final boolean overwriteSystemModel,
            final boolean useAtpSplitableSystemModelMerge, final String packageName, final String[] targetModelTypes, final String projectName,
            final String importerId, final OperationStatus status) {
        // For LDF, the last two base arguments are always null and false.
        super(preTransformHookId, importSystemModel, overwriteSystemModel, useAtpSplitableSystemModelMerge, packageName, targetModelTypes, projectName,
                importerId, null, false);

        validate(status);
    }

    private LDFParserOptions(final Map<String/* option */, String/* value */> options, final OperationStatus status) {
        super(options);

        validate(status);
    }

    public static LDFParserOptions createFromOptionsMap(final Map<String/* option */, String/* value */> options, final OperationStatus status) {
        /* Handle null option map */
        Map<String, String> checkedOptions = options;
        // A null map is replaced by an empty one, so the base map constructor never receives null.
        if (checkedOptions == null) {
            checkedOptions = new HashMap<>();
        }

        return new LDFParserOptions(checkedOptions, status);
    }

    public static LDFParserOptions createFromSystemProperties(final OperationStatus status) {
        return new LDFParserOptions(status);
    }

    @Override
    public boolean isValidationEnabled() {
        // Validation is never needed for LDF
        return false;
    }

    @Override
    protected String getDefaultPackageName() {
        return DEFAULT_AR_PACKAGE;
    }

    /**
     * Returning true means equality depends only on the comparison done in the base class.
     */
    @Override
    protected boolean doIsSameAs(final AbstractComParserOptions obj) {
        // No extra values to compare here
        return true;
    }
}
