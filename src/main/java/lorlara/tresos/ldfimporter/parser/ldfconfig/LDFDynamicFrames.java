package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * A container for the IDs of the dynamic frames.
 * 
 */
public class LDFDynamicFrames extends LDFBaseItem {

	/** A list of frame IDs. */
	protected ArrayList<Integer> LdfFrameIds = new ArrayList<Integer>();

	/** Constructor. */
	public LDFDynamicFrames() {
		setMandatory(false);
	}

	/** Returns the frame IDs of the dynamic frames. */
	public ArrayList<Integer> getFrameIds() {
		// Returns the internal list itself. Adding through it skips the data and LIN 2.0 tagging
		// done by addFrameId.
		return LdfFrameIds;
	}

	/** @return The number of frame IDs listed in this element. */
	public int getNumFrameIds() {
		return LdfFrameIds.size();
	}

	/** Returns the frame ID at the specified position in this list. */
	public int getFrameId(int index) {
		return LdfFrameIds.get(index).intValue();
	}

	/** Add a frameIds to this list. */
	public void addFrameId(int id) {
		setContainsData(true);
		// Any dynamic frame ID tags this section as LIN 2.0 and as holding data.
		setVersion(LdfVersion.LIN_2_0);
		LdfFrameIds.add(new Integer(id));
	}

}
