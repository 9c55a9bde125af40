package lorlara.tresos.datamodel2.resource;

/** Stand-in for the host's content type of a resource, such as "ldf:2.1". */
public class ContentType {
    private final String m_type;

    public ContentType(String type) {
        m_type = type;
    }

    public String getType() {
        return m_type;
    }

    @Override
    public String toString() {
        return m_type;
    }
}
