package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Represents an signal encoding description item in an LDF file
 */
public class LDFSignalEncoding extends LDFNamedItem
{
    /**
     * Constructor
     */
    public LDFSignalEncoding()
    {        
    }

    /**
     * Constructor
     * @param name the encoding type of this object
     */
    public LDFSignalEncoding(String name)
    {
        // The name slot holds the encoding type, for example "physical_value", which getTypeName
        // reads back.
        super(name);
    }

    /**
     * @return the type of this encoding object, e.g. 'physical_value'
     */
    public String getTypeName()
    {
        // the value of the named item stores the type of the element
        return getValue();
    }
}
