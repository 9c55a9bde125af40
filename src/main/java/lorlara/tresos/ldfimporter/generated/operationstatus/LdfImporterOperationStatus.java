package lorlara.tresos.ldfimporter.generated.operationstatus;

import lorlara.tresos.lib2.util.IOperationStatusFactory;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.lib2.util.ResourceHandler;
import lorlara.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.util.Date;

//CHECKSTYLE:OFF
public class LdfImporterOperationStatus extends OperationStatus {
    /**
     * Every code registered below is this prefix with its last digit raised, 31001 to 31009.
     */
    public static final String CODEPREFIX = "31000";

    static {
        // Static initializers run in source order, so this bundle is registered before any code
        // below. The name must match the one getResourceBundleName returns.
        ResourceHandler.registerResourceBundle("LdfImporterOperationStatus", "lorlara.tresos.ldfimporter.generated.resources.OperationStatus",
                LdfImporterOperationStatus.class.getClassLoader());
    }

    /**
     * The severity registered here must equal the literal that the matching creator method passes.
     * The factory reads the severity back from the registry, while the creators use their literal.
     */
    public static final String CODE_PARSE_ERROR = OperationStatusRegistry.register(LdfImporterOperationStatus.class, "PARSE_ERROR", "31001", 4);

    public static final String CODE_UNKNOWN_FRAME = OperationStatusRegistry.register(LdfImporterOperationStatus.class, "UNKNOWN_FRAME", "31002", 2);

    public static final String CODE_MISSING_NODE_ATTRIBUTES = OperationStatusRegistry.register(LdfImporterOperationStatus.class, "MISSING_NODE_ATTRIBUTES",
            "31003", 4);

    public static final String CODE_NOSLAVENODE_WITHNAME_FOR_FRAME = OperationStatusRegistry.register(LdfImporterOperationStatus.class,
            "NOSLAVENODE_WITHNAME_FOR_FRAME", "31004", 4);

    public static final String CODE_NOSLAVENODE_WITHNAD_FOR_FRAME = OperationStatusRegistry.register(LdfImporterOperationStatus.class,
            "NOSLAVENODE_WITHNAD_FOR_FRAME", "31005", 4);

    public static final String CODE_NO_MASTER_DEFINED = OperationStatusRegistry.register(LdfImporterOperationStatus.class, "NO_MASTER_DEFINED",
            "31006", 4);

    public static final String CODE_UNASSIGN_FRAME_ID_NOFRAME = OperationStatusRegistry.register(LdfImporterOperationStatus.class,
            "UNASSIGN_FRAME_ID_NOFRAME", "31007", 4);

    public static final String CODE_LICENSE_FEATURE_REQUIRED = OperationStatusRegistry.register(LdfImporterOperationStatus.class,
            "LICENSE_FEATURE_REQUIRED", "31008", 4);

    public static final String CODE_NO_INIT_VALUE_FOR_SIGNAL = OperationStatusRegistry.register(LdfImporterOperationStatus.class, "NO_INIT_VALUE_FOR_SIGNAL",
            "31009", 4);

    //
    // Factory
    public static class LdfImporterOperationStatusFactory implements IOperationStatusFactory<LdfImporterOperationStatus> {
        @Override
        public LdfImporterOperationStatus newStatus(String code, Object[] params) {
            // The severity is looked up by code, not passed in, so the registered value applies to
            // every status built here; userStatus is always false.
            return new LdfImporterOperationStatus(code, OperationStatusRegistry.getSeverity(LdfImporterOperationStatus.class, code), params, false);
        }

        @Override
        public LdfImporterOperationStatus newStatus(String code, Object[] params, Date timestamp) {
            return new LdfImporterOperationStatus(code, OperationStatusRegistry.getSeverity(LdfImporterOperationStatus.class, code), params, false, timestamp);
        }

        public Class<LdfImporterOperationStatus> getOperationStatusClass() {
            return LdfImporterOperationStatus.class;
        }
    }

