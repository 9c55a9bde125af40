package lorlara.tresos.ldfimporter.parser.ldfconfig;

public class LDFDataDump extends LDFScheduleCommand {
    protected String   m_nodeName;
    protected int[]    m_data = new int[5];

    /**
     * Schedule command holding a node name and five data values. Building one always tags it as
     * LIN 2.1.
     */
    public LDFDataDump(int frameTime, String nodeName, int d1, int d2, int d3, int d4, int d5) {
        super("DataDump", frameTime);
        m_nodeName = nodeName;
        m_data[0] = d1;
        m_data[1] = d2;
        m_data[2] = d3;
        m_data[3] = d4;
        m_data[4] = d5;
        setVersion(LdfVersion.LIN_2_1);
    }

    /**
     * @param value the m_nodeName to set
     */
    public void setNodeName(String value) {
        m_nodeName = value;
    }

    /**
     * @return the m_nodeName
     */
    public String getNodeName() {
        return m_nodeName;
    }

    /**
     * @param i the index of the data byte to retrieve
     * @return the m_data byte with the specified index
     */
    public int getDataByte(int i) {
        // i must be 0 to 4, because the array has fixed length 5. Any other index throws
        // ArrayIndexOutOfBoundsException.
        return m_data[i];
    }

    /**
     * @param i set the m_data byte with the specified index with the specified value
     */
    public void setDataByte(int i, int b) {
        m_data[i] = b;
    }

}
