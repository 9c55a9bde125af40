/*
 * Declares only string constants: the names of custom LIN parameters, a set of LIN configuration
 * type values and one J2602 admin-data key. There is no behavior here. Code that needs one of
 * these strings refers to it through the constant name, so each literal is written in just one
 * place.
 */
package lorlara.tresos.ldfimporter;

/**
 * Interface fields are implicitly public static final, so each value is a compile-time constant
 * copied into every class that reads it, and changing a value means recompiling those classes.
 */
public interface IConstants {
    final String LIN_CUSTOM_PARAM_SUPPLIER_ID="supplierId";

    final String LIN_CUSTOM_PARAM_FUNCTION_ID="functionId";

    final String LIN_CUSTOM_PARAM_RESPONSE_ERROR_BIT_POS="LinIfResponseErrorBitPos";

    final String LIN_CUSTOM_PARAM_RESPONSE_ERROR_FRAME_REF="LinIfResponseErrorFrameRef";

    final String LIN_CUSTOM_PARAM_VARIANT="variant";

    final String LIN_CUSTOM_PARAM_SUBSTITUTED_FRAMES="substitutedFrames";

    final String LIN_CUSTOM_PARAM_INITIAL_NAD="initialNAD";

    final String LIN_CUSTOM_PARAM_RESPONSE_ERROR_SIGNAL="responseErrorSigName";

    final String LIN_CUSTOM_PARAM_P2_MIN = "p2Min";
    final String LIN_CUSTOM_PARAM_ST_MIN = "stMin";
    final String LIN_CUSTOM_PARAM_NAS_TIMEOUT = "nAsTimeout";
    final String LIN_CUSTOM_PARAM_NCR_TIMEOUT = "nCrTimeout";

    final String LIN_CUSTOM_PARAM_EVENT_RESOLVE_TABLE="eventTriggeredFrameResolvingTable";

    /**
     * The CCNAD, DD and AFIR groups each pair a shared prefix with a per-field suffix; copy each
     * key exactly as written rather than assembling it from parts.
     */
    final String LIN_CUSTOM_PARAM_CCNAD_NAD = "CCNAD::NAD";
    final String LIN_CUSTOM_PARAM_CCNAD_ID = "CCNAD:Id";
    final String LIN_CUSTOM_PARAM_CCNAD_BYTE = "CCNAD:Byte";
    final String LIN_CUSTOM_PARAM_CCNAD_MASK = "CCNAD::Mask";
    final String LIN_CUSTOM_PARAM_CCNAD_INV = "CCNAD::Inv";
    
    final String LIN_CUSTOM_PARAM_DATADUMP_BYTE1 = "DD::Byte1"; 
    final String LIN_CUSTOM_PARAM_DATADUMP_BYTE2 = "DD::Byte2";
    final String LIN_CUSTOM_PARAM_DATADUMP_BYTE3 = "DD::Byte3";
    final String LIN_CUSTOM_PARAM_DATADUMP_BYTE4 = "DD::Byte4";
    final String LIN_CUSTOM_PARAM_DATADUMP_BYTE5 = "DD::Byte5";

    final String LIN_CUSTOM_PARAM_AFRMIDRANGE_INDEX = "AFIR::Index"; 
    final String LIN_CUSTOM_PARAM_AFRMIDRANGE_PID1 = "AFIR::Pid1"; 
    final String LIN_CUSTOM_PARAM_AFRMIDRANGE_PID2 = "AFIR::Pid2"; 
    final String LIN_CUSTOM_PARAM_AFRMIDRANGE_PID3 = "AFIR::Pid3"; 
    final String LIN_CUSTOM_PARAM_AFRMIDRANGE_PID4 = "AFIR::Pid4"; 


    final String LIN_CUSTOM_PARAM_FAULT_STATE_SIGNAL_BASE = "LinFaultStateSignals";

    final String LIN_CUSTOM_PARAM_CONFIGURABLE_FRAMES_BASE="LinConfigurableFrames";
    final String LIN_CUSTOM_PARAM_CONFIG_FRAME_TYPE = "Lin21ConfigFrameType";

    final String LIN_CONFIG_TYPE_COND_CHANGE_NAD="ConditionalChangeNAD";
    final String LIN_CONFIG_TYPE_DATA_DUMP="DataDump";
    final String LIN_CONFIG_TYPE_SAVE_CONFIG = "SaveConfiguration";
    final String LIN_CONFIG_TYPE_ASSIGN_FRAME_ID_RANGE = "AssignFrameIdRange";
    
    /**
     * This is the only constant without the LIN prefix, and its key is a dotted path rather than a
     * single name.
     */
    final String J2602_CUSTOM_PARAM_RESPONSE_TOLERANCE = "AdminDataSd.J26020.ResponseTolerancePercent0";
}
