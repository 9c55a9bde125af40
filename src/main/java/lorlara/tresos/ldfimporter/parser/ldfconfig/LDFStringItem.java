package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Class represents a string item in a LDF configuration file.
 */
public class LDFStringItem extends LDFBaseItem {
	public static final String UNDEFINED = "undefined";

	protected String value;

	/**
	 * The value is "undefined" but containsData is left unset, so an unset item differs from one
	 * set to that literal.
	 */
	public LDFStringItem() {
		super();
		value = UNDEFINED;
	}

	public LDFStringItem(String name) {
		super();
		setValue(name);
	}

	public String getValue() {
		return value;
	}

	/**
	 * Final, so the constructor's call cannot reach an override.
	 */
	public final void setValue(String value) {
		this.value = value;
		setContainsData(true);
	}
}
