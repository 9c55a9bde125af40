package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Represents an instance of a slave node in a LIN slave node cluster description
 */
public class LDFNodeAttribute extends LDFNamedItem
{
    /** version of the lin protocol (major.minor), if specified */
    protected String LdfLinProtocol;

    /** configured NAD of the salve node */
    protected int LdfConfiguredNad;

    /** only applicable for LIN Protocol 2.1 - Item (21): Initial NAD */
    protected LDFIntegerItem Ldf21InitialNad = new LDFIntegerItem();

    /** product ID of the node (interface to vehicle manufacturer)*/
    protected LDFProductId LdfProductId = new LDFProductId();

    /** signal transmitted when node can not provide a reasonable response */
    protected LDFStringItem LdfResponseError = new LDFStringItem();

    /** initialization method */
    protected LDFStringItem LdfResetState = new LDFStringItem();

    /** transport layer parameter: P2_min(ms) */
    protected LDFRealItem LdfP2Min = new LDFRealItem();

    /** transport layer parameter: ST_min(ms) */
    protected LDFRealItem LdfStMin = new LDFRealItem();

    /** LIN 2.1 - transport layer parameter: N_AS_timeout(ms) */
    protected LDFRealItem LdfNAsTimeout = new LDFRealItem();

    /** LIN 2.1 - transport layer parameter: N_Cr_timeout(ms) */
    protected LDFRealItem LdfNCrTimeout = new LDFRealItem();

    /** response_tolerance(ms) specifies the required tolerance for the slave response, used to calculate the worst case voltage [default: P2_min] */
    protected LDFIntegerItem LdfResponseTolerance = new LDFIntegerItem();

    /** This keyword specifies the time from the slave wake up to the first break field (physical layer definition uses instead a minimum time from the wake-up request)*/
    protected LDFIntegerItem LdfWakeupTime = new LDFIntegerItem();

    /** power on time (ms) */
    protected LDFIntegerItem LdfPowerOnTime = new LDFIntegerItem();

    /** Specifies if the node uses the physical layer to send a wake-up signal or not.
        (true: send wakeup signal, false: don't) */
    protected LDFIntegerItem LdfSendsWakeupSignal = new LDFIntegerItem();

    /** LIN 2.1 - configurable frames */
    protected LDFConfigurableFrames LdfConfigurableFrames = new LDFConfigurableFrames();

    /** LIN 2.1 - list of signals that are set to the default fault state value */
    protected ArrayList<String> LdfFaultStateSignals = new ArrayList<String>();

    /**
     * Constructor
     */
    public LDFNodeAttribute()
    {
        // optional fields are set to 'not mandatory'
        LdfProductId.setMandatory(false);
        LdfResponseError.setMandatory(false);
        LdfResetState.setMandatory(false);
        LdfP2Min.setMandatory(false);
        LdfStMin.setMandatory(false);
        LdfNAsTimeout.setMandatory(false);
        LdfNCrTimeout.setMandatory(false);
        LdfResponseTolerance.setMandatory(false);
        LdfWakeupTime.setMandatory(false);
        LdfPowerOnTime.setMandatory(false);
        // Ldf21InitialNad and LdfConfigurableFrames are not listed here, so they keep their
        // default mandatory flag.
        LdfSendsWakeupSignal.setMandatory(false);
    }

    /**
       @return a String describing the used LIN protocol version
    */
    public String getLinProtocol()
    {
        // This is null until setLinProtocol is called. The major and minor getters parse this
        // string again on every call.
        return LdfLinProtocol;
    }

    /**
       @return the major number of the LIN protocol version
    */
    public int getLinProtocolMajor()
    {
	// Returns -1 when the version has no dot and -2 when the text before the first dot is not an
	// integer. For example, "2.1" gives 2, "21" gives -1 and "x.1" gives -2. setLinProtocol must
	// have been called with a non-null string first, because indexOf on null throws
	// NullPointerException.
	int ret = -1;

        int dotPos = LdfLinProtocol.indexOf(".");
	if (dotPos != -1) {
	    try {
		ret = Integer.parseInt(LdfLinProtocol.substring(0, dotPos));
	    }
	    catch (NumberFormatException e) {
		ret = -2;
	    }
	}
    
        return ret;
    }

    /**
       @return the minor number of the LIN protocol version
    */
    public int getLinProtocolMinor()
    {
	// Uses the same -1/-2 codes as getLinProtocolMajor. Everything after the first dot is parsed,
	// so "2.1" gives 1, "2.1.0" gives -2 because "1.0" is not an integer, and "2." gives -2
	// because the remaining text is empty.
	int ret = -1;

        int dotPos = LdfLinProtocol.indexOf(".");
	if (dotPos != -1) {
	    try {
		ret = Integer.parseInt(LdfLinProtocol.substring(dotPos+1));
	    }
	    catch (NumberFormatException e) {
		ret = -2;
	    }
	}
    
        return ret;
    }

