/*
 * Checks that each LdfImporterOperationStatus factory method builds a status whose message is a
 * fixed English sentence with the arguments put in place, including the integer NAD and the
 * argument-free NO_MASTER_DEFINED.
 */
package lorlara.tresos.ldfimporter.generated.operationstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import lorlara.tresos.lib2.util.OperationStatus;

class LdfImporterOperationStatusTest {

    @Test
    void everyStatusTellsItsValues() {
        // One status per factory method, with sample arguments; this order must match the order of
        // the expected messages below, since the lists are compared as a whole.
        final List<OperationStatus> statuses = List.of(LdfImporterOperationStatus.PARSE_ERROR("Encountered \";\" at line 3"),
                LdfImporterOperationStatus.UNKNOWN_FRAME("Frm", "Table"), LdfImporterOperationStatus.MISSING_NODE_ATTRIBUTES("LSM"),
                LdfImporterOperationStatus.NOSLAVENODE_WITHNAME_FOR_FRAME("LSM", "Frm"), LdfImporterOperationStatus.NOSLAVENODE_WITHNAD_FOR_FRAME(32, "AssignNAD"),
                LdfImporterOperationStatus.NO_MASTER_DEFINED(), LdfImporterOperationStatus.UNASSIGN_FRAME_ID_NOFRAME("AssignFrameId"),
                LdfImporterOperationStatus.LICENSE_FEATURE_REQUIRED("IMPORTER_LDF21"), LdfImporterOperationStatus.NO_INIT_VALUE_FOR_SIGNAL("Temp"));

        // The quotes inside the parse text pass through unchanged, and the NAD 32 appears in
        // decimal.
        assertEquals(List.of("The LDF file cannot be read: Encountered \";\" at line 3",
                "Frame Frm in schedule table Table is not defined.",
                "Node LSM has no node attributes.",
                "No slave node named LSM for Frm.",
                "No slave node with configured NAD 32 for AssignNAD.",
                "The LDF file defines no master node.",
                "AssignFrameId names a frame that the slave cannot configure.",
                "The licence feature IMPORTER_LDF21 is required.",
                "Signal Temp has no usable init value."), statuses.stream().map(OperationStatus::getMessage).collect(Collectors.toList()));
    }
}
