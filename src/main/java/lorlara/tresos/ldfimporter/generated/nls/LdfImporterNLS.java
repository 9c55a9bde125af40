/*
 * Supplies localized text for the LDF importer through the NLS base class. A static initializer
 * registers the resource bundle when the class loads, and the accessors then look keys up in that
 * bundle. Two DUMMY helpers turn arguments into plain strings.
 */
package lorlara.tresos.ldfimporter.generated.nls;

import lorlara.tresos.lib2.nls.NLS;
import lorlara.tresos.lib2.util.ResourceHandler;

//CHECKSTYLE:OFF 
public class LdfImporterNLS extends NLS {
    private static final String RESOURCE_BUNDLE = "LdfImporterNLS";

    static {
        // This runs once, when the class is initialized, so the bundle is always registered before
        // any accessor here can run.
        ResourceHandler.registerResourceBundle(RESOURCE_BUNDLE, "lorlara.tresos.ldfimporter.generated.resources."
                + RESOURCE_BUNDLE, LdfImporterNLS.class.getClassLoader());
    }

    public static final String ID_TXT_PARSER_OPTION_PACKAGE_NAME_LDF = "TXT_PARSER_OPTION_PACKAGE_NAME_LDF";

    /**
     * Localized text for the key TXT_PARSER_OPTION_PACKAGE_NAME_LDF.
     */
    public static final String TXT_PARSER_OPTION_PACKAGE_NAME_LDF() {
        return LdfImporterNLS.getLocalizedMessage(RESOURCE_BUNDLE, LdfImporterNLS.class.getClassLoader(),ID_TXT_PARSER_OPTION_PACKAGE_NAME_LDF);
    }

    public static final String NONLS_TXT_PARSER_OPTION_PACKAGE_NAME_LDF() {
        // Same bundle name, class loader and key as the localized accessor above; the two differ
        // only in which NLS lookup method they call.
        return LdfImporterNLS.getMessage(RESOURCE_BUNDLE, LdfImporterNLS.class.getClassLoader(),ID_TXT_PARSER_OPTION_PACKAGE_NAME_LDF);
    }
    
    
    /**
     * A call with exactly one argument binds to this overload rather than the varargs one, because
     * Java prefers fixed-arity methods; a null argument throws NullPointerException.
     */
    public static final String DUMMY(Object arg) {
    	return arg.toString();    	
    }
    		
    // Joins the string forms of the arguments with ", "
    public static final String DUMMY(Object... args) {
    	StringBuffer sb = new StringBuffer();
    	// Example: ("a", 1, true) gives "a, 1, true"; no arguments give an empty result, and a
    	// null element throws NullPointerException.
    	if(args.length>0) {
    		sb.append(args[0].toString());
    		for(int i=1;i<args.length;i++){
    			sb.append(", ");
    			sb.append(args[i].toString());
    		}
    	}
    	
    	return sb.toString();    	
    }
}
//CHECKSTYLE:ON
