package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication;

/** Stand-in for the host's model enumeration. */
public enum LinChecksumType {
    CLASSIC, ENHANCED
}
