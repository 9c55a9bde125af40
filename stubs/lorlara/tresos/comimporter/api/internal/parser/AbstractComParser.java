package lorlara.tresos.comimporter.api.internal.parser;

import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.internal.model.ModelElement;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IAUTOSAR;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.ISystem;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/** Stand-in for the host's base of communication parsers, bound to the resource they read. */
public abstract class AbstractComParser {
    private final AbstractResource m_resource;
    private AbstractComParserOptions m_readerOptions;

    protected AbstractComParser(AbstractResource resource) {
        m_resource = resource;
    }

    public AbstractResource getResource() {
        return m_resource;
    }

    public AbstractComParserOptions getReaderOptions() {
        return m_readerOptions;
    }

    /** @return the model parsed from the resource with these options, or null with the reason in the status */
    public TresosDB parse(AbstractComParserOptions options, IProgressMonitor monitor, OperationStatus status) {
        m_readerOptions = options;
        return doParse(monitor, status);
    }

    /** @return the model parsed from the resource with the options this map gives */
    public TresosDB parse(Map<String, String> options, IProgressMonitor monitor, OperationStatus status) {
        return parse(createOptions(options, status), monitor, status);
    }

    /** @return the path of the system that the parse imported into the model */
    public String getImportedSystemPath(TresosDB model, OperationStatus status) {
        return getSystemPath(accessorStatus -> ModelElement.findFirst(model.load(IAUTOSAR.class), ISystem.class), status);
    }

    protected abstract TresosDB doParse(IProgressMonitor monitor, OperationStatus status);

    protected abstract String getSystemPath(IComParserModelAccessor accessor, OperationStatus status);

    public abstract List<String> getContentInformation(String type, OperationStatus status);

    protected abstract AbstractComParserOptions createOptions(Map<String, String> options, OperationStatus status);
}
