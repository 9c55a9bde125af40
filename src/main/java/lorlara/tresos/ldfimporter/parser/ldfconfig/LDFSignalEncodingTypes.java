package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * represents the LIN cluster encoding type section
 */
public class LDFSignalEncodingTypes extends LDFBaseItem
{
    /** store for all single LDF_Signal_Encoding_Type entries*/
    protected ArrayList<LDFSignalEncodingType> LdfEncodingTypes; 

    /**
     * Constructor
     */
    public LDFSignalEncodingTypes()
    {
         LdfEncodingTypes = new ArrayList<LDFSignalEncodingType>();
         // The signal encoding section is optional in an LDF, so it is marked not mandatory.
         setMandatory(false);
    }

    /**
     * @return the number of encoding types described in this part
     */
    public int getNumEncodingTypes()
    {
        return LdfEncodingTypes.size();
    }

    /**
     * @param i index of selected encoding type
     * @return the selected encoding type
     */
    public LDFSignalEncodingType getEncodingType(int i)
    {
        return LdfEncodingTypes.get(i);
    }

    /**
     * Adds the specified signal encoding types to the list of signal encoding type descriptions
     * @param type The signal encoding description to be added
     */
    public void addEncodingType(LDFSignalEncodingType type)
    {
        LdfEncodingTypes.add(type);
    }

    /**
     * Function to gain direct access to the list of signal encoding types
     * @return the signal encoding type list of this LDFSignalEncodingTypes object
     */
    public ArrayList<LDFSignalEncodingType> getEncodingTypes()
    {
        // Returns the live list. Types added through it are still covered by checkConsistency.
        return LdfEncodingTypes;
    }

    /**
     * checks the consistency of this object (on recursive level)
     */
    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        // Each encoding type is compared with this section's version, and each type then checks
        // its own encodings.
        checkVersionConsistencyWith(LdfEncodingTypes);
    }
}
