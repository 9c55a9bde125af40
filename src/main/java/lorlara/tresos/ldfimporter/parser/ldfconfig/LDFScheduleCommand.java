package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * represents a single transmission command in a LIN schedule table
 */
public class LDFScheduleCommand extends LDFNamedItem
{
    /** the value of the frametime value in the schedule command */
    protected double LdfFrameTime;

    /**
     * Constructor
     */
    public LDFScheduleCommand()
    {
	// nothing more to do
    }

    /**
     * Constructor
     * @param commandName the name of the command
     */
    public LDFScheduleCommand(String commandName)
    {
        super(commandName);
    }

    public LDFScheduleCommand(String commandName, double frameTime)
    {
        super(commandName);
        // Frame time in ms. It is 0 when a constructor without it is used.
        LdfFrameTime = frameTime;
    }

    /**
     * @return name of this command, eg. 'SaveConfiguration'
     */
    public String getType()
    {
        // The command name stored in the named item doubles as the type, so setType also changes
        // that name.
        return getValue();
    }

    public void setType(String type)
    {
        setValue(type);
    }

    /**
     * @return Frame time columns of this schedule item in ms.
     */
    public double getFrameTime()
    {
        return LdfFrameTime;
    }

    public void setFrameTime(double ft)
    {
        LdfFrameTime = ft;
    }
}
