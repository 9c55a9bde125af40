/*
 * Drives the generated LDFFileParser directly on two LDF texts held in memory and reads the
 * resulting LDFConfiguration section by section, without the importer. LIN20 covers most sections
 * in their 2.0 forms, including composite nodes, event-triggered frames, diagnostic frames and
 * every encoding kind. LIN22 covers the 2.1 forms and the Commander and Responder wording. After
 * reading, check marks the configuration as holding data, postprocesses it and checks its
 * consistency, and only then are isConsistent and getVersion asked. A third test shows that syntax
 * and lexical errors both come out as ParseException naming the line.
 */
package lorlara.tresos.ldfimporter.parser.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFAssignFrameIdRange;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFAssignNad;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFBaseItem.LdfVersion;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFConditionalChangeNad;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFConfiguration;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFDataDump;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFFreeFormat;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFLogicalValue;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFMasterNode;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFNodeAttribute;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFPhysicalValue;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSaveConfiguration;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFScheduleTable;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSignalEncodingType;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFUnAssignFrameId;

class LDFFileParserTest {

    /**
     * Some values are read back in unusual forms: Counter's init 0xFFFFFFFF, LSM_Frm1's missing
     * size and RSM's poweron_time 0200 ms.
     */
    private static final String LIN20 = """
            /* LIN 2.0 cluster using every section */
            LIN_description_file;
            LIN_protocol_version = "2.0"; LIN_language_version = "2.0";
            LIN_speed = 19.2 kbps;
            Nodes {
                Master: CEM, 5 ms, 0.1 ms, 48 bit, 40 %;
                Slaves: LSM, RSM;
            }
            composite { configuration Conf1 { LSM { LSM_a, LSM_b }; } }
            Signals {
                Light: 2, 0, CEM, LSM, RSM;
                Status: 16, {0x12, 0x34}, LSM, CEM;
                Error: 1, 0, RSM, CEM;
                Counter: 32, 0xFFFFFFFF, CEM, RSM; // unsigned 32-bit value
            }
            Diagnostic_signals { MasterReqB0: 8, 0; SlaveRespB0: 8, 0; }
            dynamic_frames { 0x30, 0x31; }
            Frames {
                CEM_Frm1: 0x01, CEM, 1 { Light, 0; }
                LSM_Frm1: 0x02, LSM { Status, 0; }
                RSM_Frm1: 0x03, RSM, 1 { Error, 0; }
            }
            Sporadic_frames { Spor1: CEM_Frm1; }
            Event_triggered_frames { Event1: 0x10, LSM_Frm1, RSM_Frm1; }
            Diagnostic_frames { MasterReq: 0x3C { MasterReqB0, 0; } SlaveResp: 0x3D { SlaveRespB0, 0; } }
            Node_attributes {
                LSM {
                    LIN_protocol = "2.0"; configured_NAD = 0x01;
                    product_id = 0x4E4E, 0x4553, 1;
                    response_error = Status; P2_min = 50 ms; ST_min = 0 ms;
                    configurable_frames { Event1 = 0x1000; LSM_Frm1 = 0x1001; }
                }
                RSM {
                    LIN_protocol = "2.0"; configured_NAD = 0x02;
                    product_id = 0x4E4E, 0x4554;
                    response_error = Error; response_tolerance = 38 %;
                    wakeup_time = 100 ms; poweron_time = 0200 ms;
                    sends_wake_up_signal = yes; reset_state = "cold";
                }
            }
            Schedule_tables {
                Normal { CEM_Frm1 delay 10 ms; Event1 delay 10.5 ms; }
                Config {
                    AssignNAD { 0x7F, 0x02, 0x4E4E, 0x4554 } delay 20 ms;
                    AssignFrameId { RSM, RSM_Frm1 } delay 20 ms;
                    UnassignFrameId { RSM, RSM_Frm1 } delay 20 ms;
                    FreeFormat { 0x3C, 0xB2, 0, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF } delay 20 ms;
                    MasterReq delay 20 ms; SlaveResp delay 20 ms;
                }
            }
            Signal_groups { Group1: 16 { Status, 0; } }
            Signal_encoding_types {
                LightEnc {
                    logical_value, 0, "off"; logical_value, 1;
                    physical_value, 2, 254, 0.5, -10, "lux"; bcd_value;
                }
                OtherEnc { ascii_value; float_value; }
            }
            Signal_representation { LightEnc: Light; }
            """;

