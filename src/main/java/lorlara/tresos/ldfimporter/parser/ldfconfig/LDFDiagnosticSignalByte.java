package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * The LDF related data of a diagnostic signal: two values specifying the "real
 * data" of each byte.
 * 
 */
public class LDFDiagnosticSignalByte extends LDFNamedItem {

	/** First data value. */
	protected int LdfValue0;

	/** Second data value. */
	protected int LdfValue1;

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            The name/type NAS_*.
	 */
	public LDFDiagnosticSignalByte(String name) {
		super(name);
	}

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            The name/type NAS_*.
	 * @param v1
	 *            First data value.
	 * @param v2
	 *            Second data value.
	 */
	public LDFDiagnosticSignalByte(String name, int v1, int v2) {
		super(name);
		// Both values are set together through the final setter, so a subclass cannot change what
		// the constructor does.
		setValues(v1, v2);
	}

	/** @return The first data value. */
	public int getValue0() {
		// 0 when the object was built with the name-only constructor.
		return LdfValue0;
	}

	/** @return The second data value. */
	public int getValue1() {
		return LdfValue1;
	}

	/**
	 * Set both data values
	 * 
	 * @param v0
	 *            First data value
	 * @param v1
	 *            Second data value
	 */
	public final void setValues(int v0, int v1) {
		LdfValue0 = v0;
		LdfValue1 = v1;
	}

}