    //
    // Constructor
    protected LdfImporterOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
        super(code, severity, parameters, userStatus);
    }

    /**
     * Public, unlike the four-argument constructor, so code outside this class and its subclasses
     * can set the timestamp.
     */
    public LdfImporterOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
        super(code, severity, parameters, userStatus, timestamp);
    }

    /**
     * Must stay equal to the first argument of registerResourceBundle in the static block.
     */
    public String getResourceBundleName() {
        return "LdfImporterOperationStatus";
    }

    //
    // methods creating the operation status objects
    /**
     * Error status for a parse error.
     *
     * @param msg
     * @return The status.
     */
    public static final LdfImporterOperationStatus PARSE_ERROR(String msg) {
        return new LdfImporterOperationStatus(CODE_PARSE_ERROR, 4, new Object[] { msg }, false);
    }

    /**
     * Warning status for a frame of a schedule table that is not defined.
     * 
     * @param frameName
     * @param scheduleName
     * @return The status.
     */
    public static final LdfImporterOperationStatus UNKNOWN_FRAME(String frameName, String scheduleName) {
        // Severity 2 matches the registration of UNKNOWN_FRAME; every other code here uses 4.
        return new LdfImporterOperationStatus(CODE_UNKNOWN_FRAME, 2, new Object[] { frameName, scheduleName }, false);
    }

    /**
     * Error status for missing node attributes.
     *
     * @param name
     * @return The status.
     */
    public static final LdfImporterOperationStatus MISSING_NODE_ATTRIBUTES(String name) {
        return new LdfImporterOperationStatus(CODE_MISSING_NODE_ATTRIBUTES, 4, new Object[] { name }, false);
    }

    /**
     * Error status for a slave node name without a matching node.
     *
     * @param name
     * @param cmdFrameName
     * @return The status.
     */
    public static final LdfImporterOperationStatus NOSLAVENODE_WITHNAME_FOR_FRAME(String name, String cmdFrameName) {
        return new LdfImporterOperationStatus(CODE_NOSLAVENODE_WITHNAME_FOR_FRAME, 4, new Object[] { name, cmdFrameName }, false);
    }

    /**
     * Error status for a NAD without a matching slave node.
     *
     * @param nad
     * @param cmdFrameName
     * @return The status.
     */
    public static final LdfImporterOperationStatus NOSLAVENODE_WITHNAD_FOR_FRAME(int nad, String cmdFrameName) {
        // The int NAD is boxed into an Integer in the parameter array.
        return new LdfImporterOperationStatus(CODE_NOSLAVENODE_WITHNAD_FOR_FRAME, 4, new Object[] { nad, cmdFrameName }, false);
    }

    /**
     * Error status for a missing master node.
     *
     * @return The status.
     */
    public static final LdfImporterOperationStatus NO_MASTER_DEFINED() {
        // An empty array, not null, so this status still carries a parameter array.
        return new LdfImporterOperationStatus(CODE_NO_MASTER_DEFINED, 4, new Object[] {}, false);
    }

    /**
     * Error status for a command frame that was not found.
     *
     * @param cmdFrameType
     * @return The status.
     */
    public static final LdfImporterOperationStatus UNASSIGN_FRAME_ID_NOFRAME(String cmdFrameType) {
        return new LdfImporterOperationStatus(CODE_UNASSIGN_FRAME_ID_NOFRAME, 4, new Object[] { cmdFrameType }, false);
    }

    /**
     * Error status for a required license feature.
     *
     * @param licenseName
     * @return The status.
     */
    public static final LdfImporterOperationStatus LICENSE_FEATURE_REQUIRED(String licenseName) {
        return new LdfImporterOperationStatus(CODE_LICENSE_FEATURE_REQUIRED, 4, new Object[] { licenseName }, false);
    }

    /**
     * Error status for a signal without a readable init value.
     *
     * @param signalName
     * @return The status.
     */
    public static final LdfImporterOperationStatus NO_INIT_VALUE_FOR_SIGNAL(String signalName) {
        return new LdfImporterOperationStatus(CODE_NO_INIT_VALUE_FOR_SIGNAL, 4, new Object[] { signalName }, false);
    }

}
//CHECKSTYLE:ON
