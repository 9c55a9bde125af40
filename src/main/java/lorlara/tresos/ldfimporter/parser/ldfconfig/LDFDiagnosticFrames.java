package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * A container for diagnostic frames.
 * 
 */
public class LDFDiagnosticFrames extends LDFBaseItem {

	/** A list of LDFDiagnosticFrame objects. */
	protected ArrayList<LDFDiagnosticFrame> LdfFrames = new ArrayList<LDFDiagnosticFrame>();

	/** Constructor. */
	public LDFDiagnosticFrames() {
		// The diagnostic frames section is optional in an LDF.
		setMandatory(false);
	}

	/** @return The number of diagnostic frames. */
	public int getNumFrames() {
		return LdfFrames.size();
	}

	/** Returns the frame at the specified position in this list. */
	public LDFDiagnosticFrame getFrame(int i) {
		return LdfFrames.get(i);
	}

	/** Returns the master request frame. */
	public LDFDiagnosticFrame getMasterRequestFrame() {
		// Relies on insertion order: the first frame added is the master request and the second is
		// the slave response. With fewer frames this throws IndexOutOfBoundsException.
		return LdfFrames.get(0);
	}

	/** Returns the slave response frame. */
	public LDFDiagnosticFrame getSlaveResponseFrame() {
		return LdfFrames.get(1);
	}

	/** Adds a diagnostic frame to the list. */
	public void addFrame(LDFDiagnosticFrame frame) {
		LdfFrames.add(frame);
	}

	@Override
	public void checkConsistency() {
		super.checkConsistency();
		checkVersionConsistencyWith(LdfFrames);
	}

}
