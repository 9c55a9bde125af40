package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Represents an event triggered LIN frame.
 * 
 */
public class LDFEventTriggeredFrame extends LDFNamedItem {

	/** The frame ID. */
	protected int LdfFrameId;

	/** A list of frame names. */
	protected ArrayList<String> LdfFrames = new ArrayList<String>();

	/**
	 * Stays null unless setCollisionSchTab is called. Only a LIN 2.1 item carries it.
	 */
	protected String LdfCollisionResolvingSchTabName = null;

	/** Constructor. */
	public LDFEventTriggeredFrame() {
	}

	/**
	 * Constructor.
	 * 
	 * @param name
	 *            The name of the frame
	 */
	public LDFEventTriggeredFrame(String name) {
		super(name);
	}

	/** @return The frame ID. */
	public int getFrameId() {
		return LdfFrameId;
	}

	/** @param id The frame ID. */
	public void setFrameId(int id) {
		LdfFrameId = id;
	}
	
	/** @return The protected frame ID. */
	public int getProtectedId() {
		// Recomputed on every call from the current frame ID, which is 0 until setFrameId is
		// called.
		return LDFUnconditionalFrame.convertToProtectedId(LdfFrameId);
	}

	/** @return The number of frame names listed in this element. */
	public int getNumFrames() {
		return LdfFrames.size();
	}

	/** Add a frame name to this list. */
	public void addFrame(String frame) {
		LdfFrames.add(frame);
	}

	/** @return The frame names for this event-triggered frame. */
	public ArrayList<String> getFrames() {
		// Returns the internal list itself, so changes through it affect this frame.
		return LdfFrames;
	}

	/** Returns the frame name at the specified position in this list. */
	public String getFrame(int i) {
		return LdfFrames.get(i);
	}

	/**
	 * Specifies the name of a schedule table used for Collision Resolving.
	 */
	public void setCollisionSchTab(String schTabName) {
		// Calling this tags the frame as LIN 2.1, even when schTabName is null.
		setVersion(LdfVersion.LIN_2_1);
		LdfCollisionResolvingSchTabName = schTabName;
	}

	/** @return the LDF_Collision_Resolving schedule table name */
	public String getCollisionSchTab() {
		return LdfCollisionResolvingSchTabName;
	}

}
