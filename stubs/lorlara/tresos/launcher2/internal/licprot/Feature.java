package lorlara.tresos.launcher2.internal.licprot;

import lorlara.tresos.lib2.util.OperationStatus;

/** Stand-in for the host's licensed features; it stands in for the licence server too, which always refuses. */
public enum Feature {
    IMPORTER_LDF,
    IMPORTER_LDF21;

    /** @return whether the licence server grants this feature: never */
    public boolean isLicensed(OperationStatus status) {
        return false;
    }
}
