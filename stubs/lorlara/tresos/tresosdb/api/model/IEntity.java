package lorlara.tresos.tresosdb.api.model;

/** Stand-in for the host's model entity: every model element has a short name and custom attributes. */
public interface IEntity {
    String getShortName();
    void setCustomAttribute(String key, String value);
    String getCustomAttribute(String key);
}
