package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.HashSet;

/**
 * A compact representation of all the possible content that an LDF file might
 * contain.
 * 
 */
public class LDFConfiguration extends LDFBaseItem {

	/** Constant defining an undefined transmission type for a frame. */
	public final static int UNDEFINED = 0;
	/** Constant defining an unconditional frame. */
	public final static int UNCONDITIONAL = 1;
	/** Constant defining an event triggered frame. */
	public final static int EVENTTRIGGERED = 2;
	/** Constant defining a sporadic frame. */
	public final static int SPORADIC = 3;

	/** The LIN protocol version (LDF format version). */
	public String LdfLinProtocolVersion = new String();

	/** The LIN language version. */
	public String LdfLinLanguageVersion = new String();

	/** Programmer-friendly exchange revision information. */
	public String LdfFileRevision = new String();

	/** LIN 2.1 specific channel name */
	public String Ldf21ChannelName = null;

	/** LIN speed. */
	public double LdfLinSpeed;

	/** The configured LIN nodes (Master & Slave). */
	public LDFNodes LdfNodes = new LDFNodes();

	/** Data structure used for compositing. */
	public LDFComposite LdfComposite = new LDFComposite();

	/** Signals. */
	public LDFSignals LdfSignals = new LDFSignals();

	/** Diagnostic signals. */
	public LDFDiagnosticSignals LdfDiagnosticSignals = new LDFDiagnosticSignals();

	/** Dynamic frames. */
	public LDFDynamicFrames LdfDynamicFrames = new LDFDynamicFrames();

	/** Unconditional frames */
	public LDFUnconditionalFrames LdfUnconditionalFrames = new LDFUnconditionalFrames();

	/** Sporadic frames */
	public LDFSporadicFrames LdfSporadicFrames = new LDFSporadicFrames();

	/** Event triggered frames */
	public LDFEventTriggeredFrames LdfEventTriggeredFrames = new LDFEventTriggeredFrames();

	/** Diagnostic frames */
	public LDFDiagnosticFrames LdfDiagnosticFrames = new LDFDiagnosticFrames();

	/** Node attributes. */
	public LDFNodeAttributes LdfNodeAttributes = new LDFNodeAttributes();

	/** Schedule tables. */
	public LDFScheduleTables LdfScheduleTables = new LDFScheduleTables();

	/** Signal groups. */
	public LDFSignalGroups LdfSignalGroups = new LDFSignalGroups();

	/** Signal encodings. */
	public LDFSignalEncodingTypes LdfSignalEncodingTypes = new LDFSignalEncodingTypes();

	/** Signal representations. */
	public LDFSignalRepresentation LdfSignalRepresentation = new LDFSignalRepresentation();

	/**
	 * Determine the type of an LDF frame from a given name. The types can be
	 * UNDEFINED, SPORADIC, EVENTTRIGGERED, UNCONDITIONAL (see the public
	 * constants).
	 * 
	 * @param name
	 *            The name of the frame
	 * @return Its type
	 */
	public int getFrameType(String name) {

		// Search order is unconditional, then event triggered, then sporadic. A name that appears
		// in several lists is reported as the first type found. Empty lists give UNDEFINED, and
		// name must not be null because name.equals is called on it.
		for (int i = 0; i < LdfUnconditionalFrames.getNumFrames(); i++) {
			if (name.equals(LdfUnconditionalFrames.getFrame(i).getName())) {
				return UNCONDITIONAL;
			}
		}

		for (int i = 0; i < LdfEventTriggeredFrames.getNumFrames(); i++) {
			if (name.equals(LdfEventTriggeredFrames.getFrame(i).getName())) {
				return EVENTTRIGGERED;
			}
		}

		for (int i = 0; i < LdfSporadicFrames.getNumFrames(); i++) {
			if (name.equals(LdfSporadicFrames.getFrame(i).getName())) {
				return SPORADIC;
			}
		}

		return UNDEFINED;
	}

	/**
	 * All three steps always run, even after one fails, so each step still applies its settings.
	 * The result is false if any step returned false.
	 */
	public boolean postprocess() {
		/* Returns false, when inconsistencies in the LDF data have been detected */
		boolean result = true;

		if (!determineTransmissionTypes()) {
			result = false;
		}

		if (!determineChecksumTypes()) {
			result = false;
		}

		if (!determineSporadicStatus()) {
			result = false;
		}

		return result;
	}

