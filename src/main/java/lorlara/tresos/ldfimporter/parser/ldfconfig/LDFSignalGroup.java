package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Represents a signal group item description in an LDF file
 */
public class LDFSignalGroup extends LDFNamedItem
{
    /** size of the signal group */
    protected int LdfSize;

    /** all contained signal names */
    protected ArrayList<String> LdfSignalNames;

    /** corresponding group offsets */
    protected ArrayList<Integer> LdfGroupOffsets;

    /**
     * Constructor
     */
    public LDFSignalGroup()
    {
        LdfSignalNames = new ArrayList<String>();
        // Both lists start empty and must stay the same length.
        LdfGroupOffsets = new ArrayList<Integer>();
    }

    /**
     * Constructor
     * @param name signal group name
     * @param size size of the signal group
     */
    public LDFSignalGroup(String name, int size)
    {
        super(name);
        LdfSignalNames = new ArrayList<String>();
        LdfGroupOffsets = new ArrayList<Integer>();
        // Size in bits of the group that must be mapped.
        LdfSize = size;
    }

    /**
     * @return the size of the signal group
     */
    public int getSize()
    {
        return LdfSize;
    }

    /**
     * Sets the size of the signal group
     * The signal group size property is the number of bits of the signal group that must be mapped.
     * @param size The signal goup size
     */
    public void setSize(int size)
    {
        LdfSize = size;
    }

    /**
     * @return the number of signals added to this group
     */
    public int getNumSignals()
    {
        return LdfSignalNames.size();
    }

    /**
     * Adds a new signal to the signal group with a given group offset
     */
    public void addSignal(String name, int offset)
    {
        // Names and offsets are parallel lists filled together, so index i refers to the same
        // signal in both. For example, addSignal("A", 0) then addSignal("B", 8) gives "B" and 8 at
        // index 1.
        LdfSignalNames.add(name);
        LdfGroupOffsets.add(new Integer(offset));
    }

    /**
     * @param i the number identifying the selected signal in the group
     * @return the selected signal name
     */
    public String getSignalName(int i)
    {
        return LdfSignalNames.get(i);
    }

    /**
     * @param i the index of the selected signal group
     * @return the offset of the selected signal
     */
    public int getGroupOffset(int i)
    {
        // Throws IndexOutOfBoundsException for i outside 0..getNumSignals()-1.
        return LdfGroupOffsets.get(i).intValue();
    }
}
