/*
 * Names a sporadic frame and lists, by name and in the order added, the unconditional frames it
 * may carry. containsUcFrame is an exact, case-sensitive string match against that list.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFSporadicFrame extends LDFNamedItem {
	protected ArrayList<String> LdfFrames;

	public LDFSporadicFrame() {
		LdfFrames = new ArrayList<String>();
	}

	public LDFSporadicFrame(String name) {
		super(name);
		LdfFrames = new ArrayList<String>();
	}

	public int getNumFrames() {
		return LdfFrames.size();
	}

	public void addFrame(String s) {
		LdfFrames.add(s);
	}

	public String getFrame(int i) {
		return LdfFrames.get(i);
	}

	public ArrayList<String> getFrames() {
		return LdfFrames;
	}

	public boolean containsUcFrame(String name) {
		return LdfFrames.contains(name);
	}
}
