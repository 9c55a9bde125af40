package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Machine representation of float number value of a signal.
 * 
 */
public class LDFFloatValue extends LDFSignalEncoding {

	/**
	 * Constructor: sets the type of the encoding to "float_value".
	 */
	public LDFFloatValue() {
		// The type string passed up identifies this encoding as a float value.
		super("float_value");
	}
}
