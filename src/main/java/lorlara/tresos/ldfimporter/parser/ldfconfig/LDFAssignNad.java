package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Implements the LIN schedule command AssignNad
 */
public class LDFAssignNad extends LDFScheduleCommand
{
	protected int LdfOldNad;
	protected int LdfNewNad;
	protected int LdfSupplierId;
	protected int LdfFunctionId;
	/** LIN 2.1 */
	protected String LdfNodeName;

	/** Creates an empty instance */
	public LDFAssignNad()
	{
		// The version is left at ANY, so the first setter that is called decides it.
		super();
	}

	/**
	 * Constructor for LIN 2.0 syntax
	 */
	public LDFAssignNad(int frameTime, int oldNad, int newNad, int supplierId,
			int functionId)
	{
		// The old NAD, supplier and function ids belong to LIN 2.0, and the node name belongs to
		// LIN 2.1.
		super("AssignNAD", frameTime);
		LdfOldNad = oldNad;
		LdfNewNad = newNad;
		LdfSupplierId = supplierId;
		LdfFunctionId = functionId;
		// store version information in node
		setVersion(LdfVersion.LIN_2_0);
	}

	/**
	 * Constructor for LIN 2.1 (or later) syntax
	 */
	public LDFAssignNad(int frameTime, String nodeName)
	{
		super("AssignNAD", frameTime);
		LdfNodeName = nodeName;
		// store version information in node
		setVersion(LdfVersion.LIN_2_1);
	}

	/** getter method */
	public int getOldNad()
	{
		return LdfOldNad;
	}

	/** setter method */
	public void setOldNad(int oldNad)
	{
		// Each LIN 2.0 setter tags the node LIN_2_0. Calling it on a node that has a node name
		// makes the node INCONSISTENT.
		LdfOldNad = oldNad;
		// store version information in node
		setVersion(LdfVersion.LIN_2_0);
	}

	/** getter method */
	public int getNewNad()
	{
		return LdfNewNad;
	}

	/** setter method */
	public void setNewNad(int newNad)
	{
		LdfNewNad = newNad;
		// store version information in node
		setVersion(LdfVersion.LIN_2_0);
	}

	/** getter method */
	public int getSupplierId()
	{
		return LdfSupplierId;
	}

	/** setter method */
	public void setSupplierId(int supplierId)
	{
		LdfSupplierId = supplierId;
		// store version information in node
		setVersion(LdfVersion.LIN_2_0);
	}

	/** getter method */
	public int getFunctionId()
	{
		return LdfFunctionId;
	}

	/** setter method */
	public void setFunctionId(int functionId)
	{
		LdfFunctionId = functionId;
		// store version information in node
		setVersion(LdfVersion.LIN_2_0);
	}

	/** setter method */
	public void setNodeName(String nodeName)
	{
		// This tags the node LIN_2_1, so it is INCONSISTENT if any LIN 2.0 setter or constructor
		// was used before.
		LdfNodeName = nodeName;
		// store version information in node
		setVersion(LdfVersion.LIN_2_1);
	}

	/** getter method */
	public String getNodeName()
	{
		return LdfNodeName;
	}
}
