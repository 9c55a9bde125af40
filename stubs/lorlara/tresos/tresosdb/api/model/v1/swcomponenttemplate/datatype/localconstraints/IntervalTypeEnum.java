package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.localconstraints;

/** Stand-in for the host's model enumeration. */
public enum IntervalTypeEnum {
    CLOSED
}
