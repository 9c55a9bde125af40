/*
 * Holds the signal list and finds signals by index or by name. determineSignalTransmissionType has
 * each signal classify itself against the master node name, and getSignalTransmissionType reads
 * that result back for frames to use.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFSignals extends LDFBaseItem {
	protected ArrayList<LDFSignal> LdfSignals;

	public LDFSignals() {
		LdfSignals = new ArrayList<LDFSignal>();
	}

	public int getNumSignals() {
		return LdfSignals.size();
	}

	public ArrayList<LDFSignal> getSignals() {
		return LdfSignals;
	}

	public LDFSignal getSignal(int i) {
		return LdfSignals.get(i);
	}

	/**
	 * Linear search where the first signal with an equal name wins and null means no match; a null
	 * name throws.
	 */
	public LDFSignal getSignal(String name) {
		for (int i = 0; i < LdfSignals.size(); i++) {
			if (name.equals(LdfSignals.get(i).getName())) {
				return LdfSignals.get(i);
			}
		}
		return null;
	}

	public void addSignal(LDFSignal s) {
		LdfSignals.add(s);
	}

	public boolean determineSignalTransmissionType(String master) {
		// Because of &&, once one signal fails, the remaining signals are not asked to determine
		// their type at all.
		boolean result = true;
		for (int i = 0; i < getNumSignals(); i++) {
			result = result && LdfSignals.get(i).determineTransmissionType(master);
		}
		return result;
	}

	public int getSignalTransmissionType(String name) {
		// A name with no matching signal yields UNDEFINED, which is 0.
		int result = LDFUnconditionalFrame.UNDEFINED;
		for (int i = 0; i < getNumSignals(); i++) {
			if (name.equals(getSignal(i).getName())) {
				result = getSignal(i).getTransmissionType();
				break;
			}
		}
		return result;
	}

	public void checkConsistency() {
		super.checkConsistency();
		checkVersionConsistencyWith(LdfSignals);
	}

}
