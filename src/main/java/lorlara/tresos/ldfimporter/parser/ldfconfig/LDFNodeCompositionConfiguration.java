package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * represents a single node composition description in a LIN cluster
 */
public class LDFNodeCompositionConfiguration extends LDFNamedItem
{
    /**
     * store of the single node composition entries
     */
    protected ArrayList<LDFCompositeNode> LdfCompositeNodes;

    /**
     * Constructor
     */
    public LDFNodeCompositionConfiguration()
    {
        LdfCompositeNodes = new ArrayList<LDFCompositeNode>();
    }

    /**
     * Constructor
     * @param name the node composition configuration name
     */
    public LDFNodeCompositionConfiguration(String name)
    {
        super(name);
        LdfCompositeNodes = new ArrayList<LDFCompositeNode>();
    }

    /**
     * @return the number of items in this node composition description
     */
    public int getNumCompositeNodes()
    {
        return LdfCompositeNodes.size();
    }

    /**
     * Adds a new list entry to this node composition items
     */
    public void addCompositeNode(LDFCompositeNode compositenode)
    {
        // Entries keep insertion order. Neither duplicates nor null are rejected.
        LdfCompositeNodes.add(compositenode);
    }

    /**
     * @param i index of selected item
     * @return selected item
     */
    public LDFCompositeNode getCompositeNode(int i)
    {
        return LdfCompositeNodes.get(i);
    }

    /**
     * Function to gain direct access to the list node composition items
     * @return the node composition items list of this LDFNodeCompositionConfiguration
     */
    public ArrayList<LDFCompositeNode> getCompositeNodes()
    {
        // Returns the live list. Additions made through it are still covered by checkConsistency,
        // which walks this same list.
        return LdfCompositeNodes;
    }

    /**
     * checks the consistency of this object (on recursive level)
     */
    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        // Each composite node is compared with this configuration's version after the base checks.
        checkVersionConsistencyWith(LdfCompositeNodes);
    }
}