    /**
       @param protocol specifies the used LIN protocol version
    */
    public void setLinProtocol(String protocol)
    {
	// The string is stored without any format check, so a bad value only shows up as -1 or -2 from
	// the major and minor getters.
	LdfLinProtocol = protocol;
    }

    /**
     * @return The configured NAD of this node attribute
     */
    public int getConfiguredNad()
    {
        // This is 0 until setConfiguredNad is called. It is a plain int, so it has no present or
        // absent state like the optional items have.
        return LdfConfiguredNad;
    }

    /**
     * Sets the configured NAD of this node attribute
     * @param nad The node address to be set
     */
    public void setConfiguredNad(int nad)
    {
        LdfConfiguredNad = nad;
    }

    /**
     * Returns whether or not the initial NAD item is inserted
     * @return true when the initial_NAD item is insterted otherwise false.
     */
    public boolean hasInitialNad()
    {
        return Ldf21InitialNad.containsData();
    }

    /**
     * @return The initial_NAD value
     */
    public int getInitialNad()
    {
        // The result only has meaning when hasInitialNad() returns true.
        return Ldf21InitialNad.getValue();
    }

    /**
     * Sets the configured initial NAD of this node attribute. Since the
     * initial_NAD item is applicable only if the LIN protocol version is
     * set to 2.1 or higher, it sets the version as well
     * @param nad The node address to be set
     */
    public void setInitialNad(int nad)
    {
        // initial_NAD exists only from LIN 2.1, so the version is set before the value is stored.
        setVersion(LdfVersion.LIN_2_1);
        Ldf21InitialNad.setValue(nad);
    }

    /**
     * @return The product_id value
     */
    public LDFProductId getProductId()
    {
        return LdfProductId;
    }

    /**
     * @return true when the product id item is present otherwise false
     */
    public boolean hasProductId()
    {
        return LdfProductId.containsData() ;
    }

    /**
     * Sets the product id
     */
    public void setProductId(int SupplierId, int FunctionId, int variant)
    {
        // setData tags the product id as LIN 2.0 but leaves this node's own version as it is.
        // checkConsistency compares the two.
        LdfProductId.setData(SupplierId, FunctionId, variant);
    }

    /**
     * Sets the product id. This is used when the LDF version is 2.1 or
     * higher. Since the protocol 2.1 does not have the variant part of
     * the product id, you should use this funciton instead of the one
     * with 3 parameters. Otherwise, checkConsistency will give you an
     * error because of inconsistency in LIN protocol versions of the LDF
     * and Product_id parts.
     */
    public void setProductId21(int SupplierId, int FunctionId)
    {
        // Both this node and its product id are tagged LIN 2.1, so they agree when
        // checkConsistency compares them.
        setVersion(LdfVersion.LIN_2_1);
        LdfProductId.setData21(SupplierId, FunctionId);
    }

    /**
     * @return true when the response error signal item is present otherwise false
     */
    public boolean hasResponseError()
    {
        return LdfResponseError.containsData();
    }

    /**
     * @return The error signal value
     */
    public String getResponseError()
    {
        return LdfResponseError.getValue();
    }

    /**
     * @param re Sets the response error signal
     */
    public void setResponseError(String re)
    {
        LdfResponseError.setValue(re);
    }

    /**
     * @return true when the reset state value is present otherwise false
     */
    public boolean hasResetState()
    {
        return LdfResetState.containsData();
    }

    /**
     * @return The reset state value
     */
    public String getResetState()
    {
        return LdfResetState.getValue();
    }

    /**
     * @param rs the reset state to be set
     */
    public void setResetState(String rs)
    {
        LdfResetState.setValue(rs);
    }

    /**
     * @return true when Item 10: P2_min is present otherwise false
     */
    public boolean hasP2Min()
    {
        return LdfP2Min.containsData();
    }

    /**
     * @return Returns the value of P2_min
     */
    public double getP2Min()
    {
        return LdfP2Min.getValue();
    }

    /**
     * @param p2min Sets P2_min
     */
    public void setP2Min(double p2min)
    {
        LdfP2Min.setValue(p2min);
    }

    /**
     * @return true when Item 11: ST_min is present otherwise false
     */
    public boolean hasStMin()
    {
        return LdfStMin.containsData();
    }

    /**
     * @return Returns the value of ST_min
     */
    public double getStMin()
    {
        return LdfStMin.getValue();
    }

    /**
     * @param stmin Sets ST_min
     */
    public void setStMin(double stmin)
    {
        LdfStMin.setValue(stmin);
    }

    /**
     * @return true when Item (21): N_As_timeout is present otherwise false
     */
    public boolean hasNAsTimeout()
    {
        return LdfNAsTimeout.containsData();
    }

    /**
     * @return Returns the value of N_As_timeout
     */
    public double getNAsTimeout()
    {
        return LdfNAsTimeout.getValue();
    }

    /**
     * @param nas Sets N_As_timeout and the version of the ldf to 2.1 or higher
     */
    public void setNAsTimeout(double nas)
    {
        // N_As_timeout exists only from LIN 2.1, so the version is set before the value, the same
        // as for initial_NAD.
        setVersion(LdfVersion.LIN_2_1);
        LdfNAsTimeout.setValue(nas);
    }

