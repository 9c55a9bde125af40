/*
 * Stores a signal's initial value as an integer list plus a vector flag that callers set
 * separately. add never changes the flag, so a single value and a vector are told apart only by
 * setIsVector.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFSignalInitValue extends LDFBaseItem {
	protected boolean LdfIsVector;
	protected ArrayList<Integer> LdfValues;

	public LDFSignalInitValue() {
		LdfIsVector = false;
		LdfValues = new ArrayList<Integer>();
	}

	public boolean isVector() {
		return LdfIsVector;
	}

	public void setIsVector(boolean b) {
		this.LdfIsVector = b;
	}

	public void add(int v) {
		LdfValues.add(new Integer(v));
	}

	public int get(int i) {
		return LdfValues.get(i).intValue();
	}

	public int getNumValues() {
		return LdfValues.size();
	}

}
