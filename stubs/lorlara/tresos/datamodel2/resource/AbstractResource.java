package lorlara.tresos.datamodel2.resource;

/** Stand-in for the host's resource that a parser reads. */
public abstract class AbstractResource {
}