    /**
     * Uses the names Commander, Responders, CommanderReq and ResponderResp, which the assertions
     * below read back through the master and slave accessors and names.
     */
    private static final String LIN22 = """
            // LIN 2.1 forms and the later Commander/Responder words; "2.2" counts as 2.1 or later
            LIN_description_file;
            LIN_protocol_version = "2.2"; LIN_language_version = "2.2";
            LIN_speed = 10.417 kbps;
            Channel_name = "Body";
            Nodes { Commander: BCM, 10 ms, 0.5 ms; Responders: DoorL, DoorR; }
            Signals {
                Lock: 1, 0, BCM, DoorL, DoorR;
                StateL: 8, 0, DoorL, BCM;
                StateR: 8, 0, DoorR, BCM;
            }
            Diagnostic_signals { CommanderReqB0: 8, 0; ResponderRespB0: 8, 0; }
            Frames {
                BCM_Cmd: 0x10, BCM, 1 { Lock, 0; }
                DoorL_State: 0x11, DoorL, 1 { StateL, 0; }
                DoorR_State: 0x12, DoorR, 1 { StateR, 0; }
            }
            Event_triggered_frames { DoorEvent: Collision, 0x3A, DoorL_State, DoorR_State; }
            Diagnostic_frames { CommanderReq: 0x3C { CommanderReqB0, 0; } ResponderResp: 0x3D { ResponderRespB0, 0; } }
            Node_attributes {
                DoorL {
                    LIN_protocol = "2.1"; configured_NAD = 0x10; initial_NAD = 0x20;
                    product_id = 0x1234, 0x5678;
                    response_error = StateL; fault_state_signals = StateL;
                    N_As_timeout = 1000 ms; N_Cr_timeout = 1000 ms;
                    configurable_frames { DoorEvent; BCM_Cmd; DoorL_State; }
                }
                DoorR { LIN_protocol = "2.1"; configured_NAD = 0x11; product_id = 0x1234, 0x5679, 2; }
            }
            Schedule_tables {
                Normal { BCM_Cmd delay 10 ms; DoorEvent delay 10 ms; }
                Collision { DoorL_State delay 10 ms; DoorR_State delay 10 ms; }
                Config {
                    AssignNAD { DoorL } delay 20 ms;
                    ConditionalChangeNAD { 0x7F, 0x01, 0x03, 0x01, 0xFF, 0x12 } delay 20 ms;
                    DataDump { DoorL, 0x10, 0x80, 0x00, 0xFF, 0xFF } delay 20 ms;
                    SaveConfiguration { DoorL } delay 20 ms;
                    AssignFrameIdRange { DoorL, 0 } delay 20 ms;
                    AssignFrameIdRange { DoorR, 0, 0xC4, 0x85, 0x06, 0xFF } delay 20 ms;
                    CommanderReq delay 20 ms; ResponderResp delay 20 ms;
                }
            }
            """;

    private static LDFConfiguration parse(String ldf) throws ParseException {
        // The text is encoded as UTF-8; readLDF throws ParseException for syntax and lexical
        // errors, as the last test shows.
        return new LDFFileParser(new ByteArrayInputStream(ldf.getBytes(StandardCharsets.UTF_8))).readLDF();
    }

    /** Does what LDFParser.doParse does with a freshly read configuration. */
    private static void check(LDFConfiguration ldfConfig) {
        // The three calls stay in this order, and isConsistent and getVersion are only meaningful
        // after them.
        ldfConfig.setContainsData(true);
        ldfConfig.postprocess();
        ldfConfig.checkConsistency();
    }

