package lorlara.tresos.datamodel2.asc.classmodel;

/** Stand-in for the host's identifiable model element, which knows its AUTOSAR path. */
public interface IIdentifiableClassEntity {
    String modelGetAsPath();
}
