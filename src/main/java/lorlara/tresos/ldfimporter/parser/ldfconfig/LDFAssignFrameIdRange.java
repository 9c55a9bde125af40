package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Implements LIN schedule command <b><i>AssignFrameIdRange</i></b>.
 */
public class LDFAssignFrameIdRange extends LDFScheduleCommand
{
	protected String m_nodeName;
	protected int m_frameIndex;

	/** stores up to four PIDs used by LIN 2.1 */
	protected int m_PIDs[] = new int[4];

	/** determines, whether the information about the PIDs is present */
	protected boolean m_hasPIDs = false;

	/**
	 * Constructor for LIN 2.1 (or higher) syntax comprising method calls with
	 * four PIDs as parameters.
	 */
	public LDFAssignFrameIdRange(int frameTime, String nodeName, int frameIndex,
			int framePID1, int framePID2, int framePID3, int framePID4)
	{
		// The node is tagged LIN 2.1, so later setVersion calls with any other version make it
		// INCONSISTENT.
		super("AssignFrameIdRange", frameTime);
		m_nodeName = nodeName;
		m_frameIndex = frameIndex;
		m_PIDs[0] = framePID1;
		m_PIDs[1] = framePID2;
		m_PIDs[2] = framePID3;
		m_PIDs[3] = framePID4;
		m_hasPIDs = true;
		// store version information in node
		setVersion(LdfVersion.LIN_2_1);
	}

	/**
	 * Constructor for LIN syntax not carrying any PID information.
	 */
	public LDFAssignFrameIdRange(int frameTime, String nodeName, int frameIndex)
	{
		// This form is also tagged LIN 2.1, and hasPIDs() stays false until setFramePID is called.
		super("AssignFrameIdRange", frameTime);
		m_nodeName = nodeName;
		m_frameIndex = frameIndex;
		// store version information in node
		setVersion(LdfVersion.LIN_2_1);
	}

	/** setter Method */
	public void setNodeName(String nodeName)
	{
		m_nodeName = nodeName;
	}

	/** getter Method */
	public String getNodeName()
	{
		return m_nodeName;
	}

	/** setter Method */
	public void setFrameIndex(int frameIndex)
	{
		m_frameIndex = frameIndex;
	}

	/** getter Method */
	public int getFrameIndex()
	{
		return m_frameIndex;
	}

	/** getter Method */
	public int getFramePID(int id)
	{
		// The id must be 0 to 3, because m_PIDs has exactly four slots; other values throw
		// ArrayIndexOutOfBoundsException.
		return m_PIDs[id];
	}
	
	/** setter Method */
	public void setFramePID(int id, int pid)
	{
		// Setting one PID sets hasPIDs() true, and the unset slots stay 0.
		m_PIDs[id] = pid;
		m_hasPIDs = true;
	}

	/** check if any PID values have been assigned to this object */
	public boolean hasPIDs()
	{
		return m_hasPIDs;
	}

}