    @Test
    void readsLin20File() throws ParseException {
        final LDFConfiguration ldfConfig = parse(LIN20);

        // Each LDF section is a public field of LDFConfiguration; the protocol version is kept as
        // the string given.
        assertEquals("2.0", ldfConfig.LdfLinProtocolVersion);
        assertEquals(19.2, ldfConfig.LdfLinSpeed);
        final LDFMasterNode master = ldfConfig.LdfNodes.getMaster();
        assertEquals("CEM", master.getName());
        // The jitter keeps the 0.1 ms as written, and 40 is the response tolerance in percent; the
        // 48 bit value between them is not checked.
        assertEquals(0.1, master.getJitter());
        assertEquals(40, master.getResponseTolerance());
        assertEquals("RSM", ldfConfig.LdfNodes.getSlave(1).getName());
        // This is configuration Conf1, composite node LSM, second functional node.
        assertEquals("LSM_b",
                ldfConfig.LdfComposite.getConfigurations().get(0).getCompositeNode(0).getFunctionalNodes().get(1));
        // A braced init value is a vector, and get(1) is its second byte, 0x34.
        assertTrue(ldfConfig.LdfSignals.getSignal("Status").getInitValue().isVector());
        assertEquals(0x34, ldfConfig.LdfSignals.getSignal("Status").getInitValue().get(1));
        // 0xFFFFFFFF comes back as the int -1: all 32 bits are kept, but not the unsigned value.
        assertEquals(-1, ldfConfig.LdfSignals.getSignal("Counter").getInitValue().get(0));
        assertEquals("SlaveRespB0", ldfConfig.LdfDiagnosticSignals.getSlaveResponse(0).getName());
        // Index 1 is the second dynamic frame id, 0x31.
        assertEquals(0x31, ldfConfig.LdfDynamicFrames.getFrameId(1));
        // LSM_Frm1 is written without a size, so hasFrameSize is false, while CEM_Frm1 gives 1.
        assertFalse(ldfConfig.LdfUnconditionalFrames.getFrame("LSM_Frm1").hasFrameSize());
        assertEquals(1, ldfConfig.LdfUnconditionalFrames.getFrame("CEM_Frm1").getFrameSize());
        assertEquals("CEM_Frm1", ldfConfig.LdfSporadicFrames.getFrame(0).getFrame(0));
        assertTrue(ldfConfig.LdfEventTriggeredFrames.containsData());
        assertEquals(0x10, ldfConfig.LdfEventTriggeredFrames.getFrame(0).getFrameId());
        // The 2.0 form of Event1 names no collision schedule table, so it stays null; the LIN22
        // test reads one from the 2.1 form.
        assertNull(ldfConfig.LdfEventTriggeredFrames.getFrame(0).getCollisionSchTab());
        assertEquals(0x3D, ldfConfig.LdfDiagnosticFrames.getSlaveResponseFrame().getId());

        final LDFNodeAttribute lsm = ldfConfig.LdfNodeAttributes.getNodeAttribute("LSM");
        // The third product_id value is the variant.
        assertEquals(1, lsm.getProductId().getVariant());
        assertEquals(0x1001, lsm.getConfigurableFrames().getMessageId("LSM_Frm1"));
        final LDFNodeAttribute rsm = ldfConfig.LdfNodeAttributes.getNodeAttribute("RSM");
        assertEquals(0x4554, rsm.getProductId().getFunctionId());
        // RSM gives only two product_id values, so it has no variant.
        assertFalse(rsm.getProductId().hasVariant());
        // The leading zero of 0200 does not make it octal: it reads as 200.
        assertEquals(200, rsm.getPowerOnTime());
        // yes reads as true.
        assertTrue(rsm.getSendsWakeupSignal());
        // The quotes are stripped from the reset_state string.
        assertEquals("cold", rsm.getResetState());

        // Event1, the second entry of Normal, keeps its fractional delay of 10.5 ms.
        assertEquals(10.5, ldfConfig.LdfScheduleTables.getTable(0).getCommand(1).getFrameTime());
        final LDFScheduleTable config = ldfConfig.LdfScheduleTables.getTable(1);
        // Commands come back under a common type and are cast by their position. Index 0 is
        // AssignNAD, whose third value, 0x4E4E, is the supplier id.
        assertEquals(0x4E4E, ((LDFAssignNad)config.getCommand(0)).getSupplierId());
        assertEquals("RSM_Frm1", ((LDFUnAssignFrameId)config.getCommand(2)).getFrameName());
        // getByte(1) is the second FreeFormat byte, 0xB2.
        assertEquals(0xB2, ((LDFFreeFormat)config.getCommand(3)).getByte(1));
        // Diagnostic frame entries are commands named after their frame: MasterReq is index 4 and
        // SlaveResp is index 5.
        assertEquals("SlaveResp", config.getCommand(5).getName());

        assertEquals(16, ldfConfig.LdfSignalGroups.getGroup(0).getSize());
        final LDFSignalEncodingType lightEnc = ldfConfig.LdfSignalEncodingTypes.getEncodingType(0);
        // Encodings keep their file order, so index 2 is the physical_value. Of its numbers 2,
        // 254, 0.5 and -10, the last is the offset, and the quoted text is its text info.
        assertEquals(-10.0, ((LDFPhysicalValue)lightEnc.getEncoding(2)).getOffset());
        assertEquals("lux", ((LDFPhysicalValue)lightEnc.getEncoding(2)).getTextInfo());
        // The second logical_value has no text.
        assertFalse(((LDFLogicalValue)lightEnc.getEncoding(1)).hasTextInfo());
        // An encoding without values, such as float_value, is named by its keyword.
        assertEquals("float_value", ldfConfig.LdfSignalEncodingTypes.getEncodingType(1).getEncoding(1).getName());
        assertEquals("Light", ldfConfig.LdfSignalRepresentation.getEncodingMap(0).getSignal(0));

        check(ldfConfig);
        assertTrue(ldfConfig.isConsistent());
        // A 2.0 file, so the derived version is not LIN_2_1.
        assertNotEquals(LdfVersion.LIN_2_1, ldfConfig.getVersion());
    }

