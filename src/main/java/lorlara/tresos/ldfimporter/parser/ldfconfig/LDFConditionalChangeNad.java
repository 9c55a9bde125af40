package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Implements the LIN schedule command ConditionalChangeNAD
 */
public class LDFConditionalChangeNad extends LDFScheduleCommand
{
	/**
	 * All fields start at -1 until the constructor or a setter assigns them.
	 */
	protected int m_NAD = -1;
	protected int m_newNAD = -1;
	protected int m_id = -1;
	protected int m_byte = -1;
	protected int m_mask = -1;
	protected int m_inv = -1;

	/**
	 * Constructor for the LIN 2.1 ConditionalChangeNAD schedule command.
	 * @param frameTime frame time delay for this command
	 * @param NAD NAD to be verified
	 * @param id frame id
	 * @param byteVal byte value to check
	 * @param mask mask for the byte value
	 * @param inv invert mask flag
	 * @param newNAD new NAD to be set
	 */
	public LDFConditionalChangeNad(int frameTime, int NAD, int id, int byteVal,
			int mask, int inv, int newNAD)
	{
		// The node is always tagged LIN 2.1. The setters below leave the version unchanged.
		super("ConditionalChangeNAD", frameTime);
		m_NAD = NAD;
		m_id = id;
		m_byte = byteVal;
		m_mask = mask;
		m_inv = inv;
		m_newNAD = newNAD;
		// store version information in node
		setVersion(LdfVersion.LIN_2_1);
	}

	public void setNAD(int NAD)
	{
		m_NAD = NAD;
	}

	public int getNAD()
	{
		return m_NAD;
	}

	public void setId(int id)
	{
		m_id = id;
	}

	public int getId()
	{
		return m_id;
	}

	public void setByte(int byteVal)
	{
		m_byte = byteVal;
	}

	public int getByte()
	{
		return m_byte;
	}

	public void setMask(int mask)
	{
		m_mask = mask;
	}

	public int getMask()
	{
		return m_mask;
	}

	public void setInv(int inv)
	{
		m_inv = inv;
	}

	public int getInv()
	{
		return m_inv;
	}

	public void setNewNAD(int newNAD)
	{
		m_newNAD = newNAD;
	}

	public int getNewNAD()
	{
		return m_newNAD;
	}
}
