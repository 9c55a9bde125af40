/*
 * A slave node that carries only the name handed to its LDFNamedItem base.
 */
package lorlara.tresos.ldfimporter.parser.ldfconfig;

public class LDFSlaveNode extends LDFNamedItem {

	public LDFSlaveNode(String name) {
		super(name);
	}

}