    @Test
    void readsLin21FormsOfLin22File() throws ParseException {
        final LDFConfiguration ldfConfig = parse(LIN22);

        // Channel_name is a 2.1 field, kept in its own Ldf21 field.
        assertEquals("Body", ldfConfig.Ldf21ChannelName);
        // Commander is read as the master.
        assertEquals("BCM", ldfConfig.LdfNodes.getMaster().getName());
        // CommanderReqB0 is stored as a master request signal.
        assertEquals("CommanderReqB0", ldfConfig.LdfDiagnosticSignals.getMasterRequest(0).getName());
        // In the 2.1 form the collision schedule table name comes before the frame id.
        assertEquals("Collision", ldfConfig.LdfEventTriggeredFrames.getFrame(0).getCollisionSchTab());
        assertEquals("CommanderReq", ldfConfig.LdfDiagnosticFrames.getMasterRequestFrame().getName());

        final LDFNodeAttribute doorL = ldfConfig.LdfNodeAttributes.getNodeAttribute("DoorL");
        assertEquals(0x20, doorL.getInitialNad());
        assertEquals(0x1234, doorL.getProductId().getSupplierId());
        assertFalse(doorL.getProductId().hasVariant());
        // The product id carries the 2.1 version of its node.
        assertEquals(LdfVersion.LIN_2_1, doorL.getProductId().getVersion());
        assertEquals("StateL", doorL.getFaultStateSignal(0));
        // The timeout is read from 1000 ms as 1000.0.
        assertEquals(1000.0, doorL.getNCrTimeout());
        // The frames are listed without ids, and BCM_Cmd, second in the list, reads back as 1.
        assertEquals(1, doorL.getConfigurableFrames().getMessageId("BCM_Cmd"));
        assertEquals(2, ldfConfig.LdfNodeAttributes.getNodeAttribute("DoorR").getProductId().getVariant());

        // Index 2 is the Config table.
        final LDFScheduleTable config = ldfConfig.LdfScheduleTables.getTable(2);
        // The 2.1 AssignNAD form names a node instead of giving NADs and ids.
        assertEquals("DoorL", ((LDFAssignNad)config.getCommand(0)).getNodeName());
        // getNewNAD is the sixth value, 0x12.
        assertEquals(0x12, ((LDFConditionalChangeNad)config.getCommand(1)).getNewNAD());
        // getDataByte(1) is 0x80, the second byte after the node name.
        assertEquals(0x80, ((LDFDataDump)config.getCommand(2)).getDataByte(1));
        assertInstanceOf(LDFSaveConfiguration.class, config.getCommand(3));
        // AssignFrameIdRange with only a start index has no PIDs; the next command lists four, and
        // index 3 is 0xFF.
        assertFalse(((LDFAssignFrameIdRange)config.getCommand(4)).hasPIDs());
        assertEquals(0xFF, ((LDFAssignFrameIdRange)config.getCommand(5)).getFramePID(3));
        // CommanderReq and ResponderResp are stored under the names MasterReq and SlaveResp.
        assertEquals("MasterReq", config.getCommand(6).getName());
        assertEquals("SlaveResp", config.getCommand(7).getName());

        check(ldfConfig);
        assertTrue(ldfConfig.isConsistent());
        // The version string 2.2 is taken as LIN_2_1.
        assertEquals(LdfVersion.LIN_2_1, ldfConfig.getVersion());
    }

    @Test
    void reportsErrorsAsParseExceptionWithLine() {
        final ParseException syntax = assertThrows(ParseException.class, () -> parse("""
                LIN_description_file;
                LIN_protocol_version = "2.0"
                LIN_speed = 19.2 kbps;
                """));
        assertTrue(syntax.getMessage().contains("line 3"), syntax.getMessage());

        final ParseException lexical = assertThrows(ParseException.class, () -> parse("""
                LIN_description_file;
                LIN_speed = 19.2 kbps $;
                """));
        assertTrue(lexical.getMessage().contains("line 2"), lexical.getMessage());
    }
}
