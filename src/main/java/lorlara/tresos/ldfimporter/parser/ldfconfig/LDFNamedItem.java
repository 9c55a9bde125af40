package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Base of the LDF items that carry a name. The name is the value of the string item, so
 * getValue and setValue read and write it.
 */
public abstract class LDFNamedItem extends LDFStringItem
{
    /**
     * Constructor; the name stays undefined until setValue is called.
     */
    public LDFNamedItem()
    {
        super();
    }

    /**
     * Constructor
     * @param name the name of this item
     */
    public LDFNamedItem(String name)
    {
        super(name);
    }

    /**
     * @return the name of this item
     */
    public String getName()
    {
        return getValue();
    }
}
