/*
 * Feeds LDF files and LDF text through the parser factory with an empty option map, then checks
 * the printed model and the statuses left behind. The two parse helpers share the status field.
 * The string variant first writes test.ldf into a temporary directory, so each such call replaces
 * the previous file. Assertions either search the full model text, where indentation and line
 * order matter, or search the trimmed lines from lines(), which match at any nesting depth.
 * codes() lists the status codes in the order they were added.
 */
package lorlara.tresos.ldfimporter.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParser;
import lorlara.tresos.datamodel2.resource.StreamResource;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.model.TresosDB;

/**
 * Imports LDF files as the host's parser registry does, and reads the model the import wrote.
 */
class LDFParserTest {

    /**
     * Declares master CEM with a 5 ms time base and 0 ms jitter, and slaves LSM and OLD. A test
     * gives OLD node attributes only by adding them to its own text, and the missing attributes
     * are what one test relies on.
     */
    private static final String HEADER = "LIN_description_file; LIN_protocol_version = \"2.0\"; LIN_speed = 19.2 kbps;\n"
            + "Nodes { Master: CEM, 5 ms, 0 ms; Slaves: LSM, OLD; }\n";

    @TempDir
    Path dir;

    /**
     * Not final, so a test can start with an empty status for a second parse; JUnit creates a new
     * instance for each test, so every test begins with an empty status.
     */
    private OperationStatus status = new OperationStatus();

    private TresosDB parse(File file) {
        return LDFParserFactory.getInstance().createParser(new StreamResource(file)).parse(new HashMap<String, String>(), new NullProgressMonitor(), status);
    }

    private TresosDB parse(String ldf) throws IOException {
        // Files.writeString returns the path it wrote, which is turned back into a File for the
        // other helper.
        return parse(Files.writeString(dir.resolve("test.ldf"), ldf).toFile());
    }

    /** @return the model's lines without their indentation */
    private static List<String> lines(TresosDB model) {
        // Trimming drops the indentation, so a match can come from any depth of the model.
        return model.toString().lines().map(String::trim).collect(Collectors.toList());
    }

    private List<String> codes() {
        return status.getStatuses().stream().map(OperationStatus::getCode).collect(Collectors.toList());
    }

    @Test
    void importsLin20Sample() {
        final AbstractComParser parser = LDFParserFactory.getInstance().createParser(new StreamResource(new File("example/lin20.ldf")));
        final TresosDB model = parser.parse(new HashMap<String, String>(), new NullProgressMonitor(), status);

        // An empty toString means the parse left no message at all.
        assertEquals("", status.toString());
        // With an empty option map, the system is placed in package LDFImport.
        assertEquals("/LDFImport/LinSystem", parser.getImportedSystemPath(model, status));
        assertEquals("/LDFImport/EcuInstances/CEM", parser.getReaderOptions().getEcuInstancePath());
        final String text = model.toString();
        // cluster and master timing
        assertTrue(text.contains("Element: LinCluster Cluster\n        ProtocolVersion = 2.0\n        Speed = 19200\n"));
        // Times are printed in seconds: TimeBase 0.005 is 5 ms, and TimeBaseJitter 1.0E-4 is 0.1
        // ms.
        assertTrue(text.contains("CommController: LinMaster CEM\n          TimeBase = 0.005\n          TimeBaseJitter = 1.0E-4\n"));
        // init values: scalar, byte array and little-endian float
        assertTrue(text.contains("Value: BooleanLiteral ILSMerror\n          Value = false\n          Type -> /PlatformTypes/Boolean\n"));
        // The byte-array init value becomes a StringLiteral whose characters carry the byte values
        // 0x10, 0x20 and 0x30.
        assertTrue(text.contains("Value: StringLiteral ILightColour\n          Value = \u0010\u0020\u0030\n"));
        assertTrue(text.contains("Value: RealLiteral ILampTemperature\n          Value = 1.0\n          Type -> /PlatformTypes/Float_with_NaN\n"));
        // the master receives the slave's frame, the slave sends it
        assertTrue(text.contains("EcuCommPortInstance: FramePort LSM_Frm1\n            CommunicationDirection = IN\n"));
        assertTrue(text.contains("EcuCommPortInstance: FramePort LSM_Frm1_Conn_LSM\n            CommunicationDirection = OUT\n"));
        // slave to slave: the publisher sends, the subscriber receives
        assertTrue(text.contains("EcuCommPortInstance: SignalPort SignalPort6\n            CommunicationDirection = OUT\n"));
        assertTrue(text.contains("EcuCommPortInstance: SignalPort SignalPort6_Conn_RSM\n            CommunicationDirection = IN\n"));
        final List<String> lines = lines(model);
        assertTrue(lines.contains("Length = 16"));
        // The substituted frames are listed comma-separated, with a trailing comma after the last
        // one.
        assertTrue(lines.contains("@substitutedFrames = LSM_Frm1,RSM_Frm1,"));
        assertTrue(lines.contains("SubstitutionType = SPORADIC"));
        assertTrue(lines.contains("LinErrorResponse: LinErrorResponse"));
        assertTrue(lines.contains("FrameTriggering -> /LDFImport/Clusters/Cluster/Cluster/RSM_Frm1"));
        // Printed in decimal: 4097 is 0x1001.
        assertTrue(lines.contains("@LinConfigurableFramesVal2 = 4097"));
        assertTrue(lines.contains("Category = SCALE_LINEAR_AND_TEXTTABLE"));
        assertTrue(lines.contains("V = [-10.0, 0.5]"));
        assertTrue(lines.contains("DisplayName = percent"));
        assertTrue(lines.contains("Value = 255"));
        // schedule timings: AssignNAD by the new NAD, which records the old one as initial NAD
        assertTrue(lines.contains("NewNad = 32"));
        assertTrue(lines.contains("@initialNAD = 16"));
        assertTrue(lines.contains("AssignedFrameTriggering -> /LDFImport/Clusters/Cluster/Cluster/LSMCEM_Frm1"));
        assertTrue(lines.contains("UnassignedFrameTriggering -> /LDFImport/Clusters/Cluster/Cluster/RSMRSM_Frm1"));
        assertTrue(lines.contains("ByteValue = [127, 6, 181, 255, 127, 255, 255, 255]"));
        // TableEntry indices count from 0, so this names the seventh entry of Normal_Schedule.
        assertTrue(lines.contains("RelativelyScheduledTiming -> /LDFImport/Clusters/Cluster/Normal_Schedule/TableEntry[6]"));
        // Exactly one match each, so the ErrorEncoding compu method and the SwitchEncoding unit
        // appear only once in the model.
        assertEquals(1, lines.stream().filter(line -> line.equals("Element: CompuMethod ErrorEncoding")).count());
        assertEquals(1, lines.stream().filter(line -> line.equals("Element: Unit SwitchEncoding_unit")).count());
    }

