package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Represents an physical value signal description item in an LDF file
 */
public class LDFPhysicalValue extends  LDFSignalEncoding
{
    /** min value */
    protected int LdfMinValue;

    /** max value */
    protected int LdfMaxValue;

    /** scale value */
    protected double LdfScale;

    /** offset value */
    protected double LdfOffset;

    /** text info */
    protected LDFStringItem LdfTextInfo = new LDFStringItem();

    /**
     * Constructor
     */
    public LDFPhysicalValue()
    {
        // The encoding type name is fixed to "physical_value", and getTypeName returns that name.
        super("physical_value");
        // Only text_info is optional. Min, max, scale and offset are plain fields that are 0 until
        // set.
        LdfTextInfo.setMandatory(false);
    }


    /**
     * @return The Minimum value
     */
    public int getMinValue()
    {
        // Under LIN, a raw value between min and max maps to scale * raw + offset. For example,
        // scale 0.5, offset 10 and raw 4 give 12.
        return LdfMinValue;
    }

    /**
     * @param minValue Sets The minimum value
     */
    public void setMinValue(int minValue)
    {
        LdfMinValue = minValue;
    }

    /**
     * @return The Maximum value
     */
    public int getMaxValue()
    {
        return LdfMaxValue;
    }

    /**
     * @param maxValue Sets the maximum value
     */
    public void setMaxValue(int maxValue)
    {
        LdfMaxValue = maxValue;
    }

    /**
     * @return The Scale value
     */
    public double getScale()
    {
        return LdfScale;
    }

    /**
     * @param scale Sets the scale value
     */
    public void setScale(double scale)
    {
        LdfScale = scale;
    }

    /**
     * @return The offset value
     */
    public double getOffset()
    {
        return LdfOffset;
    }

    /**
     * @param offset Sets the offset value
     */
    public void setOffset(double offset)
    {
        LdfOffset = offset;
    }

    /**
     * @return true when the textInfo is present otherwise false
     */
    public boolean hasTextInfo()
    {
        return LdfTextInfo.containsData();
    }

    /**
     * @return The textInfo
     */
    public String getTextInfo()
    {
        return LdfTextInfo.getValue();
    }

    /**
     * @param info Sets the textInfo
     */
    public void setTextInfo(String info)
    {
        LdfTextInfo.setValue(info);
    }
}
