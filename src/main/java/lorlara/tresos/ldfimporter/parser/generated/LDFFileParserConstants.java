package lorlara.tresos.ldfimporter.parser.generated;

/**
 * Token literal values.
 */
public interface LDFFileParserConstants
{
	/**
	 * End of File.
	 */
	int EOF = 0;

	/**
	 * RegularExpression Id.
	 */
	int LIN_DESCRIPTION_FILE_ID = 7;

	/**
	 * RegularExpression Id.
	 */
	int LIN_PROTOCOL_VERSION_ID = 8;

	/**
	 * RegularExpression Id.
	 */
	int LIN_LANGUAGE_VERSION_ID = 9;

	/**
	 * RegularExpression Id.
	 */
	int LIN_FILE_REVISION_ID = 10;

	/**
	 * RegularExpression Id.
	 */
	int LIN_SPEED_ID = 11;

	/**
	 * RegularExpression Id.
	 */
	int CHANNEL_NAME_ID = 12;

	/**
	 * RegularExpression Id.
	 */
	int KILOBIT_PER_SECOND_ID = 13;

	/**
	 * RegularExpression Id.
	 */
	int MILLISECONDS_ID = 14;

	/**
	 * RegularExpression Id.
	 */
	int BITS_ID = 15;

	/**
	 * RegularExpression Id.
	 */
	int NODES_ID = 16;

	/**
	 * RegularExpression Id.
	 */
	int MASTER_ID = 17;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDER_ID = 18;

	/**
	 * RegularExpression Id.
	 */
	int SLAVES_ID = 19;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERS_ID = 20;

	/**
	 * RegularExpression Id.
	 */
	int COMPOSITE_ID = 21;

	/**
	 * RegularExpression Id.
	 */
	int CONFIGURATION_ID = 22;

	/**
	 * RegularExpression Id.
	 */
	int SIGNALS_ID = 23;

	/**
	 * RegularExpression Id.
	 */
	int DIAGNOSTIC_SIGNALS_ID = 24;

	/**
	 * RegularExpression Id.
	 */
	int DYNAMIC_FRAMES_ID = 25;

	/**
	 * RegularExpression Id.
	 */
	int FRAMES_ID = 26;

	/**
	 * RegularExpression Id.
	 */
	int SPORADIC_FRAMES_ID = 27;

	/**
	 * RegularExpression Id.
	 */
	int EVENT_TRIGGERED_FRAMES_ID = 28;

	/**
	 * RegularExpression Id.
	 */
	int DIAGNOSTIC_FRAMES_ID = 29;

	/**
	 * RegularExpression Id.
	 */
	int NODE_ATTRIBUTES_ID = 30;

	/**
	 * RegularExpression Id.
	 */
	int SCHEDULE_TABLES_ID = 31;

	/**
	 * RegularExpression Id.
	 */
	int SIGNAL_GROUPS_ID = 32;

	/**
	 * RegularExpression Id.
	 */
	int SIGNAL_ENCODING_TYPES_ID = 33;

	/**
	 * RegularExpression Id.
	 */
	int SIGNAL_REPRESENTATION_ID = 34;

	/**
	 * RegularExpression Id.
	 */
	int LIN_PROTOCOL_ID = 35;

	/**
	 * RegularExpression Id.
	 */
	int CONFIGURED_NAD_ID = 36;

	/**
	 * RegularExpression Id.
	 */
	int INITIAL_NAD_ID = 37;

	/**
	 * RegularExpression Id.
	 */
	int PRODUCT_ID_ID = 38;

	/**
	 * RegularExpression Id.
	 */
	int RESPONSE_ERROR_ID = 39;

	/**
	 * RegularExpression Id.
	 */
	int RESET_ID = 40;

	/**
	 * RegularExpression Id.
	 */
	int FAULTSTATESIGNALS_ID = 41;

	/**
	 * RegularExpression Id.
	 */
	int P2_MIN_ID = 42;

	/**
	 * RegularExpression Id.
	 */
	int ST_MIN_ID = 43;

	/**
	 * RegularExpression Id.
	 */
	int RESPONSE_TOLERANCE_ID = 44;

	/**
	 * RegularExpression Id.
	 */
	int WAKEUP_TIME_ID = 45;