    @Test
    void lin21FileAndMixedVersionsNeedTheLin21Licence() throws IOException {
        // The LIN 2.1 sample parses to null, and its status is a single error, 31008, naming
        // IMPORTER_LDF21.
        assertNull(parse(new File("example/lin21.ldf")));
        assertEquals("ERROR 31008: The licence feature IMPORTER_LDF21 is required.\n", status.toString());

        status = new OperationStatus();
        // The header declares 2.0, but this text adds dynamic_frames and an initial_NAD node
        // attribute; the parse still returns null, with 31008 as its only status.
        assertNull(parse(HEADER + "dynamic_frames { 0x30; } Node_attributes { LSM { LIN_protocol = \"2.0\"; initial_NAD = 1; } }"));
        assertEquals(List.of("31008"), codes());
    }

    @Test
    void syntaxSlipIsAParseError() throws IOException {
        assertNull(parse(HEADER + "Signals {\n  Light: 2, 0 CEM;\n}\n"));
        // 31001 is the code of the PARSE_ERROR status, whose message prefix is checked next.
        assertEquals("31001", status.getStatuses().get(0).getCode());
        assertTrue(status.getStatuses().get(0).getMessage().startsWith("The LDF file cannot be read: Encountered \" <IDENTIFIER> \"CEM"));
        assertTrue(status.getStatuses().get(0).getMessage().contains("at line 4, column 15."));
    }

    @Test
    void unresolvedScheduleEntriesAndInitValuesAreReported() throws IOException {
        // Each schedule entry fails in its own way. NoSuchFrame is not declared. AssignNAD looks
        // for new NAD 0x22, but LSM is configured as 0x20. AssignFrameId names OLD, which has no
        // node attributes. LSM_Frm1 is not among LSM's configurable frames, which list only
        // CEM_Frm1. Temp is float-encoded with the two-byte init {0, 0}.
        final TresosDB model = parse(HEADER
                + "Signals { Light: 2, 0, CEM, LSM; Temp: 32, {0, 0}, LSM, CEM; }\n"
                + "Frames { CEM_Frm1: 0x01, CEM, 1 { Light, 0; } LSM_Frm1: 0x02, LSM, 4 { Temp, 0; } }\n"
                + "Node_attributes { LSM { LIN_protocol = \"2.0\"; configured_NAD = 0x20; configurable_frames { CEM_Frm1 = 1; } } }\n"
                + "Schedule_tables { T {\n"
                + "  NoSuchFrame delay 10 ms;\n"
                + "  AssignNAD { 0x10, 0x22, 1, 2 } delay 10 ms;\n"
                + "  AssignFrameId { OLD, CEM_Frm1 } delay 10 ms;\n"
                + "  UnassignFrameId { LSM, LSM_Frm1 } delay 10 ms;\n"
                + "  CEM_Frm1 delay 10 ms;\n"
                + "} }\n"
                + "Signal_encoding_types { FloatEncoding { float_value; } }\n"
                + "Signal_representation { FloatEncoding: Temp; }\n");

        // the entries that resolve are still imported
        assertTrue(lines(model).contains("RelativelyScheduledTiming -> /LDFImport/Clusters/Cluster/T/TableEntry[0]"));
        // The init-value error comes first, then the schedule entries in table order. Only the
        // undefined frame is a warning, and the NAD 0x22 is reported in decimal as 34.
        assertEquals(String.join("\n",
                "ERROR 31009: Signal Temp has no usable init value.",
                "WARNING 31002: Frame NoSuchFrame in schedule table T is not defined.",
                "ERROR 31005: No slave node with configured NAD 34 for AssignNAD.",
                "ERROR 31004: No slave node named OLD for CEM_Frm1.",
                "ERROR 31007: UnAssignFrameId names a frame that the slave cannot configure.", ""), status.toString());
    }

