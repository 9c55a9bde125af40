/*
 * Collects signal groups in insertion order and marks the section optional. checkConsistency runs
 * the inherited check first and then hands the whole group list to checkVersionConsistencyWith.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFSignalGroups extends LDFBaseItem {
	protected ArrayList<LDFSignalGroup> LdfGroups;

	public LDFSignalGroups() {
		LdfGroups = new ArrayList<LDFSignalGroup>();
		setMandatory(false);
	}

	public int getNumGroups() {
		return LdfGroups.size();
	}

	public void addGroup(LDFSignalGroup signalGroup) {
		LdfGroups.add(signalGroup);
	}

	public LDFSignalGroup getGroup(int g) {
		return LdfGroups.get(g);
	}

	/**
	 * Returns the backing list itself, so changes made through it show up in getNumGroups and
	 * getGroup.
	 */
	public ArrayList<LDFSignalGroup> getGroups() {
		return LdfGroups;
	}

	public void checkConsistency() {
		super.checkConsistency();
		checkVersionConsistencyWith(LdfGroups);
	}
}
