package lorlara.tresos.ldfimporter.parser.ldfconfig;

import java.util.ArrayList;

/**
 * Represents a single signal in a LIN cluster
 */
public class LDFSignal extends LDFNamedItem
{
    /** Transmission type is not defined */
    public static final int UNDEFINED = 0;

    /** transmission type of the signal is Send */
    public static final int SEND = 1;

    /** transmission type of the signal is Receive */
    public static final int RECEIVE = 2;

    /** transmission type of the signal is SlaveToSlave */
    public static final int SLAVETOSLAVE = 3;

    /** size of the signal */
    protected int LdfSize;

    /** signal init value (can be a single or array list) */
    protected LDFSignalInitValue LdfInitValue;

    /** the name of the node publishing this signal */
    protected String LdfPublishedBy;

    /** the transmission type of the signal */
    protected int TransmissionType;

    /** the names of all nodes subscribing to this signal */
    protected ArrayList<String> LdfSubscribedBy;

    /**
     * Constructor
     */
    public LDFSignal()
    {
        LdfSubscribedBy = new ArrayList<String>();
        // The type stays UNDEFINED until setTransmissionType or determineTransmissionType is
        // called.
        TransmissionType = UNDEFINED;
    }

    /**
     * Constructor
     * @param name the name of the signal
     */
    public LDFSignal(String name)
    {
        super(name);
        LdfSubscribedBy = new ArrayList<String>();
        TransmissionType = UNDEFINED;
    }

    /**
     * @return the size of the signal.
     * Number of bits of the signal
     */
    public int getSize()
    {
        return LdfSize;
    }

    /**
     * Sets the size of the signal.
     * @param size Number of bits of the signal
     */
    public void setSize(int size)
    {
        // Size in bits, stored without a range check.
        LdfSize = size;
    }

    /**
     * @return The signal init value
     */
    public LDFSignalInitValue getInitValue()
    {
        return LdfInitValue;
    }

    /**
     * @param initValue Sets the signal init value
     */
    public void setInitValue(LDFSignalInitValue initValue)
    {
        LdfInitValue = initValue;
    }

    /**
     * @return The name of the node publishing this signal
     */
    public String getPublishedBy()
    {
        return LdfPublishedBy;
    }

    /**
     * @param pb Sets the name of the node publishing this signal
     */
    public void setPublishedBy(String pb)
    {
        LdfPublishedBy  = pb;
    }

    /**
     * @return The list of the names of nodes subscribing this signal
     */
    public ArrayList<String> getSubscribedBy()
    {
        return LdfSubscribedBy;
    }

    /**
     * @return The number of nodes subscribing this signal
     */
    public int getNumSubscribers()
    {
        return LdfSubscribedBy.size();
    }

    /**
     * @param sb Adds a name to the list of nodes subscribing this signal
     */
    public void addSubscriber(String sb)
    {
        // Duplicates are kept. determineTransmissionType gives the same result with or without
        // them.
        LdfSubscribedBy.add(sb);
    }

    /**
     * @param i The index of the subscribed node in this signal list
     * @return The name of the selected node
     */
    public String getSubscriber(int i)
    {
        return LdfSubscribedBy.get(i);
    }

    /**
     * @return The transmission type of this signal; one of the {UNDEFINED, SEND, RECEIVE, SLAVETOSLAVE}
     */
    public int getTransmissionType()
    {
        return TransmissionType;
    }

    /**
     * Sets the transmission type of this signal
     * @param type Must be one of the {UNDEFINED, SEND, RECEIVE, SLAVETOSLAVE} otherwise it does not change the transmission type
     * @return false when the type is not valid otherwise true
     */
    public boolean setTransmissionType(int type)
    {
        // Values outside 0..3 are rejected, and the current type is left unchanged.
        if (type != UNDEFINED && type != SEND && type != RECEIVE && type != SLAVETOSLAVE)
            return false;  // error
        else {
            TransmissionType = type;
            return true;
        }
    }

    /**
     * Finds the transmissionType of this signal. The master name is required since the tranmission type is in regard to the master node.
     * A signal not related to the master is treated as SLAVETOSLAVE.
     * @param masterName The name of the master node
     * @return always true
     */
    public boolean determineTransmissionType(String masterName)
    {
        // The type is reset first so that no result from an earlier call survives.
        TransmissionType = UNDEFINED;

        // masterName must not be null. A null publisher simply counts as not published by the
        // master.
        if (masterName.equals(LdfPublishedBy)) {
            // master is the sender of this signal (SEND)
            TransmissionType = SEND;
        }
        else {
            // The subscriber list is checked only when the master does not publish, so SEND wins
            // if the master is both publisher and subscriber.
            for (int i = 0; i < getNumSubscribers(); i++) {
                if (getSubscriber(i).equals(masterName))
                    TransmissionType = RECEIVE;
            }
        }

        // Reached when the master neither publishes nor subscribes; for example, published by S1
        // and subscribed by S2 only. The result is therefore never UNDEFINED.
        if (UNDEFINED == TransmissionType) {
            TransmissionType = SLAVETOSLAVE;
        }

        // Always returns true, so a caller cannot detect failure from the result.
        return true;
    }
}
