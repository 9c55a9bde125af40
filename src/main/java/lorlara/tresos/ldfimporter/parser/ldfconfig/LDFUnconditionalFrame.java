/*
 * Models an unconditional frame: its identifier, publisher, optional explicit size, and the
 * ordered signal names with offsets kept in two parallel lists. Transmission and checksum types
 * share one integer constant space, and each setter accepts only its own subset.
 * determineTransmissionType derives the direction from the publisher and from the types LDFSignals
 * has already assigned to the frame's signals, so signals must be classified first.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

public class LDFUnconditionalFrame extends LDFNamedItem {
	public static final int SEND = 1;
	public static final int RECEIVE = 2;
	public static final int SLAVETOSLAVE = 3;
	public static final int CLASSIC = 4;
	public static final int ENHANCED = 5;
	public static final int UNDEFINED = 0;

	protected int LdfFrameId;
	protected String LdfPublishedBy;
	protected LDFIntegerItem LdfFrameSize;
	protected ArrayList<String> LdfSignalNames;
	protected ArrayList<Integer> LdfSignalOffsets;
	protected int TransmissionType;
	protected int ChecksumType;
	protected boolean PartOfSporadic;

	public LDFUnconditionalFrame() {
		LdfFrameSize = new LDFIntegerItem();
		LdfFrameSize.setMandatory(false);
		LdfSignalNames = new ArrayList<String>();
		LdfSignalOffsets = new ArrayList<Integer>();
		TransmissionType = UNDEFINED;
		ChecksumType = UNDEFINED;
		PartOfSporadic = false;
	}

	public LDFUnconditionalFrame(String name) {
		super(name);
		LdfFrameSize = new LDFIntegerItem();
		LdfFrameSize.setMandatory(false);
		LdfSignalNames = new ArrayList<String>();
		LdfSignalOffsets = new ArrayList<Integer>();
		TransmissionType = UNDEFINED;
		ChecksumType = UNDEFINED;
		PartOfSporadic = false;
	}

	public int getFrameId() {
		return LdfFrameId;
	}

	public void setFrameId(int id) {
		LdfFrameId = id;
	}

	public String getPublishedBy() {
		return LdfPublishedBy;
	}

	public void setPublishedBy(String pb) {
		LdfPublishedBy = pb;
	}

	public boolean hasFrameSize() {
		return LdfFrameSize.containsData();
	}

	/**
	 * An explicit size wins. Otherwise ids 0-31 give 2, 32-47 give 4 and 48-63 give 8, so id 40
	 * gives 4, while negative ids or ids above 63 give 0.
	 */
	public int getFrameSize() {
		int result = 0;
		if (LdfFrameSize.containsData()) {
			result = LdfFrameSize.getValue();
		} else if (0 <= LdfFrameId && LdfFrameId <= 31) {
			result = 2;
		} else if (32 <= LdfFrameId && LdfFrameId <= 47) {
			result = 4;
		} else if (48 <= LdfFrameId && LdfFrameId <= 63) {
			result = 8;
		}
		return result;
	}

	public void setFrameSize(int s) {
		LdfFrameSize.setValue(s);
	}

	public int getNumSignals() {
		return LdfSignalNames.size();
	}

	/**
	 * Names and offsets are appended together, so the same index reads a signal's name and its
	 * offset.
	 */
	public void addSignal(String signalName, int offset) {
		LdfSignalNames.add(signalName);
		LdfSignalOffsets.add(new Integer(offset));
	}

	public String getSignalName(int i) {
		return LdfSignalNames.get(i);
	}

	public ArrayList<String> getSignalNames() {
		return LdfSignalNames;
	}

	public int getSignalOffset(int i) {
		return LdfSignalOffsets.get(i).intValue();
	}

	public int getTransmissionType() {
		return TransmissionType;
	}

	public boolean setTransmissionType(int t) {
		// Only UNDEFINED, SEND, RECEIVE and SLAVETOSLAVE are accepted. CLASSIC or ENHANCED return
		// false and leave the type unchanged.
		if (t != UNDEFINED && t != SEND && t != RECEIVE && t != SLAVETOSLAVE) {
			return false;
		}
		TransmissionType = t;
		return true;
	}

	public int getChecksumType() {
		return ChecksumType;
	}

	public String getChecksumTypeString() {
		String result = "UNDEFINED";
		if (ChecksumType == CLASSIC) {
			result = "CLASSIC";
		} else if (ChecksumType == ENHANCED) {
			result = "ENHANCED";
		}
		return result;
	}

	public boolean setChecksumType(int t) {
		if (t == UNDEFINED || t == CLASSIC || t == ENHANCED) {
			ChecksumType = t;
			return true;
		}
		return false;
	}

	public boolean isPartOfSporadic() {
		return PartOfSporadic;
	}

	public boolean setSporadicType(boolean s) {
		PartOfSporadic = s;
		return true;
	}

	/**
	 * Builds the LIN protected id from the low six bits. Bit 6 is the XOR of id bits 0, 1, 2 and
	 * 4, and bit 7 is the inverted XOR of bits 1, 3, 4 and 5. For example, id 1 gives 0xC1 and id
	 * 0 gives 0x80; bits above 5 are dropped.
	 */
	public static int convertToProtectedId(int id) {
		int p0 = (id >> 0) & 0x01;
		p0 = p0 ^ ((id >> 1) & 0x01);
		p0 = p0 ^ ((id >> 2) & 0x01);
		p0 = p0 ^ ((id >> 4) & 0x01);

		int p1 = (id >> 1) & 0x01;
		p1 = p1 ^ ((id >> 3) & 0x01);
		p1 = p1 ^ ((id >> 4) & 0x01);
		p1 = p1 ^ ((id >> 5) & 0x01);
		p1 = ~p1;
		p1 = p1 & 0x01;

		int result = id & 0x3F;
		result = result | (p0 << 6);
		result = result | (p1 << 7);

		return result;
	}

	public int getProtectedId() {
		return convertToProtectedId(LdfFrameId);
	}

	public boolean determineTransmissionType(String master, LDFSignals signals) {
		boolean result = true;

		// Only a frame the master publishes is SEND. Any other frame starts as SLAVETOSLAVE and
		// its signals decide; a frame without signals stays SLAVETOSLAVE.
		if (!master.equals(getPublishedBy())) {
			TransmissionType = SLAVETOSLAVE;
			for (int j = 0; j < getNumSignals(); j++) {
				int stt = signals.getSignalTransmissionType(getSignalName(j));
				// The first RECEIVE signal ends the scan with RECEIVE. A SEND or UNDEFINED signal
				// met before it, including a name LDFSignals does not know, makes the frame
				// UNDEFINED and returns false.
				if (stt == RECEIVE) {
					result = true;
					TransmissionType = RECEIVE;
					break;
				}

				if (stt == SLAVETOSLAVE) {
					result = true;
				} else {
					TransmissionType = UNDEFINED;
					result = false;
					break;
				}
			}
		} else {
			TransmissionType = SEND;
			result = true;
		}
		return result;
	}

}