    @Test
    void encodingTypesBecomeCompuMethodsByTheirValues() throws IOException {
        // The five encodings are Linear (one physical range), Scaled (two ranges), Gear (logical
        // values only) and Mixed (ranges plus a logical value), with Invalid holding only one
        // logical value. Each signal gets one of them.
        final String text = parse(HEADER
                + "Signals { A: 8, 0, CEM, LSM; B: 8, 0, CEM, LSM; C: 8, 0, CEM, LSM; D: 8, 0, CEM, LSM; E: 8, 0, CEM, LSM; }\n"
                + "Frames { F: 0x01, CEM, 5 { A, 0; B, 8; C, 16; D, 24; E, 32; } }\n"
                + "Signal_encoding_types {\n"
                + "  Linear { physical_value, 0, 100, 2, 0, \"undefined\"; }\n"
                + "  Scaled { physical_value, 0, 9, 1, 0; physical_value, 10, 99, 10, 0, \"rpm\"; }\n"
                + "  Gear { logical_value, 0, \"Off\"; logical_value, 1, \"P/N\"; logical_value, 3, \"Off\"; }\n"
                + "  Invalid { logical_value, 255, \"Signal ung\u00fcltig\"; }\n"
                + "  Mixed { physical_value, 0, 9, 1, 0; physical_value, 10, 99, 10, 0; logical_value, 255, \"Error\"; }\n"
                + "}\n"
                + "Signal_representation { Linear: A; Scaled: B; Mixed: C; Gear: D; Invalid: E; }\n").toString();

        // All five encodings import without a message.
        assertEquals("", status.toString());
        assertTrue(text.contains("Element: CompuMethod Linear\n        Category = LINEAR\n"));
        assertTrue(text.contains("Element: CompuMethod Scaled\n        Category = SCALE_LINEAR\n"));
        assertTrue(text.contains("Element: CompuMethod Gear\n        Category = TEXTTABLE\n"));
        assertTrue(text.contains("Element: CompuMethod Mixed\n        Category = SCALE_LINEAR_AND_TEXTTABLE\n"));
        // A label is the encoding name, _V_ and the text, with '/' in P/N turned into '_'. The
        // text Off occurs twice, so both entries get their value as a suffix (Off_0, Off_3), while
        // the unique P_N gets none.
        assertTrue(text.contains("ShortLabel = Gear_V_Off_0\n") && text.contains("ShortLabel = Gear_V_P_N\n") && text.contains("ShortLabel = Gear_V_Off_3\n"));
        // only the first physical value with a text names the unit, and "undefined" names none
        assertTrue(text.contains("Units\n      Element: Unit Scaled_unit\n        DisplayName = rpm\n    SubPackage"));
        // an encoding with only the invalid value makes no compu method: the signal keeps its type
        assertTrue(text.contains("SystemSignal E\n        Length = 8\n        DataType -> /PlatformTypes/UInt8\n"));
    }

    @Test
    void framesOfLin13SlavesUseTheClassicChecksum() throws IOException {
        // OLD declares LIN 1.3: it publishes OLD_Frm and subscribes to B in B_Frm. C_Frm reaches
        // only the master and LSM, which is a LIN 2.0 node.
        final List<String> lines = lines(parse(HEADER
                + "Signals { A: 8, 0, OLD, CEM; B: 8, 0, CEM, LSM, OLD; C: 8, 0, CEM, LSM; }\n"
                + "Frames { OLD_Frm: 0x01, OLD, 1 { A, 0; } B_Frm: 0x02, CEM, 1 { B, 0; } C_Frm: 0x03, CEM, 1 { C, 0; } }\n"
                + "Node_attributes { OLD { LIN_protocol = \"1.3\"; configured_NAD = 1; } LSM { LIN_protocol = \"2.0\"; configured_NAD = 2; } }\n"));

        // The +3 relies on ChecksumType being printed three lines after each frame triggering's
        // header line. B_Frm is sent by the master, but because OLD receives it, it still gets the
        // classic checksum.
        assertEquals("ChecksumType = CLASSIC", lines.get(lines.indexOf("FrameTriggerings: LinFrameTriggering OLD_Frm") + 3));
        assertEquals("ChecksumType = CLASSIC", lines.get(lines.indexOf("FrameTriggerings: LinFrameTriggering B_Frm") + 3));
        assertEquals("ChecksumType = ENHANCED", lines.get(lines.indexOf("FrameTriggerings: LinFrameTriggering C_Frm") + 3));
    }
}
