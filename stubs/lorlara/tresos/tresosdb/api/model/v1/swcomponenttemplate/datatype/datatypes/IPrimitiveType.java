package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface IPrimitiveType extends IDatatype {
}
