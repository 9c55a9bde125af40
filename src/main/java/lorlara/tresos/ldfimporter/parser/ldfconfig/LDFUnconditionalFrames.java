/*
 * Holds the unconditional frames and applies per-frame operations by name, where lookups and
 * setters use the first frame whose name matches. determineTransmissionTypes classifies every
 * frame against the master and the signal list.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFUnconditionalFrames extends LDFBaseItem {
	protected ArrayList<LDFUnconditionalFrame> LdfFrames;

	public LDFUnconditionalFrames() {
		LdfFrames = new ArrayList<LDFUnconditionalFrame>();
	}

	public int getNumFrames() {
		return LdfFrames.size();
	}

	public void addFrame(LDFUnconditionalFrame frame) {
		LdfFrames.add(frame);
	}

	public LDFUnconditionalFrame getFrame(int i) {
		return LdfFrames.get(i);
	}

	public LDFUnconditionalFrame getFrame(String frameName) {
		for (int i = 0; i < getNumFrames(); i++) {
			if (LdfFrames.get(i).getName().equals(frameName)) {
				return LdfFrames.get(i);
			}
		}
		return null;
	}

	public ArrayList<LDFUnconditionalFrame> getFrames() {
		return LdfFrames;
	}

	/**
	 * Counts frames whose transmission type equals type; passing UNDEFINED, for example, finds
	 * frames not yet classified.
	 */
	public int getNumFramesWithType(int type) {
		int n = 0;
		for (int i = 0; i < getNumFrames(); i++) {
			if (getFrame(i).getTransmissionType() == type) {
				n++;
			}
		}
		return n;
	}

	/**
	 * Returns false both when no frame has this name and when the frame rejects the type, so
	 * callers cannot tell the two cases apart.
	 */
	public boolean setTransmissionType(String frameName, int type) {
		for (int i = 0; i < getNumFrames(); i++) {
			if (getFrame(i).getName().equals(frameName)) {
				return LdfFrames.get(i).setTransmissionType(type);
			}
		}
		return false;
	}

	public boolean determineTransmissionTypes(String master, LDFSignals signals) {
		// Stops at the first frame that fails, so the frames after it keep whatever type they
		// already had.
		for (int i = 0; i < getNumFrames(); i++) {
			if (!LdfFrames.get(i).determineTransmissionType(master, signals)) {
				return false;
			}
		}
		return true;
	}

	public boolean setChecksumType(String frameName, int type) {
		for (int i = 0; i < getNumFrames(); i++) {
			if (frameName.equals(getFrame(i).getName())) {
				return LdfFrames.get(i).setChecksumType(type);
			}
		}
		return false;
	}

	public void checkConsistency() {
		super.checkConsistency();
		checkVersionConsistencyWith(LdfFrames);
	}
}
