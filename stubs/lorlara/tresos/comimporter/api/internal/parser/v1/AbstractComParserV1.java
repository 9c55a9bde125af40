package lorlara.tresos.comimporter.api.internal.parser.v1;

import lorlara.tresos.comimporter.api.internal.parser.AbstractComParser;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.tresosdb.api.internal.model.ModelElement;
import lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory;

/** Stand-in for the host's base of parsers that build the model through its factory. */
public abstract class AbstractComParserV1 extends AbstractComParser {
    public static final TresosDBFactory FACTORY = ModelElement.newFactory();

    protected AbstractComParserV1(AbstractResource resource) {
        super(resource);
    }
}
