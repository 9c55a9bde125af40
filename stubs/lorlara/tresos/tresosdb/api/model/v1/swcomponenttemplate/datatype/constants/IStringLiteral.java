package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IStringLiteral extends IPrimitiveSpecification {
    void setValue(String value);
}