	/**
	 * Determine the signal transmission types: Does this signal need to be send
	 * by the master node? The slaves send their payload to the master, which
	 * sends its payload to all slaves. Should this slave send a signal to other
	 * slaves as well, it is "directly forwarded" to them.
	 * 
	 * @return true, the postprocessing was successful
	 */
	protected boolean determineTransmissionTypes() {

		boolean result = true;

		// A master node must have been set, since getName is called on the result without a check.
		String master = LdfNodes.getMaster().getName();

		/*
		 * Inspect for each signal the signal type. The signal type "combined"
		 * means, that this signal is send to other nodes in either of the two
		 * possible directions.
		 */
		if (LdfSignals.determineSignalTransmissionType(master)) {
			// Frame transmission types are only derived when the signal step succeeded. The frame
			// step's result then becomes the result of this method.
			result = LdfUnconditionalFrames.determineTransmissionTypes(master, LdfSignals);
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Determines from the "LIN_protocol_version" specified in the LDF, if the
	 * classic checksum shall be used for the unconditional frames or not.
	 * 
	 * @return Always returns true.
	 */
	protected boolean determineChecksumTypes() {

		/* Check the protocol version for all nodes and store them in a set. */
		HashSet<String> classicSlaves = new HashSet<String>();

		// Only slaves that have a node attribute with a LIN protocol major version below 2 count
		// as classic. A slave without a matching attribute is treated as enhanced.
		for (int i = 0; i < LdfNodes.getNumSlaves(); i++) {
			String slaveName = LdfNodes.getSlave(i).getName();
			/* Search all node attributes for a protocol version. */
			for (int j = 0; j < LdfNodeAttributes.getNumNodeAttributes(); j++) {
				LDFNodeAttribute attr = LdfNodeAttributes.getNodeAttribute(j);
				if (slaveName.equals(attr.getName())) {
					if (attr.getLinProtocolMajor() < 2) {
						classicSlaves.add(attr.getName());
					}
				}
			}
		}

		for (int i = 0; i < LdfUnconditionalFrames.getNumFrames(); i++) {

			int checksumType = LDFUnconditionalFrame.ENHANCED;

			LDFUnconditionalFrame frame = LdfUnconditionalFrames.getFrame(i);

			String frmPublisher = LdfUnconditionalFrames.getFrame(i).getPublishedBy();

			/*
			 * If a publisher uses protocol version < 2.0, the classic checksum
			 * algorithm is only applicable.
			 */

			if (classicSlaves.contains(frmPublisher)) {
				// A classic publisher settles the frame as classic, so the subscriber scan is
				// skipped.
				checksumType = LDFUnconditionalFrame.CLASSIC;
			} else {

				/*
				 * Otherwise if one of its subscribers uses protocol version <
				 * 2.0, the classic checksum algorithm is applicable.
				 */

				for (int j = 0; j < frame.getNumSignals(); j++) {

					String signalName = frame.getSignalName(j);

					// Signal names that are not found in LdfSignals are skipped and do not affect
					// the checksum type.
					LDFSignal signal = LdfSignals.getSignal(signalName);

					if (signal != null) {
						for (int k = 0; k < signal.getNumSubscribers(); k++) {
							String subscriber = signal.getSubscriber(k);

							if (classicSlaves.contains(subscriber)) {
								// One classic subscriber on any signal of the frame is enough to
								// make the whole frame classic.
								checksumType = LDFUnconditionalFrame.CLASSIC;
							}
						}
					}
				}
			}

			LdfUnconditionalFrames.setChecksumType(frame.getName(), checksumType);
		}

		return true;
	}

	/**
	 * Set the sporadic flag for those frames that are listed inside the
	 * LDF_Sporadic_Frames clause.
	 */
	protected boolean determineSporadicStatus() {

		// Only names that resolve to an unconditional frame get the sporadic flag, and other names
		// are ignored. Because getFrameType checks unconditional frames first, a name that is also
		// in another list still counts.
		for (int i = 0; i < LdfSporadicFrames.getNumFrames(); i++) {
			LDFSporadicFrame frame = LdfSporadicFrames.getFrame(i);

			for (int j = 0; j < frame.getNumFrames(); j++) {
				String frameName = frame.getFrame(j);
				if (getFrameType(frameName) == UNCONDITIONAL) {
					LdfUnconditionalFrames.getFrame(frameName).setSporadicType(true);
				}
			}
		}

		return true;
	}

	@Override
	public void checkConsistency() {
		super.checkConsistency();

		// A non-null LIN 2.1 channel name tags the whole configuration as LIN 2.1 before it is
		// compared with its sub-items.
		if(Ldf21ChannelName!=null){
			setVersion(LdfVersion.LIN_2_1);
		}
		
		// Only the sections listed here take part in the version check, so a new section field
		// must be added here as well.
		LDFBaseItem[] subItems = {
				LdfNodes,
				LdfComposite,
				LdfSignals,
				LdfDiagnosticSignals,
				LdfDynamicFrames,
				LdfUnconditionalFrames,
				LdfSporadicFrames,
				LdfEventTriggeredFrames,
				LdfDiagnosticFrames,
				LdfNodeAttributes,
				LdfScheduleTables,
				LdfSignalGroups,
				LdfSignalEncodingTypes,
				LdfSignalRepresentation
		};
		checkVersionConsistencyWith(subItems);

	}

}
