package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod;

import lorlara.tresos.tresosdb.api.model.IEntity;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ICompu extends IEntity {
}
