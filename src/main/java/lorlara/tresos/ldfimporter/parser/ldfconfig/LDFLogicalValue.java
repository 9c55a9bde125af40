package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * The implementation of the LDF section logical value.
 * 
 */
public class LDFLogicalValue extends LDFSignalEncoding {

	/** The signal value. */
	protected int LdfSignalValue;

	/** Optional string, the translation of the value to some text. */
	protected LDFStringItem LdfTextInfo = new LDFStringItem();

	/**
	 * Constructor: sets the type of the encoding to "logical_value".
	 */
	public LDFLogicalValue() {
		super("logical_value");
		// The text for a logical value is optional, so its absence is not an error.
		LdfTextInfo.setMandatory(false);
	}

	/** @return The value of the signal. */
	public int getSignalValue() {
		// 0 until setSignalValue is called.
		return LdfSignalValue;
	}

	/** Sets the signal value. */
	public void setSignalValue(int value) {
		LdfSignalValue = value;
	}

	/** @return "true" if this value has an text association */
	public boolean hasTextInfo() {
		// Reflects the contains-data flag of the text item. Check it before relying on
		// getTextInfo.
		return LdfTextInfo.containsData();
	}

	/** @return The text associated with this value. */
	public String getTextInfo() {
		return LdfTextInfo.getValue();
	}

	/** Sets the text associated with this logical signal value. */
	public void setTextInfo(String info) {
		LdfTextInfo.setValue(info);
	}
}
