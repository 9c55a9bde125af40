package lorlara.tresos.datamodel2.resource;

/** Stand-in for the host's resource identifier. */
public class URI {
    private final String m_uri;

    public URI(String uri) {
        m_uri = uri;
    }

    @Override
    public String toString() {
        return m_uri;
    }
}
