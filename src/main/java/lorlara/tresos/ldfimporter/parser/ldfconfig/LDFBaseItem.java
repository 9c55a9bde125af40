package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.Collection;

/**
 * Common base of the LDF model nodes. It holds the presence, consistency, mandatory and version
 * flags that parent nodes combine during checkConsistency.
 */
public abstract class LDFBaseItem
{
	/**
	 * stores LDF version information of the part which was processed
	 */
	public enum LdfVersion
	{
		/** indicates that the syntax of this element is version independent */
		ANY,
		/** indicates that the syntax of this element is compatible to LIN 1.2 */
		LIN_1_2,
		/** indicates that the syntax of this element is compatible to LIN 1.3 */
		LIN_1_3,
		/** indicates that the syntax of this element is compatible to LIN 2.0 */
		LIN_2_0,
		/** indicates that the syntax of this element is compatible to LIN 2.1 */
		LIN_2_1,
		/** indicates that the syntax for this element is not consistent */
		INCONSISTENT
	}

	/** marks an information as existent */
	protected boolean LdfContainsData = false;

	/**
	 * stores the result of a consistency test. It is only valid if
	 * {@link #LdfContainsData} is <code>true</code>.
	 */
	protected boolean LdfConsistent = false;

	/**
	 * indicates whether this entry must be processed by the LIN import plug-in.
	 * <p>
	 * <strong>definition</strong>:<br/>
	 * Entries or sections of the LDF file are considered mandatory if TresosLDF
	 * depends on their presence in order to check the LDF file data for
	 * consistency and to create the output model.
	 */
	protected boolean LdfMandatory = true;

	/**
	 * stores the element version information (will be set to
	 * {@link LdfVersion#INCONSISTENT} if this element was used by methods or
	 * syntax elements belonging to different LDF versions)
	 */
	protected LdfVersion LdfElementVersion = LdfVersion.ANY;

	/**
	 * This is false until setContainsData(true) is called, for example when a section adds its
	 * first entry.
	 */
	public boolean containsData()
	{
		return LdfContainsData;
	}

	/**
	 * Set a flag to indicate, that data for this item was found (this is
	 * mostly invoked during parsing.)
	 * @param bContainsData
	 */
	public void setContainsData(boolean bContainsData)
	{
		LdfContainsData = bContainsData;
	}

	/**
	 * This method is invoked by the sub-classes after {@link #checkConsistency}
	 * was called to find out if this node type contains consistent data.
	 * @return <code>true</code> if the used constructs are consistent.
	 */
	public boolean isConsistent()
	{
		return LdfConsistent;
	}

	public boolean isMandatory()
	{
		return LdfMandatory;
	}

	public void setMandatory(boolean bMandatory)
	{
		this.LdfMandatory = bMandatory;
	}

	/**
	 * return the stored version information. This may be used in the context 
	 * of consistency checking to retrieve the version information.
	 * @return best-matching LDF version / <code>INCONSISTENT</code>
	 */
	public LdfVersion getVersion()
	{
		return LdfElementVersion;
	}

	/** 
	 * store a version information or mark them inconsistent.
	 * @param version definite LDF version (not <code>ANY</code> or
	 *        <code>INCONSISTENT</code>)
	 */
	public void setVersion(LdfVersion version)
	{
		// Only ANY can be replaced by a definite version. After that, any differing value gives
		// INCONSISTENT, and INCONSISTENT is never left. Example: LIN_2_0 then LIN_2_1 gives
		// INCONSISTENT, and LIN_2_0 then ANY also gives INCONSISTENT.
		if (LdfElementVersion != LdfVersion.ANY
				&& version != LdfElementVersion)
		{
			LdfElementVersion = LdfVersion.INCONSISTENT;
		}
		else
			LdfElementVersion = version;
	}

	/**
	 * check consistency of the node to collect its version information. 
	 * <p>
	 * Subclasses use {@link #checkVersionConsistencyWith} to include their
	 * sub-nodes.
	 */
	public void checkConsistency()
	{
		// any node which has been inconsistent will not be re-labelled
		if (LdfElementVersion != LdfVersion.INCONSISTENT)
		{
			// This only ever sets the flag true. A false value from an earlier child check stays
			// false unless the flag is reset elsewhere.
			LdfConsistent = true;
		}
	}

	/**
	 * Check consistency of node's sub-nodes with the actual node (if children
	 * exist). The variable {@link LDFBaseItem#LdfElementVersion} is set to 
	 * {@link LdfVersion#INCONSISTENT} if any children had inconsistencies.
	 * 
	 * @param itemList
	 */
	protected void checkVersionConsistencyWith(
			Collection<? extends LDFBaseItem> itemList)
	{
		// check items' other consistency issues + version compatibility
		for (LDFBaseItem item : itemList)
		{
			// The children are handled in iteration order, and each one can only lower this node's
			// consistency, never raise it.
			checkVersionConsistencyWith(item);
		}
	}
	
	/**
	 * wrapper for array items.
	 * @see #checkVersionConsistencyWith(Collection)
	 * @param itemList
	 */
	protected void checkVersionConsistencyWith(
			LDFBaseItem[] itemList)
	{
		// check items' other consistency issues + version compatibility
		for (LDFBaseItem item : itemList)
		{
			checkVersionConsistencyWith(item);
		}
	}
	
	/**
	 * Check consistency of a single node's sub-nodes with the actual node (if
	 * children exist). The variable {@link LDFBaseItem#LdfElementVersion} is
	 * set to {@link LdfVersion#INCONSISTENT} if any children had inconsistencies.
	 * 
	 * @param item
	 *            sub-node to be checked for consistency with this node
	 */
	protected void checkVersionConsistencyWith(
			LDFBaseItem item)
	{
		// The child is checked first, so its isConsistent() and getVersion() reflect its own
		// subtree before they are merged here.
		item.checkConsistency();
		// any inconsistencies deactivate this node as well!
		LdfConsistent &= item.isConsistent();
		// if current node has no inconsistencies, check versions as well
		if (LdfConsistent)
		{
			// store common version information
			LdfVersion commonVersion = getVersion();
			// Children tagged ANY leave this node's version unchanged.
			LdfVersion itemVersion = item.getVersion();
			// don't check consistency with a version-independent node!
			if (itemVersion != LdfVersion.ANY)
			{
				// The first definite child version is adopted, and a later child with a different
				// version marks both the version and the flag inconsistent.
				if (commonVersion == LdfVersion.ANY)
					commonVersion = itemVersion;
				else if (commonVersion != itemVersion)
				{
					commonVersion = LdfVersion.INCONSISTENT;
					LdfConsistent = false;
				}
				// store version information in node
				setVersion(commonVersion);
			}
		}
	}
}
