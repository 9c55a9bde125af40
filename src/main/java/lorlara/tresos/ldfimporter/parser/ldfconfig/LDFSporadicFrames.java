/*
 * Collects sporadic frames and marks the section optional. The section is flagged as holding data
 * as soon as one frame is added, and frames are found by index or by name.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFSporadicFrames extends LDFBaseItem {
	protected ArrayList<LDFSporadicFrame> LdfFrames;

	public LDFSporadicFrames() {
		LdfFrames = new ArrayList<LDFSporadicFrame>();
		setMandatory(false);
	}

	public int getNumFrames() {
		return LdfFrames.size();
	}

	public void addFrame(LDFSporadicFrame frame) {
		setContainsData(true);
		LdfFrames.add(frame);
	}

	public LDFSporadicFrame getFrame(int i) {
		return LdfFrames.get(i);
	}

	/**
	 * Returns the first frame whose name equals the argument, or null if none does; a null
	 * argument throws.
	 */
	public LDFSporadicFrame getFrame(String name) {
		for (int i = 0; i < LdfFrames.size(); i++) {
			if (name.equals(getFrame(i).getName())) {
				return LdfFrames.get(i);
			}
		}
		return null;
	}

	public ArrayList<LDFSporadicFrame> getFrames() {
		return LdfFrames;
	}

	public void checkConsistency() {
		super.checkConsistency();
		checkVersionConsistencyWith(LdfFrames);
	}
}
