package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Signal encoding of type bcd_value.
 */
public class LDFBcdValue extends LDFSignalEncoding
{
	/**
	 * Passes the encoding keyword this class stands for in the LDF.
	 */
	public LDFBcdValue()
	{
		super("bcd_value");
	}

}
