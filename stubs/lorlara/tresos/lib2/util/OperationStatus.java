package lorlara.tresos.lib2.util;

import lorlara.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

/**
 * Stand-in for the host's operation status: a code, a severity (0 ok, 1 info, 2 warning, 4 error),
 * its parameters and the statuses added to it. Its text comes from the bundle registered under
 * getResourceBundleName, by the name its code was registered with, filled with its parameters.
 */
public class OperationStatus {
    public static final int OK = 0;
    public static final int ERROR = 4;

    private final String m_code;
    private final int m_severity;
    private final Object[] m_parameters;
    private final List<OperationStatus> m_statuses = new ArrayList<>();
    private Throwable m_cause;

    /** Creates a root status, which a caller passes in to collect what an operation reports. */
    public OperationStatus() {
        this(null, OK, new Object[0], true);
    }

    public OperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
        this(code, severity, parameters, userStatus, new Date());
    }

    public OperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
        m_code = code;
        m_severity = severity;
        m_parameters = parameters;
    }

    public String getCode() {
        return m_code;
    }

    /** @return the statuses added to this one */
    public List<OperationStatus> getStatuses() {
        return m_statuses;
    }

    /** @return false once this status or one added to it is an error */
    public boolean isOk() {
        return m_severity < ERROR && m_statuses.stream().allMatch(OperationStatus::isOk);
    }

    public void addStatus(OperationStatus status) {
        m_statuses.add(status);
    }

    public void addStatus(OperationStatus status, Throwable cause) {
        status.m_cause = cause;
        addStatus(status);
    }

    /** @return the name of the registered bundle that holds this status's texts, or null */
    public String getResourceBundleName() {
        return null;
    }

    /** @return the text of this status; without a bundle, its parameters */
    public String getMessage() {
        final ResourceBundle bundle = getResourceBundleName() == null ? null : ResourceHandler.getBundle(getResourceBundleName(), false);
        if (bundle == null) {
            return Arrays.stream(m_parameters).map(String::valueOf).collect(Collectors.joining(", "));
        }
        return MessageFormat.format(bundle.getString(OperationStatusRegistry.getName(getClass(), m_code)), m_parameters);
    }

    /** @return every status this one holds, one a line, indented by depth */
    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder();
        for (OperationStatus status : m_statuses) {
            status.append(text, "");
        }
        return text.toString();
    }

    private void append(StringBuilder text, String indent) {
        final String[] words = { "OK", "INFO", "WARNING", "", "ERROR" }; // by severity
        text.append(indent).append(words[m_severity]).append(' ').append(m_code).append(": ").append(getMessage());
        text.append(m_cause == null ? "" : " (" + m_cause + ")").append('\n');
        for (OperationStatus status : m_statuses) {
            status.append(text, indent + "  ");
        }
    }
}