	/**
	 * RegularExpression Id.
	 */
	int POWERON_TIME_ID = 46;

	/**
	 * RegularExpression Id.
	 */
	int SENDS_WAKEUP_SIGNAL_ID = 47;

	/**
	 * RegularExpression Id.
	 */
	int NAS_TIMEOUT_ID = 48;

	/**
	 * RegularExpression Id.
	 */
	int NCR_TIMEOUT_ID = 49;

	/**
	 * RegularExpression Id.
	 */
	int CONFIGURABLE_FRAMES_ID = 50;

	/**
	 * RegularExpression Id.
	 */
	int DELAY_ID = 51;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQ_ID = 52;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQ_ID = 53;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESP_ID = 54;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESP_ID = 55;

	/**
	 * RegularExpression Id.
	 */
	int ASSIGNFRAMEID_ID = 56;

	/**
	 * RegularExpression Id.
	 */
	int UNASSIGNFRAMEID_ID = 57;

	/**
	 * RegularExpression Id.
	 */
	int ASSIGNNAD_ID = 58;

	/**
	 * RegularExpression Id.
	 */
	int FREEFORMAT_ID = 59;

	/**
	 * RegularExpression Id.
	 */
	int CONDITIONALCHANGENAD_ID = 60;

	/**
	 * RegularExpression Id.
	 */
	int DATADUMP_ID = 61;

	/**
	 * RegularExpression Id.
	 */
	int SAVECONFIGURATION_ID = 62;

	/**
	 * RegularExpression Id.
	 */
	int ASSIGNFRAMEIDRANGE_ID = 63;

	/**
	 * RegularExpression Id.
	 */
	int LOGICAL_VALUE_ID = 64;

	/**
	 * RegularExpression Id.
	 */
	int PHYSICAL_VALUE_ID = 65;

	/**
	 * RegularExpression Id.
	 */
	int BCD_VALUE_ID = 66;

	/**
	 * RegularExpression Id.
	 */
	int ASCII_VALUE_ID = 67;

	/**
	 * RegularExpression Id.
	 */
	int FLOAT_VALUE_ID = 68;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB0_ID = 69;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB1_ID = 70;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB2_ID = 71;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB3_ID = 72;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB4_ID = 73;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB5_ID = 74;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB6_ID = 75;

	/**
	 * RegularExpression Id.
	 */
	int MASTERREQB7_ID = 76;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB0_ID = 77;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB1_ID = 78;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB2_ID = 79;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB3_ID = 80;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB4_ID = 81;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB5_ID = 82;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB6_ID = 83;

	/**
	 * RegularExpression Id.
	 */
	int COMMANDERREQB7_ID = 84;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB0_ID = 85;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB1_ID = 86;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB2_ID = 87;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB3_ID = 88;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB4_ID = 89;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB5_ID = 90;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB6_ID = 91;

	/**
	 * RegularExpression Id.
	 */
	int SLAVERESPB7_ID = 92;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB0_ID = 93;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB1_ID = 94;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB2_ID = 95;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB3_ID = 96;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB4_ID = 97;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB5_ID = 98;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB6_ID = 99;

	/**
	 * RegularExpression Id.
	 */
	int RESPONDERRESPB7_ID = 100;

	/**
	 * RegularExpression Id.
	 */
	int YES_ID = 101;

	/**
	 * RegularExpression Id.
	 */
	int NO_ID = 102;

	/**
	 * RegularExpression Id.
	 */
	int INTEGER = 103;

	/**
	 * RegularExpression Id.
	 */
	int REAL = 104;

	/**
	 * RegularExpression Id.
	 */
	int DECIMAL = 105;

	/**
	 * RegularExpression Id.
	 */
	int HEXADECIMAL = 106;

	/**
	 * RegularExpression Id.
	 */
	int EXPONENT = 107;

	/**
	 * RegularExpression Id.
	 */
	int IDENTIFIER = 108;

	/**
	 * RegularExpression Id.
	 */
	int STRING = 109;

	/**
	 * Lexical state.
	 */
	int DEFAULT = 0;

