package lorlara.tresos.ldfimporter.parser.ldfconfig;

/**
 * Represents the master node inside the LDF
 * 
 */

public class LDFMasterNode extends LDFNamedItem {

	/** Optional, master node only. */
	protected double LdfTimeBase;

	/** Optional, master node only. */
	protected double LdfJitter;

	/** Optional: fixed header length. */
	protected LDFIntegerItem LdfHeaderlen = new LDFIntegerItem();

	/** Optional: this feature allows for a response tolerance. */
	protected LDFIntegerItem LdfResponseTolerance = new LDFIntegerItem();

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            The name of the node
	 */
	public LDFMasterNode(String name) {
		super(name);
		// Header length and response tolerance are optional. Whether they are present is tracked
		// by the contains-data flag of each integer item, which setValue sets.
		LdfHeaderlen.setMandatory(false);
		LdfResponseTolerance.setMandatory(false);
	}

	/** @return The timebase. */
	public double getTimeBase() {
		// 0.0 until set. There is no presence flag, so an unset timebase cannot be told apart from
		// zero.
		return LdfTimeBase;
	}

	/** Sets the timebase. */
	public void setTimeBase(double timebase) {
		LdfTimeBase = timebase;
	}

	/** @return The jitter parameter. */
	public double getJitter() {
		// Like the timebase, 0.0 until set and without a presence flag.
		return LdfJitter;
	}

	/** Set the jitter parameter. */
	public void setJitter(double jitter) {
		LdfJitter = jitter;
	}

	/** @return true, if this node has a header length set. */
	public boolean hasHeaderLength() {
		return LdfHeaderlen.containsData();
	}

	/** @return The header length. */
	public int getHeaderLength() {
		// Returns LDFIntegerItem's default of -999999 when no header length was set, so call
		// hasHeaderLength first.
		return LdfHeaderlen.getValue();
	}

	/** Sets the optional header length of this node. */
	public void setHeaderLength(int hl) {
		LdfHeaderlen.setValue(hl);
	}

	/** @return "true, if this node has a response tolerance parameter". */
	public boolean hasResponseTolerance() {
		return LdfResponseTolerance.containsData();
	}

	/** @return The response tolerance. */
	public int getResponseTolerance() {
		// Returns -999999 when no tolerance was set, so call hasResponseTolerance first.
		return LdfResponseTolerance.getValue();
	}

	/** Set the response tolerance. */
	public void setResponseTolerance(int rt) {
		LdfResponseTolerance.setValue(rt);
	}
	
}
