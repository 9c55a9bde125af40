package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Corresponds to a composite node configuration section
 */
public class LDFCompositeNode extends LDFNamedItem
{
	protected ArrayList<String> LdfFunctionalNodes = new ArrayList<String>();
	
	public LDFCompositeNode()
	{
	}

	public LDFCompositeNode(String LdfNodeCompositionName)
	{
		super(LdfNodeCompositionName);
	}
	
	/**
	 * No check is made for duplicates; the names are kept in the order they are added.
	 */
	public void addFunctionalNode(String LdfFunctionalNode)
	{
		LdfFunctionalNodes.add(LdfFunctionalNode);
	}

	/** @return list of functional nodes */
	public ArrayList<String> getFunctionalNodes()
	{
		// This returns the live list, so changes made by the caller change this node.
		return LdfFunctionalNodes;
	}
}
