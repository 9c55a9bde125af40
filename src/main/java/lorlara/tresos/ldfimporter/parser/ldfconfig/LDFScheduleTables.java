package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * represents the LIN cluster schedule tables section
 */
public class LDFScheduleTables extends LDFBaseItem
{
    /** store for all schedule tables of the cluster */
    protected ArrayList<LDFScheduleTable> LdfTables;

    /**
     * Constructor
     */
    public LDFScheduleTables()
    {
         LdfTables = new ArrayList<LDFScheduleTable>();
    }

    /**
     * @return the number of schedule tables in this LIN cluster
     */
    public int getNumTables()
    {
        return LdfTables.size();
    }

    /**
     * Adds a schedule table to the cluster configuration
     */
    public void addTable(LDFScheduleTable table)
    {
        // Tables keep insertion order. Duplicate names are not checked.
        LdfTables.add(table);
    }

    /**
     * @param i index of the selected table
     * @return the selected table
     */
    public LDFScheduleTable getTable(int i)
    {
        return LdfTables.get(i);
    }

    /**
     * Function to gain direct access to the list of schedule table
     * @return the list of schedule table of this object
     */
    public ArrayList<LDFScheduleTable> getTables()
    {
        // Returns the live list. Tables added through it are still covered by checkConsistency.
        return LdfTables;
    }

    /**
     * checks the consistency of this object (on recursive level)
     */
    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        // Each table is compared with this section's version, and each table then checks its own
        // commands.
        checkVersionConsistencyWith(LdfTables);
    }
}
