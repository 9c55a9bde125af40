package lorlara.tresos.lib2.api.util;

/** Stand-in for the host's pair of values. */
public class Pair<A, B> {
    private final A m_first;
    private final B m_last;

    public Pair(A first, B last) {
        m_first = first;
        m_last = last;
    }

    public A getFirst() {
        return m_first;
    }

    public B getLast() {
        return m_last;
    }
}
