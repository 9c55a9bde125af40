package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * represents a signal encoding description in an LDF file
 */
public class LDFSignalEncodingType extends LDFNamedItem
{
    protected ArrayList<LDFSignalEncoding> LdfEncodings;

    /**
     * Both constructors mark the description as not mandatory.
     */
    public LDFSignalEncodingType()
    {
        LdfEncodings = new ArrayList<LDFSignalEncoding>();
        // This mandatory flag matches the one set by the named constructor.
        setMandatory(false);
    }

    /**
     * Constructor
     * @param SignalEncodingTypeName the name of the signal encoding description
     */
    public LDFSignalEncodingType(String SignalEncodingTypeName)
    {
        super(SignalEncodingTypeName);
        LdfEncodings = new ArrayList<LDFSignalEncoding>();
        setMandatory(false);
    }

    /**
     * @return the number of encoding information in this signal encoding description
     */
    public int getNumEncodings()
    {
        return LdfEncodings.size();
    }

    /**
     * Adds a new encoding information to this signal encoding description
     */
    public void addEncoding(LDFSignalEncoding encoding)
    {
        LdfEncodings.add(encoding);
    }

    /**
     * @param i index of selected encoding item
     * @return selected encoding object
     */
    public LDFSignalEncoding getEncoding(int i)
    {
        return LdfEncodings.get(i);
    }

    /**
     * Function to gain direct access to the list of encoding items
     * @return the encoding list of this LDFSignalEncodingType object
     */
    public ArrayList<LDFSignalEncoding> getEncodings()
    {
        // Returns the live list. Encodings added through it are still covered by checkConsistency.
        return LdfEncodings;
    }

    /**
     * checks the consistency of this object (on recursive level)
     */
    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        // Each encoding is compared with this type's version after the base checks.
        checkVersionConsistencyWith(LdfEncodings);
    }
}
