package lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication;

/** Stand-in for the host's model enumeration. */
public enum CommunicationDirectionType {
    IN, OUT
}
