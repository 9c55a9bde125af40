package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Represents a diagnostic frame byte by its name and the value. A byte has
 * neither the data type nor the physical range
 * 
 */
public class LDFDiagnosticByte extends LDFNamedItem {

	/** The initial diagnostic value of the byte. */
	protected int LdfDiagValue;

	/** Constructor. */
	public LDFDiagnosticByte() {
	}

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            The name of the signal byte.
	 */
	public LDFDiagnosticByte(String name) {
		super(name);
	}

	/**
	 * @return diagnostic value.
	 */
	public int getDiagValue() {
		// Returns 0 until setDiagValue has been called.
		return LdfDiagValue;
	}

	/**
	 * @param value
	 *            the initial value.
	 */
	public void setDiagValue(int value) {
		LdfDiagValue = value;
	}
}
