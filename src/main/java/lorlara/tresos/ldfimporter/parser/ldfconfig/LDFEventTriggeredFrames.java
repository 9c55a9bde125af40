package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * A container for event triggered frames.
 * 
 */
public class LDFEventTriggeredFrames extends LDFBaseItem {

	/** A list of LDFEventTriggeredFrame objects. */
	protected ArrayList<LDFEventTriggeredFrame> LdfFrames = new ArrayList<LDFEventTriggeredFrame>();

	/** Constructor. */
	public LDFEventTriggeredFrames() {
		setMandatory(false);
	}

	/** @return The number of frames. */
	public int getNumFrames() {
		return LdfFrames.size();
	}

	/** Adds a frame to the list. */
	public void addFrame(LDFEventTriggeredFrame frame) {
		setContainsData(true);
		LdfFrames.add(frame);
	}

	/** Returns the frame at the specified position in this list. */
	public LDFEventTriggeredFrame getFrame(int i) {
		return LdfFrames.get(i);
	}

	/** Returns the frame with the given name or null if no frame was found. */
	public LDFEventTriggeredFrame getFrame(String name) {
		// Linear search that returns the first frame with a matching name. name must not be null.
		for (int i = 0; i < LdfFrames.size(); i++) {
			if (name.equals(getFrame(i).getName())) {
				return LdfFrames.get(i);
			}
		}
		return null;
	}

	/** Returns the frames. */
	public ArrayList<LDFEventTriggeredFrame> getFrames() {
		return LdfFrames;
	}

	@Override
	public void checkConsistency() {
		super.checkConsistency();
		checkVersionConsistencyWith(LdfFrames);
	}
}
