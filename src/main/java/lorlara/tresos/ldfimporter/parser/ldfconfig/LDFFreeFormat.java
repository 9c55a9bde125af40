package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Define a set of bytes that is send as immediate frame.
 * 
 */
public class LDFFreeFormat extends LDFScheduleCommand {

	/** List of byte values. */
	protected ArrayList<Integer> LdfBytes = new ArrayList<Integer>();

	/** Default constructor. */
	public LDFFreeFormat() {
	}

	/**
	 * Constructor.
	 * 
	 * @param frameTime
	 *            Time of the scheduling table entry.
	 * @param b0
	 *            First byte.
	 * @param b1
	 *            Second byte.
	 * @param b2
	 *            Third byte.
	 * @param b3
	 *            Fourth byte.
	 * @param b4
	 *            Fifth byte.
	 * @param b5
	 *            Sixth byte.
	 * @param b6
	 *            Seventh byte.
	 * @param b7
	 *            Eighth byte.
	 */
	public LDFFreeFormat(int frameTime, int b0, int b1, int b2, int b3, int b4, int b5, int b6, int b7) {
		// The eight constructor bytes end up at indices 0 to 7 in argument order. addByte appends
		// after them.
		super("FreeFormat", frameTime);
		LdfBytes.add(new Integer(b0));
		LdfBytes.add(new Integer(b1));
		LdfBytes.add(new Integer(b2));
		LdfBytes.add(new Integer(b3));
		LdfBytes.add(new Integer(b4));
		LdfBytes.add(new Integer(b5));
		LdfBytes.add(new Integer(b6));
		LdfBytes.add(new Integer(b7));
	}

	/** Returns the byte value at the specified position in this list. */
	public int getByte(int i) {
		// i must be below the number of bytes stored. An object from the default constructor
		// starts empty.
		return LdfBytes.get(i).intValue();
	}

	/** Adds a new LdfByte to this list of bytes. */
	public void addByte(int b) {
		LdfBytes.add(new Integer(b));
	}

	/** Set the byte at the given position in this list. */
	public void setByte(int i, int b) {
		// Replaces an existing entry only. An index at or beyond the current size throws
		// IndexOutOfBoundsException.
		LdfBytes.set(i, new Integer(b));
	}
}
