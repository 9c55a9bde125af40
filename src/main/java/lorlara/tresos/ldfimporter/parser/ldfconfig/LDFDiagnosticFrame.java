package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * A diagnostic frame contains diagnostic bytes.
 * 
 */
public class LDFDiagnosticFrame extends LDFNamedItem {

	/** The frame ID. */
	protected int LdfId;

	/** A list of LDFDiagnosticByte's, ordered by the byte numbers. */
	protected ArrayList<LDFDiagnosticByte> LdfBytes = new ArrayList<LDFDiagnosticByte>();

	/** Constructor. */
	public LDFDiagnosticFrame() {
	}

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            The name of the frame
	 */
	public LDFDiagnosticFrame(String name) {
		super(name);
	}

	/** @return The frame ID. */
	public int getId() {
		// 0 until setId is called.
		return LdfId;
	}

	/** @param id The frame ID. */
	public void setId(int id) {
		LdfId = id;
	}
	
	/** @return The number of bytes in this frame. */
	public int getNumDiagnosticBytes() {
		return LdfBytes.size();
	}

	/** Returns the byte at the specified position in this list. */
	public LDFDiagnosticByte getDiagnosticByte(int i) {
		// Bytes come back in the order they were added. Callers must add them in byte-number order
		// to keep the ordering the list is meant to have.
		return LdfBytes.get(i);
	}

	/** Add a diagnostic byte. */
	public void addDiagnosticByte(LDFDiagnosticByte db) {
		LdfBytes.add(db);
	}

	@Override
	public void checkConsistency() {
		super.checkConsistency();
		// Each byte's version is checked against this frame's version.
		checkVersionConsistencyWith(LdfBytes);
	}

}
