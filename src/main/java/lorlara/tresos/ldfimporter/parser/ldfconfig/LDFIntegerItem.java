package lorlara.tresos.ldfimporter.parser.ldfconfig;

public class LDFIntegerItem extends LDFBaseItem {

	/** The value. */
	protected int value = -999999;

	/** Constructor. */
	public LDFIntegerItem() {
	}

	/** Constructor. */
	public LDFIntegerItem(int value) {
		setValue(value);
	}

	/** @return The value. */
	public int getValue() {
		return value;
	}

	/** Sets the value for this element. */
	public final void setValue(int newValue) {
		value = newValue;
		setContainsData(true);
	}

}