	/**
	 * Literal token values.
	 */
	String[] tokenImage = { 
		"<EOF>",
		"\" \"", 
		"\"\\t\"",
		"\"\\n\"", 
		"\"\\r\"",
		"<token of kind 5>",
		"<token of kind 6>", 
		"\"LIN_description_file\"",
		"\"LIN_protocol_version\"", 
		"\"LIN_language_version\"", 
		"\"LDF_file_revision\"",
		"\"LIN_speed\"", 
		"\"Channel_name\"",
		"\"kbps\"", 
		"\"ms\"", 
		"\"bit\"", 
		"\"Nodes\"",
		"\"Master\"", 
		"\"Commander\"", 
		"\"Slaves\"", 
		"\"Responders\"", 
		"\"composite\"", 
		"\"configuration\"", 
		"\"Signals\"",
		"\"Diagnostic_signals\"", 
		"\"dynamic_frames\"", 
		"\"Frames\"",
		"\"Sporadic_frames\"",
		"\"Event_triggered_frames\"", 
		"\"Diagnostic_frames\"", 
		"\"Node_attributes\"", 
		"\"Schedule_tables\"",
		"\"Signal_groups\"", 
		"\"Signal_encoding_types\"", 
		"\"Signal_representation\"", 
		"\"LIN_protocol\"",
		"\"configured_NAD\"", 
		"\"initial_NAD\"",
		"\"product_id\"", 
		"\"response_error\"",
		"\"reset_state\"",
		"\"fault_state_signals\"", 
		"\"P2_min\"", 
		"\"ST_min\"", 
		"\"response_tolerance\"", 
		"\"wakeup_time\"",
		"\"poweron_time\"", 
		"\"sends_wake_up_signal\"",
		"\"N_As_timeout\"", 
		"\"N_Cr_timeout\"",
		"\"configurable_frames\"", 
		"\"delay\"",
		"\"MasterReq\"", 
		"\"CommanderReq\"", 
		"\"SlaveResp\"",
		"\"ResponderResp\"",
		"\"AssignFrameId\"", 
		"\"UnassignFrameId\"",
		"\"AssignNAD\"",
		"\"FreeFormat\"",
		"\"ConditionalChangeNAD\"",
		"\"DataDump\"", 
		"\"SaveConfiguration\"", 
		"\"AssignFrameIdRange\"", 
		"\"logical_value\"", 
		"\"physical_value\"", 
		"\"bcd_value\"", 
		"\"ascii_value\"", 
		"\"float_value\"", 
		"\"MasterReqB0\"", 
		"\"MasterReqB1\"", 
		"\"MasterReqB2\"", 
		"\"MasterReqB3\"", 
		"\"MasterReqB4\"", 
		"\"MasterReqB5\"", 
		"\"MasterReqB6\"", 
		"\"MasterReqB7\"", 
		"\"CommanderReqB0\"", 
		"\"CommanderReqB1\"", 
		"\"CommanderReqB2\"", 
		"\"CommanderReqB3\"", 
		"\"CommanderReqB4\"", 
		"\"CommanderReqB5\"", 
		"\"CommanderReqB6\"", 
		"\"CommanderReqB7\"", 
		"\"SlaveRespB0\"", 
		"\"SlaveRespB1\"", 
		"\"SlaveRespB2\"", 
		"\"SlaveRespB3\"", 
		"\"SlaveRespB4\"", 
		"\"SlaveRespB5\"", 
		"\"SlaveRespB6\"", 
		"\"SlaveRespB7\"", 
		"\"ResponderRespB0\"", 
		"\"ResponderRespB1\"", 
		"\"ResponderRespB2\"", 
		"\"ResponderRespB3\"", 
		"\"ResponderRespB4\"", 
		"\"ResponderRespB5\"", 
		"\"ResponderRespB6\"", 
		"\"ResponderRespB7\"", 
		"\"yes\"", 
		"\"no\"", 
		"<INTEGER>",
		"<REAL>", 
		"<DECIMAL>", 
		"<HEXADECIMAL>",
		"<EXPONENT>", 
		"<IDENTIFIER>", 
		"<STRING>",
		"\";\"", 
		"\"=\"", 
		"\"{\"", 
		"\":\"", 
		"\",\"", 
		"\"}\"",
		"\"%\""
	};
}
