package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Represents a save_configuration schedule command
 */
public class LDFSaveConfiguration extends LDFScheduleCommand
{
    protected String m_nodeName;

    /**
     * Constructor
     * @param frameTime The frame time
     * @param nodeName The node name (required)
     */
    public LDFSaveConfiguration(int frameTime, String nodeName)
    {
        // The command name is always "SaveConfiguration". The node name is stored as given.
        super("SaveConfiguration", frameTime);
        m_nodeName = nodeName;
	// save_configuration exists only from LIN 2.1, so the command tags itself with that version.
	setVersion(LdfVersion.LIN_2_1);
    }

    public void setNodeName(String value)
    {
        m_nodeName = value;
    }

    public String getNodeName()
    {
        return m_nodeName;
    }
}
