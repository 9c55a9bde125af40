package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * represents a single schedule table in a LIN cluster
 */
public class LDFScheduleTable extends LDFNamedItem
{
    /** schedule command entries */
    protected ArrayList<LDFScheduleCommand> LdfCommands;

    /**
     * Constructor
     */
    public LDFScheduleTable()
    {
        LdfCommands = new ArrayList<LDFScheduleCommand>();
    }

    /**
     * Constructor
     * @param name schedule table name
     */
    public LDFScheduleTable(String name)
    {
        super(name);
        LdfCommands = new ArrayList<LDFScheduleCommand>();
    }

    /**
     * @return the number of schedule entries
     */
    public int getNumCommands()
    {
        return LdfCommands.size();
    }

    /**
     * Adds a schedule command to the schedule table
     */
    public void addCommand(LDFScheduleCommand command)
    {
        // Commands keep insertion order, and getCommand(i) indexes that order.
        LdfCommands.add(command);
    }

    /**
     * @param i the number of the selected schedule command in the table
     * @return the selected schedule command
     */
    public LDFScheduleCommand getCommand(int i)
    {
        return LdfCommands.get(i);
    }

    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        // Each command is compared with this table's version, including commands that tag
        // themselves LIN 2.1, such as SaveConfiguration.
        checkVersionConsistencyWith(LdfCommands);
    }
}
