package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Corresponds to a Composite section, containing all Composite Configuration sections.
 */
public class LDFComposite extends LDFBaseItem
{
	protected ArrayList<LDFNodeCompositionConfiguration> LdfConfigurations = new ArrayList<LDFNodeCompositionConfiguration>();
	
	/**
	 * An empty Composite section therefore does not fail the mandatory-section handling.
	 */
	public LDFComposite()
	{
		// Composite section is optional in LDF!
		setMandatory(false);
	}
	
	public void addConfiguration(LDFNodeCompositionConfiguration configuration)
	{
		// Adding even one configuration marks the section as present.
		setContainsData(true);
		LdfConfigurations.add(configuration);
	}

	public ArrayList<LDFNodeCompositionConfiguration> getConfigurations()
	{
		return LdfConfigurations;
	}
	
	/**
	 * checks all sub-items of this node for version consistency (see
	 * {@link LDFBaseItem#checkConsistency()}).
	 */
	@Override
	public void checkConsistency()
	{
		// mark as inconsistent if one of the version checks failed
		super.checkConsistency();
		// The order matters here. super sets LdfConsistent to true first, and the children can
		// then clear it; in the other order the child result would be overwritten.
		checkVersionConsistencyWith( LdfConfigurations );
	}
}
