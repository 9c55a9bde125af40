/*
 * A schedule command naming the node and frame it acts on, with the command keyword and delay
 * passed to LDFScheduleCommand.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

public class LDFUnAssignFrameId extends LDFScheduleCommand {
	protected String LdfNodeName;
	protected String LdfFrameName;

	public LDFUnAssignFrameId() {
		super();
	}

	public LDFUnAssignFrameId(String command, int after, String node, String frame) {
		super(command, after);

		// Only the exact keyword UnassignFrameId tags the command as LIN 2.0; any other spelling
		// keeps whatever version the command already had.
		if ("UnassignFrameId".equals(command)) {
			setVersion(LdfVersion.LIN_2_0);
		}
		LdfNodeName = node;
		LdfFrameName = frame;
	}

	public String getNodeName() {
		return LdfNodeName;
	}

	public void setNodeName(String name) {
		LdfNodeName = name;
	}

	public String getFrameName() {
		return LdfFrameName;
	}

	public void setFrameName(String name) {
		LdfFrameName = name;
	}
}
