package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Represents a product id item
 */
public class LDFProductId extends LDFBaseItem
{
    /** supplier Id value */
    protected int LdfSupplierId;

    /** function Id value */
    protected int LdfFunctionId;

    /** variant value */
    protected LDFIntegerItem LdfVariant;


    /**
     * Constructor
     */
    public LDFProductId()
    {
        // -1 marks the ids as unset. Presence is tracked through containsData, which setData,
        // setData21 and each single setter turn on.
        LdfSupplierId = -1;
        LdfFunctionId = -1;
        LdfVariant = new LDFIntegerItem();
        this.setMandatory(false);
    }

    /** 
     * Sets the parameters of this object. The version is set to LIN 2.0.
     * @param SupplierId
     * @param FunctionId
     * @param variant
     */
    public void setData(int SupplierId, int FunctionId, int variant)
    {
        // Tagged LIN 2.0 because the variant field belongs to that format.
        LdfSupplierId = SupplierId;
        LdfFunctionId = FunctionId;
        LdfVariant.setValue(variant);
        setVersion(LdfVersion.LIN_2_0);
        setContainsData(true);
    }

    /** 
     * Sets the parameters of itself. This is used for LIN protocol 2.1. Since that does not have 
     * the variant field defined, this function should be used instead of the one with the variant field.
     * Otherwise, there will be an error in checking the consistency of the LDF.
     * @param SupplierId
     * @param FunctionId
     */
    public void setData21(int SupplierId, int FunctionId)
    {
        // The variant is left untouched, so a variant stored by an earlier setData remains and
        // hasVariant still reports it.
        LdfSupplierId = SupplierId;
        LdfFunctionId = FunctionId;
        setVersion(LdfVersion.LIN_2_1);
        setContainsData(true);
    }
    
    /**
     * @return The supplier id
     */
    public int getSupplierId()
    {
        return LdfSupplierId;
    }

    /**
     * Sets the supplier id
     */
    public void setSupplierID(int sid)
    {
        // The single-field setters mark the item as present but leave its version unchanged.
        setContainsData(true);
        LdfSupplierId = sid;
    }

    /**
     * @return The function id
     */
    public int getFunctionId()
    {
        return LdfFunctionId;
    }

    /**
     * Sets the function id
     */
    public void setFunctionId(int fid)
    {
        setContainsData(true);
        LdfFunctionId = fid;
    }

    /**
     * @return true when a variant value is present otherwise false
     */
    public boolean hasVariant()
    {
        return LdfVariant.containsData();
    }

    /**
     * @return The variant value
     */
    public int getVariant()
    {
        return LdfVariant.getValue();
    }

    /**
     * Sets the variant
     */
    public void setVariant(int v)
    {
        // The variant item records its own presence as well, and hasVariant reads that.
        setContainsData(true);
        LdfVariant.setValue(v);
    }
}
