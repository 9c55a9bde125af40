package lorlara.tresos.tresosdb.api.model.v1.genericstructure.commonpatterns.enumerations;

/** Stand-in for the host's model enumeration. */
public enum ByteOrderEnum {
    MOSTSIGNIFICANTBYTELAST
}
