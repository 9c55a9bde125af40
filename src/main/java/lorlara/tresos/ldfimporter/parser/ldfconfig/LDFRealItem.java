package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Represents a real item in an LDF file
 */
public class LDFRealItem extends LDFBaseItem
{
    /**
     * the real value which is held by this item
     */
    protected double value;

    /**
     * Constructor
     */
    public LDFRealItem()
    {
        // The sentinel only gives getValue a defined result before a value is set. Only setValue
        // turns containsData on here.
        this.value = -999999.0;
    }

    /**
     * Constructor
     * @param value real value to be represented by this object
     */
    public LDFRealItem(double value)
    {
        setValue(value);
    }

    /**
     * @return the real value
     */
    public double getValue()
    {
        return value;
    }

    /**
     * Sets the real value
     * @param newValue the new value of this object
     */
    public final void setValue(double newValue)
    {
	// Once set, any value counts as present, the sentinel included.
	value = newValue;
	setContainsData(true);
    }
}
