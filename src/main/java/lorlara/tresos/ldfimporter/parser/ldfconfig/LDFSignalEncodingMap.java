package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * represents a signal encoding map in an LDF cluster description
 */
public class LDFSignalEncodingMap extends LDFNamedItem
{
    /** store of the signals encoded with this type */
    protected ArrayList<String> LdfSignals;

    /**
     * Constructor
     */
    public LDFSignalEncodingMap()
    {
         // Starts empty. Signals are referenced by name only, not as signal objects.
         LdfSignals = new ArrayList<String>();
    }

    /**
     * Constructor
     * @param mapName the name of the map
     */
    public LDFSignalEncodingMap(String mapName)
    {
        super(mapName);
        LdfSignals = new ArrayList<String>();
    }

    /**
     * @return the number of signals mapped to this signal encoding type
     */
    public int getNumSignals()
    {
        return LdfSignals.size();
    }

    /**
     * Adds a new signal list enty name to this encoding type
     */
    public void addSignal(String signal)
    {
        // Names are stored as given. Order follows insertion, and duplicates are kept.
        LdfSignals.add(signal);
    }

    /**
     * @param i index of selected item
     * @return selected signal list entry
     */
    public String getSignal(int i)
    {
        return LdfSignals.get(i);
    }
}
