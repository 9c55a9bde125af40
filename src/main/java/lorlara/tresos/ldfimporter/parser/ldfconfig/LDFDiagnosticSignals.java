package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * A container for the list of LdfDiagnosticSignalBytes. There are two sources
 * for diagnostic signal data: LDF_Diagnostic_Signals section of the LDF file,
 * and the diagnostic frames. This is the first source of diagnostic data
 * 
 */
public class LDFDiagnosticSignals extends LDFBaseItem {

	/** A list of LDFDiagnosticSignalByte objects. */
	protected ArrayList<LDFDiagnosticSignalByte> LdfMasterRequests = new ArrayList<LDFDiagnosticSignalByte>();

	/** A list of LDFDiagnosticSignalByte objects. */
	protected ArrayList<LDFDiagnosticSignalByte> LdfSlaveResponses = new ArrayList<LDFDiagnosticSignalByte>();

	/** Constructor. */
	public LDFDiagnosticSignals() {
		// Optional section. It only counts as holding data once a request or a response has been
		// added.
		setMandatory(false);
	}

	/** @return The number of LdfMasterRequests. */
	public int getNumMasterRequests() {
		return LdfMasterRequests.size();
	}

	/** @return The number of LdfSlaveResponses. */
	public int getNumSlaveResponses() {
		return LdfSlaveResponses.size();
	}

	/** @return The diagnostic request signals. */
	public ArrayList<LDFDiagnosticSignalByte> getMasterRequests() {
		// Returns the internal list itself. Adding through it does not set the contains-data flag
		// the way addMasterRequest does.
		return LdfMasterRequests;
	}

	/** @return The diagnostic response signals. */
	public ArrayList<LDFDiagnosticSignalByte> getSlaveResponses() {
		return LdfSlaveResponses;
	}

	/** Returns the diagnostic request signal at the specified position in this list. */
	public LDFDiagnosticSignalByte getMasterRequest(int i) {
		return LdfMasterRequests.get(i);
	}

	/** Returns the diagnostic response signal at the specified position in this list. */
	public LDFDiagnosticSignalByte getSlaveResponse(int i) {
		return LdfSlaveResponses.get(i);
	}

	/** Add a diagnostic request signal. */
	public void addMasterRequest(LDFDiagnosticSignalByte req) {
		setContainsData(true);
		LdfMasterRequests.add(req);
	}

	/** Add a diagnostic response signal. */
	public void addSlaveResponse(LDFDiagnosticSignalByte res) {
		setContainsData(true);
		LdfSlaveResponses.add(res);
	}

	@Override
	public void checkConsistency() {
		super.checkConsistency();
		// Requests and responses are each checked against this section's version.
		checkVersionConsistencyWith(LdfMasterRequests);
		checkVersionConsistencyWith(LdfSlaveResponses);
	}
}
