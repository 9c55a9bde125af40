package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Represents a collection item for all single slave node descriptions
 * in an LDF file.
 */
public class LDFNodeAttributes extends LDFBaseItem
{
    /**
     * Store for all single LDF_Node_Attributes
     */
    protected ArrayList<LDFNodeAttribute> LdfNodeAttributes;

    /**
     * Constructor
     */
    public LDFNodeAttributes()
    {
        LdfNodeAttributes = new ArrayList<LDFNodeAttribute>();
    }

    /**
     * @return the number of node attributes associated with this cluster node attributes
     */
    public int getNumNodeAttributes()
    {
        return LdfNodeAttributes.size();
    }

    /**
     * @param i The index of the selected node attributes
     * @return the desired node attributes
     */
    public LDFNodeAttribute getNodeAttribute(int i)
    {
        return LdfNodeAttributes.get(i);
    }

    /**
     * Returns the node attribute of node named nodeName. If the node is not available, returns null
     * @param nodeName The name of the desired node
     * @return the node attributes of the desired node or null if this node is not available
     */
    public LDFNodeAttribute getNodeAttribute(String nodeName)
    {
        // Linear search in which the first matching name wins. A null nodeName never matches,
        // because equals(null) is false.
        for (int i = 0; i < getNumNodeAttributes(); i++) {
            if (LdfNodeAttributes.get(i).getName().equals(nodeName))
                return LdfNodeAttributes.get(i);
        }

        return null;
    }

    /**
     * @param attr a node attributes object, which should be added to the collection
     */
    public void addNodeAttribute(LDFNodeAttribute attr)
    {
        // Every entry with the same name is overwritten in place, so list order is kept. A name
        // added only through this method therefore appears once; a new name is appended. A stored
        // entry with a null name throws.
        boolean replaced = false;
        for (int i = 0; i < LdfNodeAttributes.size(); i++) {
            if (getNodeAttribute(i).getName().equals(attr.getName())) {
                LdfNodeAttributes.set(i, attr);
                replaced = true;
            }
        }

        if (!replaced)
            LdfNodeAttributes.add(attr);
    }

    /**
     * Function to gain direct access to the list of node attributes
     * @return the node attribute list of this LDFNodeAttributes object
     */
    public ArrayList<LDFNodeAttribute> getNodeAttributes()
    {
        // Returns the live list. Entries added through it bypass the replace-by-name rule of
        // addNodeAttribute.
        return LdfNodeAttributes;
    }

    /**
     * checks the consistency of this object (on recursive level)
     */
    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        checkVersionConsistencyWith(LdfNodeAttributes);
    }
}
