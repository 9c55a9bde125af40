package lorlara.tresos.tresosdb.api.internal.model;

/** Stand-in for the host's model naming helpers. */
public final class TresosDBUtils {
    private TresosDBUtils() {
    }

    /** @return the short name of the mapping of the named PDU at the given start position */
    public static String getPduToFrameMappingShortName(String pduName, int startPosition) {
        return pduName + "_" + startPosition;
    }
}
