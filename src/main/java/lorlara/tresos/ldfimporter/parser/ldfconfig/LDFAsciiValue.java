package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Signal encoding of type ascii_value.
 */
public class LDFAsciiValue extends LDFSignalEncoding
{
	/**
	 * Passes the encoding keyword this class stands for in the LDF.
	 */
	public LDFAsciiValue()
	{
		super("ascii_value");
	}

}
