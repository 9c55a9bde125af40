/*
 * Gathers the encoding maps that represent a signal and marks the section optional. Adding the
 * first map flags the section as holding data, and checkConsistency runs the inherited check
 * before passing all maps to checkVersionConsistencyWith.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFSignalRepresentation extends LDFBaseItem {
	protected ArrayList<LDFSignalEncodingMap> LdfEncodingMaps;

	public LDFSignalRepresentation() {
		LdfEncodingMaps = new ArrayList<LDFSignalEncodingMap>();
		setMandatory(false);
	}

	public int getNumEncodingMaps() {
		return LdfEncodingMaps.size();
	}

	public void addEncodingMap(LDFSignalEncodingMap e) {
		LdfEncodingMaps.add(e);
		setContainsData(true);
	}

	public LDFSignalEncodingMap getEncodingMap(int i) {
		return LdfEncodingMaps.get(i);
	}

	public void checkConsistency() {
		super.checkConsistency();
		checkVersionConsistencyWith(LdfEncodingMaps);
	}
}