    /**
     * @return true when Item (21): N_Cr_timeout is present otherwise false
     */
    public boolean hasNCrTimeout()
    {
        return LdfNCrTimeout.containsData();
    }

    /**
     * @return Returns the value of N_Cr_timeout
     */
    public double getNCrTimeout()
    {
        return LdfNCrTimeout.getValue();
    }

    /**
     * @param ncr Sets N_Cr_timeout and the version of the ldf to 2.1 or higher
     */
    public void setNCrTimeout(double ncr)
    {
        setVersion(LdfVersion.LIN_2_1);
        LdfNCrTimeout.setValue(ncr);
    }

    /**
     * @return true when the response tolerance is present otherwise false
     */
    public boolean hasResponseTolerance()
    {
        return LdfResponseTolerance.containsData();
    }

    /**
     * @return The response tolerance
     */
    public int getResponseTolerance()
    {
        return LdfResponseTolerance.getValue();
    }

    /**
     * @param rt the response tolerance to be set
     */
    public void setResponseTolerance(int rt)
    {
        LdfResponseTolerance.setValue(rt);
    }

    /**
     * @return true when the wakeup time is present otherwise false
     */
    public boolean hasWakeupTime()
    {
        return LdfWakeupTime.containsData();
    }

    /**
     * @return The wakeup time
     */
    public int getWakeupTime()
    {
        return LdfWakeupTime.getValue();
    }

    /**
     * @param rt the wakeup time to be set
     */
    public void setWakeupTime(int rt)
    {
        LdfWakeupTime.setValue(rt);
    }

    /**
     * @return true when Item 15: power_on_time is present otherwise false
     */
    public boolean hasPowerOnTime()
    {
        return LdfPowerOnTime.containsData();
    }

    /**
     * @return the power_on_time value
     */
    public int getPowerOnTime()
    {
        return LdfPowerOnTime.getValue();
    }

    /**
     * @param pt sets the Item 15: power-on-time
     */
    public void setPowerOnTime(int pt)
    {
        LdfPowerOnTime.setValue(pt);
    }

    /**
     * @return true when the sends_wakeup_signal is present otherwise false.
     */
    public boolean hasSendsWakeupSignal()
    {
        return LdfSendsWakeupSignal.containsData();
    }

    /**
     * @return the value of Item 16: sends_wakeup_signal
     */
    public boolean getSendsWakeupSignal()
    {
        // Any non-zero stored value reads as true. setSendsWakeupSignal only ever stores 1 or 0.
        return LdfSendsWakeupSignal.getValue() != 0;
    }

    /**
     * @param b sets the Item 16: sends_wakeup_signal
     */
    public void setSendsWakeupSignal(boolean b)
    {
        // The flag is kept as 1 or 0 in an integer item, which also records through containsData
        // whether the flag is present.
        LdfSendsWakeupSignal.setValue(b ? 1 : 0);
    }

    /**
     * @return true when Item (21): configurable_frames is present otherwise false
     */
    public boolean hasConfigurableFrames()
    {
        return LdfConfigurableFrames.containsData();
    }

    /**
     * @return the configurable frames
     */
    public LDFConfigurableFrames getConfigurableFrames()
    {
        return LdfConfigurableFrames;
    }

    /**
     * @param frames Sets the configurable frames
     */
    public void setConfigurableFrames(LDFConfigurableFrames frames)
    {
        // This replaces the object. Unlike the other LIN 2.1 setters, it does not set this node's
        // version.
        LdfConfigurableFrames = frames;
    }

    /**
     * Adds a fault_state_signals item to the list
     * @param signalName The signal name to be added
     */
    public void addFaultStateSignalName(String signalName)
    {
        // Every call sets the node to LIN 2.1 again. Duplicate names are kept, because the list
        // does not check them.
        setVersion(LdfVersion.LIN_2_1);  // Item (21)
        LdfFaultStateSignals.add(signalName);
    }

    /**
     * @return The signal names
     */
    public ArrayList<String> getFaultStateSignalNames()
    {
        // Returns the live list. Entries added through it skip the version setting done in
        // addFaultStateSignalName.
        return LdfFaultStateSignals;
    }

    /**
     * @return The number of fault_state_signals items
     */
    public int getFaultStateSignalsNum()
    {
        return LdfFaultStateSignals.size();
    }

    /**
     * @return The selected fast_state_signal
     */
    public String getFaultStateSignal(int i)
    {
        // Throws IndexOutOfBoundsException for i outside 0..getFaultStateSignalsNum()-1.
        return LdfFaultStateSignals.get(i);
    }

    /**
     * Runs the base checks first. It then compares this node's version with the product id and the
     * configurable frames, the two children that carry their own version.
     */
    @Override
    public void checkConsistency()
    {
        super.checkConsistency();
        checkVersionConsistencyWith(LdfProductId);
        checkVersionConsistencyWith(LdfConfigurableFrames);
    }
}
