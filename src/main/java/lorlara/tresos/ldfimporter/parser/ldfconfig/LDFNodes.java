package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Represents the slave node cluster description
 */
public class LDFNodes extends LDFBaseItem
{
    /**
     * Stored master node
     */
    protected LDFMasterNode LdfMaster;

    /**
     * All slave nodes
     */
    protected ArrayList<LDFSlaveNode> LdfSlaves;

    /**
     * Constructor
     */
    public LDFNodes()
    {
        LdfSlaves = new ArrayList<LDFSlaveNode>();
    }

    /**
     * @return the master node of this cluster
     */
    public LDFMasterNode getMaster()
    {
        // This is null until setMaster is called.
        return LdfMaster;
    }

    /**
     * @param master the master node of this cluster
     */
    public void setMaster(LDFMasterNode master)
    {
        LdfMaster = master;
    }

    /**
     * @return the number of slaves in this cluster
     */
    public int getNumSlaves()
    {
        return LdfSlaves.size();
    }

    /**
     * @return the slaves in this cluster
     */
    public ArrayList<LDFSlaveNode> getSlaves()
    {
        return LdfSlaves;
    }

    /**
     * @param slave, will be added to the slave list
     */
    public void addSlave(LDFSlaveNode slave)
    {
        // Slaves keep insertion order. Duplicates are not checked.
        LdfSlaves.add(slave);
    }

    /**
     * @param i the index of the selected slave
     * @return the selected slave
     */
    public LDFSlaveNode getSlave(int i)
    {
        return LdfSlaves.get(i);
    }

    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        // The master and all slaves are compared with this cluster's version. LdfMaster may still
        // be null at this point.
        checkVersionConsistencyWith(LdfMaster);
        checkVersionConsistencyWith(LdfSlaves);
    }
}
