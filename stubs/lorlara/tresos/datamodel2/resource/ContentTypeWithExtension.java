package lorlara.tresos.datamodel2.resource;

/** Stand-in for the host's content type that also names its file extensions. */
public class ContentTypeWithExtension extends ContentType {
    public ContentTypeWithExtension(String type, String[] extensions) {
        super(type);
    }
}
