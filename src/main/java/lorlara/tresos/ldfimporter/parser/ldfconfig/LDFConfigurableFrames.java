package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * The ConfigurableFrames part of the LDF file.
 */
public class LDFConfigurableFrames extends LDFBaseItem
{
	/** indicates expected protocol version according to previous entries */
	protected enum LdfNodeVersion
	{
		/** no definite indicator found so far */
		UNDECIDED,
		/** previous entries suggested LIN 2.0 */
		LIN_2_0,
		/** previous entries suggested LIN 2.1 */
		LIN_2_1
	}

	/**
	 * These are parallel lists. Entry i of LdfMessageIds is the id of frame i, so both must always
	 * be appended together.
	 */
	protected ArrayList<String>		LdfFrameNames	= new ArrayList<String>();
	protected ArrayList<Integer>	LdfMessageIds	= new ArrayList<Integer>();

	/** indicates expected protocol version according to previous entries */
	private LdfNodeVersion m_nodeVersion = LdfNodeVersion.UNDECIDED;

	public LDFConfigurableFrames()
	{
		// configurable frames are optional in LDF!
		setMandatory(false);
	}

	public int getNumFrames()
	{
		return this.LdfFrameNames.size();
	}

	public String getFrameName(int index)
	{
		return LdfFrameNames.get(index);
	}

	/** 
	 * @param index identifies frame for which message id is retrieved
	 * @return message id from LDF Configurable frame section or index of frame
	 *         in configurable frame syntax if no message id specified
	 */
	public int getMessageId(int index)
	{
		// A value of -1 marks a LIN 2.1 entry without an id. Example: the third frame added
		// through addFrame21 reports 2. If the node became INCONSISTENT, -1 is returned instead.
		int msgId = LdfMessageIds.get(index);
		if (getVersion() == LdfVersion.LIN_2_1 && msgId == -1)
			return index;
		return msgId;
	}

	/** 
	 * @param frameName name of frame for which conf message id is to be retrieved
	 * @return message id of specified frame or -1 on error
	 */
	public int getMessageId(String frameName)
	{
		// The first frame with a matching name wins. The caller cannot tell a -1 for "not found"
		// from a stored -1.
		for (int i = 0; i < getNumFrames(); i++)
		{
			if (LdfFrameNames.get(i).equals(frameName))
				return getMessageId(i);
		}
		// indicate that nothing has been found
		return -1;
	}

	public void addFrame(String frameName, int messageId)
	{
		LdfFrameNames.add(frameName);
		LdfMessageIds.add(new Integer(messageId));
		// This only records LIN 2.0 syntax for the mixing check; the element version is left
		// unchanged here.
		setSyntax20();
		setContainsData(true);
	}

	public void addFrame21(String frameName)
	{
		LdfFrameNames.add(frameName);
		// indicate that message ID was optional in this case
		LdfMessageIds.add(new Integer(-1));
		// store version information in node
		setVersion(LdfVersion.LIN_2_1);
		// setVersion comes before setSyntax21, so a mix with addFrame entries can still end as
		// INCONSISTENT.
		setSyntax21();
		setContainsData(true);
	}

	/** 
	 * Records LIN 2.0 syntax; marks the node inconsistent if previous
	 * entries used LIN 2.1 syntax.
	 */
	protected void setSyntax20()
	{
		switch (m_nodeVersion)
		{
			case UNDECIDED:
				m_nodeVersion = LdfNodeVersion.LIN_2_0;
				break;
			case LIN_2_1:
				// Entries using both syntaxes mark the node inconsistent, and setVersion keeps
				// INCONSISTENT permanently.
				setVersion(LDFBaseItem.LdfVersion.INCONSISTENT);
				LdfConsistent = false;
				break;
			case LIN_2_0:
			default:
				break;
		}
	}

	/** 
	 * Records LIN 2.1 syntax; marks the node inconsistent if previous
	 * entries used LIN 2.0 syntax.
	 */
	protected void setSyntax21()
	{
		switch (m_nodeVersion)
		{
			case UNDECIDED:
				m_nodeVersion = LdfNodeVersion.LIN_2_1;
				break;
			case LIN_2_0:
				setVersion(LDFBaseItem.LdfVersion.INCONSISTENT);
				LdfConsistent = false;
				break;
			case LIN_2_1:
			default:
				break;
		}
	}
}
