/*
 * Turns an LDF text stream into a new TresosDB AUTOSAR model that describes one LIN cluster with
 * its master, slaves, signals, frames and schedule tables. doParse reads the stream with the
 * generated LDFFileParser, then post-processes and consistency-checks the resulting
 * LDFConfiguration, and checks a license when LIN 2.1 content is found. It then builds the model
 * in a fixed order: master and slave ECUs with their connectors, signals, unconditional frames,
 * event-triggered and sporadic substitution frames, per-slave configurable-frame triggerings, and
 * finally schedule tables. The stages share state through maps keyed by node, frame or signal
 * name, so each stage has to run after the stages that fill the maps it reads. Problems in the
 * input are added to the OperationStatus, and the fatal ones make doParse return null instead of a
 * model.
 */
package lorlara.tresos.ldfimporter.parser;

import lorlara.tresos.comimporter.api.internal.parser.IComParserModelAccessor;
import lorlara.tresos.comimporter.api.internal.parser.v1.AbstractComParserV1;
import lorlara.tresos.comimporter.api.internal.parser.v1.ComParserPackageFactory;
import lorlara.tresos.comimporter.options.AbstractComParserOptions;
import lorlara.tresos.datamodel2.asc.classmodel.IIdentifiableClassEntity;
import lorlara.tresos.datamodel2.resource.AbstractResource;
import lorlara.tresos.datamodel2.resource.ContentTypeWithExtension;
import lorlara.tresos.datamodel2.resource.StreamResource;
import lorlara.tresos.launcher2.internal.licprot.Feature;
import lorlara.tresos.ldfimporter.IConstants;
import lorlara.tresos.ldfimporter.generated.operationstatus.LdfImporterOperationStatus;
import lorlara.tresos.ldfimporter.parser.generated.LDFFileParser;
import lorlara.tresos.ldfimporter.parser.generated.ParseException;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFAssignFrameIdRange;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFAssignNad;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFBaseItem;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFConditionalChangeNad;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFConfigurableFrames;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFConfiguration;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFDataDump;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFEventTriggeredFrame;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFFreeFormat;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFMasterNode;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFNodeAttribute;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFProductId;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSaveConfiguration;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFScheduleCommand;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFScheduleTable;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSignal;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSignalInitValue;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSlaveNode;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSporadicFrame;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFUnAssignFrameId;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFUnconditionalFrame;
import lorlara.tresos.lib2.util.Files;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.tresosdb.api.internal.model.TresosDBUtils;
import lorlara.tresos.tresosdb.api.model.DataModelAccess;
import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.TresosDB;
import lorlara.tresos.tresosdb.api.model.util.v1.datatypes.DefaultDatatypes;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.commonpatterns.enumerations.ByteOrderEnum;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IAUTOSAR;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IBooleanLiteral;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IConstantSpecification;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IIntegerLiteral;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IPrimitiveSpecification;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IRealLiteral;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IStringLiteral;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IDatatype;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.ISystem;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.IAssignFrameIdTiming;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.IAssignNadTiming;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.IDataTiming;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.IFreeFormat;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.ILinErrorResponse;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.ILinFrameTriggering;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.ILinScheduleTable;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.IRelativelyScheduledTiming;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.ISubstitutionFrame;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.IUnassignFrameIdTiming;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.LinChecksumType;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lincommunication.SubstitutionType;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinCluster;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinCommunicationController;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinMaster;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibex4lin.lintopology.ILinSlave;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.CommunicationDirectionType;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IFrame;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IFramePort;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IFrameTriggering;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IIPduPort;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IIPduTriggering;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IISignal;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IISignalToIPduMapping;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IISignalTriggering;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.INPdu;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.IPduToFrameMapping;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.ISignalIPdu;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.ISignalPort;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.corecommunication.ISystemSignal;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology.ICommunicationConnector;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology.IEcuInstance;
import lorlara.tresos.tresosdb.api.model.v1.systemtemplate.fibex.fibexcore.coretopology.IPhysicalChannel;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Parser for one LDF resource, with every model element created through the inherited FACTORY. All
 * build methods are private and called only from doParse. Each takes the maps from earlier stages
 * as parameters rather than reading fields, so an instance keeps no model state between calls
 * except what it writes into the reader options.
 */
public class LDFParser extends AbstractComParserV1 {

    /**
     * Single extension list shared by the generic and the three version-specific content types
     * below, so .ldf files of every LIN version map to the same extension.
     */
    public static final String[] FILE_EXTENSIONS_LDF  = new String[] { "ldf" };

    /**
     * Number of init-value entries a float signal must have: FLOAT.getFloatValue decodes an init
     * value only when it holds exactly this many entries, and yields an empty Optional otherwise.
     */
    private static final int FLOAT_BYTE_LEN = 4;
    
    // content types
    public static final ContentTypeWithExtension CONTENT_TYPE_LDF   = new ContentTypeWithExtension("ldf", FILE_EXTENSIONS_LDF);
    /**
     * Version-specific content types for LDF 2.0, 2.1 and 2.2 sit beside the generic one and carry
     * the same extension array.
     */
    public static final ContentTypeWithExtension CONTENT_TYPE_LDF20 = new ContentTypeWithExtension("ldf:2.0", FILE_EXTENSIONS_LDF);
    public static final ContentTypeWithExtension CONTENT_TYPE_LDF21 = new ContentTypeWithExtension("ldf:2.1", FILE_EXTENSIONS_LDF);
    public static final ContentTypeWithExtension CONTENT_TYPE_LDF22 = new ContentTypeWithExtension("ldf:2.2", FILE_EXTENSIONS_LDF);

    /**
     * Base names for PDU and signal ports. createUnconditionalFrames appends a running index, e.g.
     * PduPort0, and slave ports add an underscore plus the connector short name, e.g.
     * PduPort0_Conn_Slave1.
     */
    private static final String PDU_PORT_NAME = "PduPort";
    private static final String SIGNAL_PORT_NAME = "SignalPort";
    /**
     * Short names of the two diagnostic frames, their triggerings, PDUs and ports.
     * createScheduleTables also compares schedule command names against them to decide which of
     * the two triggerings receives a timing.
     */
    private static final String MASTER_REQ_NAME = "MasterReq";
    private static final String SLAVE_RESP_NAME = "SlaveResp";

    /**
     * Only stores the resource; doParse later casts it to StreamResource, so it must be one for
     * the import to run.
     */
    public LDFParser(AbstractResource resource) {
        super(resource);
    }

    /**
     * Key for one configurable frame of one slave controller. createConfigurableFramesOfSlaves
     * fills a map with these keys, and the AssignFrameId and UnassignFrameId timings find their
     * triggering by slave controller and frame name.
     */
    private class SlaveConfigFrame {
        private final ILinCommunicationController m_linCC;
        private final String m_frameName;

        public SlaveConfigFrame(ILinCommunicationController linCC, String frameName) {
            m_linCC = linCC;
            m_frameName = frameName;
        }

        public ILinCommunicationController getSlaveCC() {
            return m_linCC;
        }

        public String getFrame() {
            return m_frameName;
        }

        @Override
        public int hashCode() {
            // Adds the name hash to the controller hash, so two keys with the same controller
            // object and frame name land in the same bucket, matching equals.
            int hashCode = m_frameName.hashCode();
            hashCode += m_linCC.hashCode();
            return hashCode;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof SlaveConfigFrame)) {
                return false;
            }
            SlaveConfigFrame scf = (SlaveConfigFrame)o;
            // Frame names compare by value, but controllers compare by identity; createSlaveNodes
            // creates one controller object per imported slave, so identity is enough to tell
            // slaves apart.
            return scf.getFrame().equals(m_frameName) && scf.getSlaveCC() == m_linCC;
        }
    }
    
    /**
     * Name of the sub-package under the top-level package that receives the ConstantSpecifications
     * for the signals' init values.
     */
    private String getInitializerConstantsPackageName() {
        return "InitConstants";
    }

    private String getSystemName() {
        return "LinSystem";
    }

    /**
     * The cluster and the physical channel both use the short name Cluster: the cluster goes into
     * the cluster package and the channel into the cluster itself.
     */
    private String getLinClusterName() {
        return "Cluster";
    }

    private String getPhysicalChannelName() {
        return "Cluster";
    }
    
    private enum DataTypeKind {
        
        UNSIGNED {
            @Override
            public IPrimitiveSpecification createInitValue(String signame, int signalBitLen, LDFSignalInitValue initVal, Map<String, IDatatype> primitiveTypeMap) {
                final IIntegerLiteral intVal = LDFParser.FACTORY.createIntegerLiteral("I" + signame);
                // A scalar init value uses only its first entry, e.g. an init value of 3 yields an
                // IntegerLiteral with value 3.
                intVal.setValue(initVal.get(0));
                intVal.setType(getDataType(signalBitLen, primitiveTypeMap));
                return intVal;
            }

            @Override
            public IDatatype getDataType(int signalBitLen, Map<String, IDatatype> primitiveTypeMap) {
                // Choose the datatype based on the dimension of the signal
                if (signalBitLen <= 8) {
                    return primitiveTypeMap.get("UInt8");
                } 
                // Any length above 8 bits, e.g. 12 or 16, gets UInt16.
                return primitiveTypeMap.get("UInt16");
            }
        },
        UINT8_N {
            @Override
            public IPrimitiveSpecification createInitValue(String signame, int signalBitLen, LDFSignalInitValue initVal, Map<String, IDatatype> primitiveTypeMap) {
                // Each init-value entry becomes one character of the string literal, e.g. entries
                // 72 and 105 give the string Hi; an array with no entries gives an empty string.
                final StringBuffer initValBuf = new StringBuffer();
                for (int i=0; i<initVal.getNumValues(); ++i) {
                    final char c = (char)initVal.get(i);
                    initValBuf.append(c);
                }
                final IStringLiteral stringVal = LDFParser.FACTORY.createStringLiteral("I" + signame);
                stringVal.setValue(initValBuf.toString());
                stringVal.setType(getDataType(signalBitLen, primitiveTypeMap));
                return stringVal;
            }

            @Override
            public IDatatype getDataType(int signalBitLen, Map<String, IDatatype> primitiveTypeMap) {
                // Byte-array signals share this single type whatever their length.
                return primitiveTypeMap.get("UInt8_n");
            }
        },
        BOOLEAN {
            @Override
            public IPrimitiveSpecification createInitValue(String signame, int signalBitLen, LDFSignalInitValue initVal, Map<String, IDatatype> primitiveTypeMap) {
                final IBooleanLiteral boolVal = LDFParser.FACTORY.createBooleanLiteral("I" + signame);
                // Any non-zero first entry counts as true, e.g. 1 or 3 give true and 0 gives
                // false.
                boolVal.setValue(initVal.get(0) == 0 ? false : true);
                boolVal.setType(getDataType(signalBitLen, primitiveTypeMap));
                return boolVal;
            }

            @Override
            public IDatatype getDataType(int signalBitLen, Map<String, IDatatype> primitiveTypeMap) {
                // 1bit signals are mapped to the boolean type
                return primitiveTypeMap.get("Boolean");
            }
        },
        FLOAT {
            @Override
            public IPrimitiveSpecification createInitValue(String signame, int signalBitLen, LDFSignalInitValue initVal, Map<String, IDatatype> primitiveTypeMap) {
                // Stays null when the init value does not hold exactly four entries; createSignals
                // then reports NO_INIT_VALUE_FOR_SIGNAL and leaves the signal without an init
                // value.
                IRealLiteral floatVal = null;
                Optional<Float> optFloatVal = getFloatValue(initVal);
                if (optFloatVal.isPresent()) {
                    floatVal = LDFParser.FACTORY.createRealLiteral("I" + signame);
                    floatVal.setValue(optFloatVal.get().floatValue());
                    floatVal.setType(getDataType(signalBitLen, primitiveTypeMap));
                }
                return floatVal;
            }

            @Override
            public IDatatype getDataType(int signalBitLen, Map<String, IDatatype> primitiveTypeMap) {
                // Float signals share this type whatever their bit length.
                return primitiveTypeMap.get("Float_with_NaN");            
            }

            // Masks each entry to its low byte and reads the four bytes as a little-endian IEEE
            // 754 float, so the first entry is the least significant byte; e.g. entries 0, 0, 128
            // and 63 decode to 1.0f.
            private Optional<Float> getFloatValue(LDFSignalInitValue sigInit) {
                Optional<Float> ret = Optional.empty();
                if (sigInit.getNumValues() == FLOAT_BYTE_LEN) {
                    final byte[] littleEndianByteArray = new byte[FLOAT_BYTE_LEN];
                    for(int byteIdx=0; byteIdx<FLOAT_BYTE_LEN; ++byteIdx) {
                        littleEndianByteArray[byteIdx] = (byte) (sigInit.get(byteIdx) & 0xFF);
                    }
                    final float val = ByteBuffer.wrap(littleEndianByteArray).order(ByteOrder.LITTLE_ENDIAN).getFloat();
                    ret = Optional.of(val);
                }
                return ret;
            }

        };

        /**
         * Builds the literal for a signal's init value and may return null, which createSignals
         * treats as having no init value.
         */
        public abstract IPrimitiveSpecification createInitValue(String signame, int signalBitLen, LDFSignalInitValue initVal, Map<String, IDatatype> primitiveTypeMap);
        public abstract IDatatype getDataType(int signalBitLen, Map<String, IDatatype> primitiveTypeMap);
        /**
         * Float encoding wins over a byte-array init value, and both win over size; otherwise
         * 1-bit signals become BOOLEAN and all other sizes become UNSIGNED. E.g. size 1 with a
         * vector init value gives UINT8_N, a scalar of size 8 gives UNSIGNED, and a float signal
         * of any size gives FLOAT.
         */
        public static DataTypeKind getSignalDataTypeKind(int sigSize, boolean isFloat, boolean isInitValueByteArray) {
            DataTypeKind ret = (sigSize == 1)? BOOLEAN : UNSIGNED;
            if (isFloat || isInitValueByteArray) {
                ret = isFloat? FLOAT : UINT8_N;
            }
            return ret;
        }
    }
    
    /**
     * Runs the whole import: it opens and parses the stream, validates the configuration, then
     * builds the model stage by stage. It returns the new TresosDB, or null when opening, parsing,
     * licensing or the master check fails or the status is not OK. Problems are recorded in status
     * rather than thrown, except for a null stream while the status is still OK.
     */
    @Override
    public TresosDB doParse(IProgressMonitor monitor, OperationStatus status) {
        final StreamResource resource = (StreamResource)getResource();
        final InputStream in = resource.getStreamFactory().createInputStream(getResource(), status);
        // Checking the status first lets the stream factory report its own failure; only a null
        // stream without a status error is raised as an exception.
        if (!status.isOk()) {
            return null;
        }
        if (in == null) {
            throw new IllegalArgumentException("Failed to access InputStream");
        }
        final LDFFileParser parser = new LDFFileParser(in);        
        LDFConfiguration ldfConfig = null;
        
        // readLDF consumes the whole stream; a ParseException is turned into a PARSE_ERROR status
        // entry and aborts the import.
        try {
            ldfConfig = parser.readLDF();
        }
        catch (ParseException e) {
            status.addStatus(LdfImporterOperationStatus.PARSE_ERROR(e.getMessage()), e);
            return null;
        }
        finally {
            // Closes the stream after both a successful parse and a parse failure.
            Files.close(in);
        }
        
        // Also skipped when earlier steps left a non-OK status, in which case the method falls
        // through to return null.
        if (status.isOk() && ldfConfig != null) {
            // always try to import slave config frames
            // Set before postprocess and the consistency check, so that both run with containsData
            // already true.
            ldfConfig.setContainsData(true);
            ldfConfig.postprocess();
            ldfConfig.checkConsistency();
            // Queried only after postprocess and checkConsistency have run; the check below treats
            // a false result the same way as a file that is explicitly LIN 2.1.
            boolean ldfVersionsOfItemsAreConsistent = ldfConfig.isConsistent();
            
            // check license for LIN 2.1 if an entity in the definition is different from LIN 2.0, or it is explicitly LIN 2.1            
            LDFBaseItem.LdfVersion ldfVersion = ldfConfig.getVersion();
            if ((ldfVersion == LDFBaseItem.LdfVersion.LIN_2_1) || (!ldfVersionsOfItemsAreConsistent)) {            
                // isLicensed receives the status and may add to it, so both its result and the
                // status are tested; either failure adds LICENSE_FEATURE_REQUIRED and aborts
                // without a model.
                boolean ldf21LicenseIsValid = Feature.IMPORTER_LDF21.isLicensed(status);
                if (!ldf21LicenseIsValid || !status.isOk()) {
                    status.addStatus(LdfImporterOperationStatus.LICENSE_FEATURE_REQUIRED(Feature.IMPORTER_LDF21.toString()));
                    return null;
                }
            }
            
            // create top layer elements in tresos (cluster, system, elements for slaves, masters ...)
            final TresosDB tresosDB = TresosDB.newTresosDB(LDFParser.FACTORY);
            final IAUTOSAR autosar = (IAUTOSAR)tresosDB.load(IAUTOSAR.class);
            // The top-level package name comes from the reader options. ComParserPackageFactory
            // supplies the sub-packages used below for the cluster, ECU instances, frames, PDUs,
            // system signals and ISignals.
            final IARPackage pack = LDFParser.FACTORY.createARPackage(getReaderOptions().getPackageName());
            autosar.addTopLevelPackage(pack);
            final ComParserPackageFactory pkg = new ComParserPackageFactory(pack, LDFParser.FACTORY);
            // The constants package is registered as a sub-package and also given the parent as
            // its package, so the link is set in both directions.
            final IARPackage constPack = LDFParser.FACTORY.createARPackage(getInitializerConstantsPackageName());
            pack.addSubPackage(constPack);
            constPack.setARPackage(pack);
            
            final ISystem sysModel = LDFParser.FACTORY.createSystem(getSystemName());
            sysModel.setARPackage(pack);

            // Create LIN-Cluster
            final ILinCluster linCluster = LDFParser.FACTORY.createLinCluster(getLinClusterName());
            linCluster.setARPackage(pkg.getClusterPkg());
            linCluster.setProtocolVersion(ldfConfig.LdfLinProtocolVersion);
            sysModel.addCommunicationCluster(linCluster);
            
            // Set the Speed
            linCluster.setSpeed(new Double(ldfConfig.LdfLinSpeed * 1000.0).longValue());
            
            // Create a PhysicalChannel
            final IPhysicalChannel phyChan = LDFParser.FACTORY.createPhysicalChannel(getPhysicalChannelName());
            linCluster.addPhysicalChannel(phyChan);
            
            // Create master node
            final LDFMasterNode master = ldfConfig.LdfNodes.getMaster();
            // A file without a named master is rejected: the master connector is the sending or
            // receiving end of the master frames, and the master ECU's path is stored in the
            // reader options at the end.
            if (master == null || master.getName() == null) {
                status.addStatus(LdfImporterOperationStatus.NO_MASTER_DEFINED());
                return null;
            }
            final String linMasterName = master.getName();
            final IEcuInstance ecu = LDFParser.FACTORY.createEcuInstance(linMasterName);
            ecu.setARPackage(pkg.getEcuInstPkg());
            sysModel.addEcuInstance(ecu);
            
            // Connector names are Conn_ plus the node name, e.g. Conn_Master; slave port names
            // later reuse connector short names as their suffixes.
            final ICommunicationConnector commConnector = LDFParser.FACTORY.createCommunicationConnector("Conn_" + linMasterName);
            ecu.addConnector(commConnector);
            
            final ILinMaster linComCtrl = LDFParser.FACTORY.createLinMaster(linMasterName);
            ecu.addCommController(linComCtrl);
            commConnector.setCommController(linComCtrl);
            commConnector.setChannel(phyChan);
            
            // create Slave nodes            
            final HashMap<String, ICommunicationConnector> slaveConnectors = new LinkedHashMap<>();
            final HashMap<LDFUnconditionalFrame, ILinErrorResponse> unconditionalFrame2ErrorResponseLUT = new LinkedHashMap<>();
            // createSlaveNodes fills slaveConnectors, keyed by slave name in slave order because
            // of the LinkedHashMap, and the error-response table keyed by frame. Both must be
            // complete before frames are built, and the order sets the port order in
            // createFramePortsForAllSlaves and which slave wins a lookup by configured NAD.
            createSlaveNodes(ldfConfig, pkg, sysModel, phyChan, slaveConnectors, unconditionalFrame2ErrorResponseLUT);
            
            // master node details            
            linComCtrl.setTimeBase(master.getTimeBase() / 1000.0);
            linComCtrl.setTimeBaseJitter(master.getJitter() / 1000.0);
            // The response tolerance is stored as a decimal-string custom attribute only when the
            // master declares one.
            if(master.hasResponseTolerance()) {
                linComCtrl.setCustomAttribute(IConstants.J2602_CUSTOM_PARAM_RESPONSE_TOLERANCE, Integer.toString(master.getResponseTolerance()));
            }               
            
            // ISignals and SystemSignals
            final Map<String, IDatatype> primitiveTypeMap = DefaultDatatypes.create(autosar);
            final HashMap<LDFSignal, IISignal> signalMap = new HashMap<LDFSignal, IISignal>();
            
            // Signals must come before frames, because createUnconditionalFrames takes the ISignal
            // for each frame signal from signalMap.
            createSignals(ldfConfig, pkg, constPack, sysModel, primitiveTypeMap, signalMap, status);
            
            // Unconditional FRAMES            
            final HashMap<String, ILinFrameTriggering> ucFrameTriggerings = new HashMap<String, ILinFrameTriggering>();
            // Unconditional triggerings must exist before event-triggered and sporadic frames,
            // which reuse their frames as substituted frames, and before schedule tables, which
            // attach timings to them.
            createUnconditionalFrames(ldfConfig, pkg, sysModel, commConnector, phyChan, slaveConnectors, signalMap, ucFrameTriggerings, unconditionalFrame2ErrorResponseLUT);

            // Event-Triggered Frames

            final HashMap<String, ILinFrameTriggering> evFrameTriggerings = new HashMap<String, ILinFrameTriggering>();
            createEventTriggeredFrames(ldfConfig, pkg, commConnector, phyChan, slaveConnectors, ucFrameTriggerings, evFrameTriggerings);

            // Sporadic Frames

            final HashMap<String, ILinFrameTriggering> spFrameTriggerings = new HashMap<String, ILinFrameTriggering>();
            createSporadicFrames(ldfConfig, pkg, commConnector, phyChan, ucFrameTriggerings, spFrameTriggerings);

            // Merged in insertion order, with later maps overwriting entries of equal name. The
            // merged map feeds createConfigurableFramesOfSlaves, whose result the schedule tables
            // need for AssignFrameId and UnassignFrameId commands, so schedule tables come last.
            final HashMap<String, ILinFrameTriggering> allFrameTriggerings = new LinkedHashMap<String, ILinFrameTriggering>();
            allFrameTriggerings.putAll(ucFrameTriggerings);
            allFrameTriggerings.putAll(evFrameTriggerings);
            allFrameTriggerings.putAll(spFrameTriggerings);

            // Configurable Frames
            final HashMap<SlaveConfigFrame, IFrameTriggering> slaveConfFTs = createConfigurableFramesOfSlaves(ldfConfig, phyChan, allFrameTriggerings, slaveConnectors);

            // Schedule tables and their commands
            createScheduleTables(ldfConfig, pkg, sysModel, commConnector, linCluster, phyChan, slaveConnectors, ucFrameTriggerings,
                    evFrameTriggerings, spFrameTriggerings, slaveConfFTs, status);
            
            // set the ECUInstancePath for navigating to the final ECUInstance
            final String ecuInstancePath = ((IIdentifiableClassEntity)ecu).modelGetAsPath();
            // Records the model path of the master ECU instance, not of any slave, in the reader
            // options.
            this.getReaderOptions().setEcuInstancePath(ecuInstancePath);

            // Returns the populated database even when signal, frame or schedule stages added
            // non-fatal status entries such as unknown frames or missing init values.
            return tresosDB;
        }
        
        return null;
    }

    /**
     * Creates an ECU instance, an ILinSlave controller and a connector on the shared channel for
     * each slave that has node attributes, and copies the attributes onto the controller as custom
     * attributes. Slaves without attributes are skipped, so later lookups by their name find no
     * connector and their ports and timings are left out.
     */
    private void createSlaveNodes(LDFConfiguration ldfConfig, final ComParserPackageFactory pkg, final ISystem sysModel, final IPhysicalChannel phyChan,
            HashMap<String, ICommunicationConnector> slaveConnectors, HashMap<LDFUnconditionalFrame, ILinErrorResponse> unconditionalFrame2ErrorResponseLUT) {

        for (LDFSlaveNode slv : ldfConfig.LdfNodes.getSlaves()) {
            // get node attributes
            LDFNodeAttribute attr = ldfConfig.LdfNodeAttributes.getNodeAttribute(slv.getName());
            if (attr != null) {
                // Slave node as ECU instance, Protocol as linComCtrl, Connector with channel (slaveComm)
                IEcuInstance slvEcuInst = LDFParser.FACTORY.createEcuInstance(slv.getName());
                slvEcuInst.setARPackage(pkg.getEcuInstPkg());
                sysModel.addEcuInstance(slvEcuInst);

                // Communication Controller
                ILinSlave slvCC = LDFParser.FACTORY.createLinSlave(slv.getName());
                slvCC.setProtocolVersion(attr.getLinProtocol());
                slvCC.setConfiguredNad(attr.getConfiguredNad());

                // Node Attributes
                String responseErrorSignalName = attr.getResponseError();
                // For each unconditional frame, the first signal whose name equals the
                // response-error signal gives a bit position and an ILinErrorResponse keyed by
                // that frame, which createUnconditionalFrames later links to the frame's
                // triggering. When several frames carry the signal, each gets its own error
                // response and the custom attributes end up naming the last such frame. A null
                // signal name matches nothing.
                for (LDFUnconditionalFrame frm : ldfConfig.LdfUnconditionalFrames.getFrames()) {
                    for (int i = 0; i < frm.getNumSignals(); ++i) {
                        if (frm.getSignalName(i).equals(responseErrorSignalName)) {
                            int responseErrorPosition = frm.getSignalOffset(i);
                            slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_RESPONSE_ERROR_BIT_POS, Integer.toString(responseErrorPosition));
                            slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_RESPONSE_ERROR_FRAME_REF, frm.getName());
                            ILinErrorResponse errorResponse = LDFParser.FACTORY.createLinErrorResponse();
                            errorResponse.setLinSlave(slvCC);
                            errorResponse.setResponseErrorPosition(responseErrorPosition);
                            unconditionalFrame2ErrorResponseLUT.put(frm, errorResponse);
                            break;
                        }
                    }
                }

                // Only values the attributes explicitly contain become custom attributes, and
                // integers are stored as decimal strings.
                if (attr.hasInitialNad()) {
                    slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_INITIAL_NAD, Integer.toString(attr.getInitialNad()));
                }
                LDFProductId prodId = attr.getProductId();
                // Product-id fields are written only when the product id holds data, and a
                // negative supplier, function or variant value is treated as absent and skipped.
                if (prodId != null && prodId.containsData()) {
                    if (prodId.getSupplierId() >= 0) {
                        slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_SUPPLIER_ID, Integer.toString(prodId.getSupplierId()));
                    }
                    if (prodId.getFunctionId() >= 0) {
                        slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_FUNCTION_ID, Integer.toString(prodId.getFunctionId()));
                    }                    
                    if (prodId.hasVariant() && prodId.getVariant()>= 0) {
                        slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_VARIANT, Integer.toString(prodId.getVariant()));
                    }
                }
                if (attr.hasResponseError()) {
                    slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_RESPONSE_ERROR_SIGNAL, attr.getResponseError());
                }
                // P2_min, ST_min and the two timeouts are doubles and keep Double.toString
                // formatting, e.g. 50.0.
                if (attr.hasP2Min()) {
                    slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_P2_MIN, Double.toString(attr.getP2Min()));
                }
                if (attr.hasStMin()) {
                    slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_ST_MIN, Double.toString(attr.getStMin()));
                }
                if (attr.hasNAsTimeout()) {
                    slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_NAS_TIMEOUT, Double.toString(attr.getNAsTimeout()));
                }
                if (attr.hasNCrTimeout()) {
                    slvCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_NCR_TIMEOUT, Double.toString(attr.getNCrTimeout()));
                }
                if (attr.hasResponseTolerance()) {
                    slvCC.setCustomAttribute(IConstants.J2602_CUSTOM_PARAM_RESPONSE_TOLERANCE, Integer.toString(attr.getResponseTolerance()));
                }
                // Fault-state signal names become a count plus numbered items; see
                // putListAsCustomAttributes.
                putListAsCustomAttributes(slvCC, attr.getFaultStateSignalNames(), IConstants.LIN_CUSTOM_PARAM_FAULT_STATE_SIGNAL_BASE);
                LDFConfigurableFrames confFrames = attr.getConfigurableFrames();
                // Maps frame name to message-id text, storing a message id of -1 as a null value
                // so an absent id differs from a real one. The LinkedHashMap keeps the declared
                // order for the numbered attributes.
                LinkedHashMap<String, String> confFramesMap = new LinkedHashMap<String, String>();
                for (int i = 0; i < confFrames.getNumFrames(); ++i) {
                    int msgId = confFrames.getMessageId(i);
                    String val = null;
                    if (msgId != -1) {
                        val = Integer.toString(msgId);
                    }
                    confFramesMap.put(confFrames.getFrameName(i), val);
                }
                putMapAsCustomAttributes(slvCC, confFramesMap, IConstants.LIN_CUSTOM_PARAM_CONFIGURABLE_FRAMES_BASE);

                // create and assign the communication channel to the Comm.Controller
                slvEcuInst.addCommController(slvCC);
                // Registering the connector in slaveConnectors under the node name lets every
                // later stage find this slave. Its short name, e.g. Conn_Slave1, becomes the
                // suffix of the slave's port names.
                ICommunicationConnector slvConn = LDFParser.FACTORY.createCommunicationConnector("Conn_" + slv.getName());
                slvConn.setChannel(phyChan);
                slvConn.setCommController(slvCC);
                slvEcuInst.addConnector(slvConn);

                // save slave connectors for later use
                slaveConnectors.put(slv.getName(), slvConn);
            }
        }
    }

    /*
     * SCHEDULE TABLES
     */
    private void createScheduleTables(LDFConfiguration ldfConfig, final ComParserPackageFactory pkg, final ISystem system, final ICommunicationConnector commConnector,
            final ILinCluster linCluster, final IPhysicalChannel phyChan, final HashMap<String, ICommunicationConnector> slaveConnectors,
            final HashMap<String, ILinFrameTriggering> ucFrameTriggerings, final HashMap<String, ILinFrameTriggering> evFrameTriggerings,
            final HashMap<String, ILinFrameTriggering> spFrameTriggerings, final Map<SlaveConfigFrame, IFrameTriggering> slaveConfFrameTriggerings, final OperationStatus status) {
        // create master request and slave response frames, Pdus, PduToFrameMappings, triggerings and frame ports

        // masterreq
        IFrame mrf = LDFParser.FACTORY.createFrame(MASTER_REQ_NAME);
        // MasterReq and SlaveResp are built once per import, even when there are no schedule
        // tables. Each is an 8-byte frame with classic checksum and a fixed identifier, carrying
        // one NPdu of 64 bits, that is 8 bytes times 8. MasterReq is sent by the master and
        // received by every slave with a connector, while SlaveResp goes the other way.
        mrf.setARPackage(pkg.getFramePkg());
        mrf.setFrameLength(8);
        system.addFrame(mrf);
        final ILinFrameTriggering mrfTrigger = LDFParser.FACTORY.createLinFrameTriggering(MASTER_REQ_NAME);
        phyChan.addFrameTriggerings(mrfTrigger);
        mrfTrigger.setChecksumType(LinChecksumType.CLASSIC);
        mrfTrigger.setFrame(mrf);
        mrfTrigger.setIdentifier(60);

        createFramePort(MASTER_REQ_NAME, commConnector, mrfTrigger, CommunicationDirectionType.OUT);
        createFramePortsForAllSlaves(MASTER_REQ_NAME, mrfTrigger, CommunicationDirectionType.IN, slaveConnectors);
        createMasterReqSlaveRespNPdu(mrf, MASTER_REQ_NAME, pkg.getPduPkg(), system);

        // slaveresp
        IFrame srf = LDFParser.FACTORY.createFrame(SLAVE_RESP_NAME);
        srf.setARPackage(pkg.getFramePkg());
        srf.setFrameLength(8);
        system.addFrame(srf);
        final ILinFrameTriggering srfTrigger = LDFParser.FACTORY.createLinFrameTriggering(SLAVE_RESP_NAME);
        phyChan.addFrameTriggerings(srfTrigger);
        srfTrigger.setChecksumType(LinChecksumType.CLASSIC);
        srfTrigger.setFrame(srf);
        srfTrigger.setIdentifier(61);
        createFramePort(SLAVE_RESP_NAME, commConnector, srfTrigger, CommunicationDirectionType.IN);

        createFramePortsForAllSlaves(SLAVE_RESP_NAME, srfTrigger, CommunicationDirectionType.OUT, slaveConnectors);
        createMasterReqSlaveRespNPdu(srf, SLAVE_RESP_NAME, pkg.getPduPkg(), system);


        // create the ScheduleTables
        for (LDFScheduleTable schTab : ldfConfig.LdfScheduleTables.getTables()) {
            // Each command becomes a timing attached to a triggering, with its index in the table
            // as position. Configuration command names select a specialised builder, the two
            // diagnostic frame names attach to their own triggerings, and any other name is
            // resolved through the frame type recorded in ldfConfig. The casts rely on the parser
            // having created the matching command subclass for each keyword.
            final String tableName = schTab.getName();

            // Schedule Table obj for tresos
            final ILinScheduleTable sysTable = LDFParser.FACTORY.createLinScheduleTable(tableName);
            // Tables are added to the cluster in file order; their commands reach the table
            // through each timing's schedule-table reference.
            linCluster.addScheduleTable(sysTable);

            // add each Schedule table timing object
            for (int i = 0; i < schTab.getNumCommands(); ++i) {
                // Position i counts every command, including those skipped with a status entry, so
                // positions keep the file's indices; e.g. the third command is position 2 even if
                // the first one failed.
                final LDFScheduleCommand command = schTab.getCommand(i);
                final String frameName = command.getName();

                // AssignFrameId and UnassignFrameId commands share the LDFUnAssignFrameId class.
                if (frameName.equals("AssignFrameId")) {
                    createAssignFrameIdTiming((LDFUnAssignFrameId)command, sysTable, mrfTrigger, i, slaveConfFrameTriggerings, slaveConnectors, status);
                }
                else if (frameName.equals("UnassignFrameId")) {
                    createUnAssignFrameIdTiming((LDFUnAssignFrameId)command, sysTable, mrfTrigger, i, slaveConfFrameTriggerings, slaveConnectors, status);
                }
                else if (frameName.equals("AssignNAD")) {
                    // The node's attributes are passed along because a LIN 2.1 AssignNAD takes its
                    // new NAD from them.
                    createAssignNadTiming((LDFAssignNad)command, sysTable, mrfTrigger, i, slaveConnectors, ldfConfig.LdfNodeAttributes.getNodeAttribute(((LDFAssignNad)command).getNodeName()), status);
                }
                else if (frameName.equals("FreeFormat")) {
                    createFreeFormatTiming((LDFFreeFormat)command, sysTable, mrfTrigger, i, status);
                }
                else if (frameName.equals(MASTER_REQ_NAME)) {
                    // Timing of, and relation to, the mrfTrigger of this command
                    IRelativelyScheduledTiming timing = createTiming(sysTable, i, command);
                    mrfTrigger.addRelativelyScheduledTiming(timing);
                }
                else if (frameName.equals(SLAVE_RESP_NAME)) {
                    // Timing of, and relation to, the srfTrigger of this command
                    IRelativelyScheduledTiming timing = createTiming(sysTable, i, command);
                    srfTrigger.addRelativelyScheduledTiming(timing);
                }
                else if (frameName.equals("ConditionalChangeNAD")) {
                    createCondChangeNadTiming((LDFConditionalChangeNad)command, sysTable, mrfTrigger, i, slaveConnectors, status);
                }
                else if (frameName.equals("DataDump")) {
                    createDataDumpTiming((LDFDataDump)command, sysTable, mrfTrigger, i, slaveConnectors, status);
                }
                else if (frameName.equals("SaveConfiguration")) {
                    createSaveConfigurationTiming((LDFSaveConfiguration)command, sysTable, mrfTrigger, i, slaveConnectors, status);
                }
                else if (frameName.equals("AssignFrameIdRange")) {
                    createAssignFrameIdRangeTiming((LDFAssignFrameIdRange)command, sysTable, mrfTrigger, i, slaveConnectors, status);
                }
                else {
                    ILinFrameTriggering frmTrg = null;
                    // An unknown frame type is reported. A known type with no triggering, e.g. an
                    // event-triggered frame that lists no frames and was therefore skipped, is
                    // simply not scheduled.
                    int frameType = ldfConfig.getFrameType(frameName);
                    if (frameType == LDFConfiguration.UNCONDITIONAL) {
                        frmTrg = ucFrameTriggerings.get(frameName);
                    }
                    else if (frameType == LDFConfiguration.EVENTTRIGGERED) {
                        frmTrg = evFrameTriggerings.get(frameName);
                    }
                    else if (frameType == LDFConfiguration.SPORADIC) {
                        frmTrg = spFrameTriggerings.get(frameName);
                    }
                    else {
                        status.addStatus(LdfImporterOperationStatus.UNKNOWN_FRAME(frameName, schTab.getName()));
                    }
                    if (frmTrg != null) {
                        // Timing of, and relation to, the frame triggering of this command
                        IRelativelyScheduledTiming timing = createTiming(sysTable, i, command);
                        frmTrg.addRelativelyScheduledTiming(timing);
                    }
                }
            }
        }
    }

    /**
     * Gives a diagnostic frame its single NPdu: 64 bits, placed at start position 0 with
     * most-significant-byte-last packing and no update bit. The mapping name comes from
     * TresosDBUtils with start position 0, the same scheme the unconditional frames use.
     */
    private void createMasterReqSlaveRespNPdu(IFrame mrfsrf, String shortName, IARPackage pkg, final ISystem system) {
        // create nPdu
        INPdu nPdu = LDFParser.FACTORY.createNPdu(shortName);
        nPdu.setLength(64);
        nPdu.setARPackage(pkg);
        system.addPdu(nPdu);
        // PDUtoFrameMapping
        String pdu2FrameName = TresosDBUtils.getPduToFrameMappingShortName(shortName, 0);
        IPduToFrameMapping p2fMapping = LDFParser.FACTORY.createPduToFrameMapping(pdu2FrameName);
        p2fMapping.setPdu(nPdu);
        p2fMapping.setPackingByteOrder(ByteOrderEnum.MOSTSIGNIFICANTBYTELAST);
        p2fMapping.setStartPosition(0);
        p2fMapping.setUpdateIndicationBitPositionInvalid();
        mrfsrf.addPduToFrameMapping(p2fMapping);
    }

    /*
     * SPORADIC FRAMES
     */
    private void createSporadicFrames(final LDFConfiguration ldfConfig, final ComParserPackageFactory pkg, final ICommunicationConnector commConnector,
            final IPhysicalChannel phyChan, final HashMap<String, ILinFrameTriggering> ucFrameTriggerings, final HashMap<String, ILinFrameTriggering> spFrameTriggerings) {

        // Each sporadic frame becomes an ISubstitutionFrame of type SPORADIC that references the
        // frames of the listed unconditional frames. Their names are also stored as a
        // comma-terminated list, e.g. FrmA,FrmB, and the triggering gets a single master OUT port.
        // Sporadic frames that list no frames get no frame or triggering.
        for (LDFSporadicFrame spFrame : ldfConfig.LdfSporadicFrames.getFrames()) {
            final String frameName = spFrame.getName();
            if (spFrame.getNumFrames() == 0) {
                continue;
            }

            ISubstitutionFrame frame = LDFParser.FACTORY.createSubstitutionFrame(frameName);
            frame.setARPackage(pkg.getFramePkg());
            frame.setSubstitutionType(SubstitutionType.SPORADIC);
            String substitutedFramesList = "";
            for (String ucName : spFrame.getFrames()) {
                // Every listed name needs a triggering in ucFrameTriggerings, which
                // createUnconditionalFrames has filled by this point.
                frame.addSubstitutedFrame(ucFrameTriggerings.get(ucName).getFrame());
                substitutedFramesList += ucName + ",";
            }
            frame.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_SUBSTITUTED_FRAMES, substitutedFramesList);

            final ILinFrameTriggering frameTrg = LDFParser.FACTORY.createLinFrameTriggering(frameName);
            phyChan.addFrameTriggerings(frameTrg);
            spFrameTriggerings.put(spFrame.getName(), frameTrg);
            frameTrg.setFrame(frame);
            createFramePort(frameName, commConnector, frameTrg, CommunicationDirectionType.OUT);
        }
    }

    /*
     * EVENT TRIGGERED FRAMES
     */
    private void createEventTriggeredFrames(final LDFConfiguration ldfConfig, final ComParserPackageFactory pkg, final ICommunicationConnector commConnector,
            final IPhysicalChannel phyChan, final HashMap<String, ICommunicationConnector> slaveConnectors, final HashMap<String, ILinFrameTriggering> ucFrameTriggerings,
            final HashMap<String, ILinFrameTriggering> evFrameTriggerings) {

        // Each event-triggered frame becomes an EVENTTRIGGERED substitution frame, keeping its
        // collision-resolving schedule table as a custom attribute when one is given. Its
        // triggering takes the identifier from the LDF and the checksum type of its first listed
        // unconditional frame. The master receives it, and each distinct publisher of the listed
        // frames that has a connector sends it. Event frames that list no frames are skipped.
        for (LDFEventTriggeredFrame evFrame : ldfConfig.LdfEventTriggeredFrames.getFrames()) {
            final String frameName = evFrame.getName();
            if (evFrame.getNumFrames() == 0) {
                continue;
            }

            ISubstitutionFrame frame = LDFParser.FACTORY.createSubstitutionFrame(frameName);
            frame.setARPackage(pkg.getFramePkg());
            frame.setSubstitutionType(SubstitutionType.EVENTTRIGGERED);
            String resolvSchTab = evFrame.getCollisionSchTab();
            if (resolvSchTab != null) {
                frame.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_EVENT_RESOLVE_TABLE, resolvSchTab);
            }

            String substitutedFramesList = "";
            for (String ucName : evFrame.getFrames()) {
                frame.addSubstitutedFrame(ucFrameTriggerings.get(ucName).getFrame());
                substitutedFramesList += ucName + ",";
            }
            frame.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_SUBSTITUTED_FRAMES, substitutedFramesList);

            final ILinFrameTriggering frameTrg = LDFParser.FACTORY.createLinFrameTriggering(frameName);
            phyChan.addFrameTriggerings(frameTrg);
            evFrameTriggerings.put(evFrame.getName(), frameTrg);
            frameTrg.setFrame(frame);
            frameTrg.setIdentifier(evFrame.getFrameId());
            // The checksum type comes from the first listed frame alone; the other listed frames
            // are not consulted.
            setCheckSumType(frameTrg, ldfConfig.LdfUnconditionalFrames.getFrame(evFrame.getFrame(0)));

            createFramePort(frameName, commConnector, frameTrg, CommunicationDirectionType.IN);

            // The LinkedHashSet removes duplicate publishers, e.g. two listed frames published by
            // Slave1 give one OUT port for Slave1; listed names that resolve to no unconditional
            // frame add no publisher.
            final LinkedHashSet<String> sendingSlaves = new LinkedHashSet<>();
            for (String ucName : evFrame.getFrames()) {
                LDFUnconditionalFrame ucFrame = ldfConfig.LdfUnconditionalFrames.getFrame(ucName);
                if (ucFrame != null) {
                    sendingSlaves.add(ucFrame.getPublishedBy());
                }
            }

            for (String slave : sendingSlaves) {
                if (slaveConnectors.containsKey(slave)) {
                    ICommunicationConnector slaveConnector = slaveConnectors.get(slave);
                    // Slave ports here use the plain frame name, whereas the slave ports of
                    // unconditional frames get a connector suffix.
                    createFramePort(frameName, slaveConnector, frameTrg, CommunicationDirectionType.OUT);
                }
            }
        }
    }    
    
    /*
     * UNCONDITIONAL FRAMES
     */
    private void createUnconditionalFrames(final LDFConfiguration ldfConfig, final ComParserPackageFactory pkg, final ISystem sysModel,
            final ICommunicationConnector connOfMaster, final IPhysicalChannel phyChan,
            final HashMap<String, ICommunicationConnector> slaveConnectors,
            final HashMap<LDFSignal, IISignal> signalMap,
            final HashMap<String, ILinFrameTriggering> ucFrameTriggerings, 
            final HashMap<LDFUnconditionalFrame, ILinErrorResponse> unconditionalFrame2ErrorResponseLUT) {
        
        // Running counters shared across all frames. PDU triggerings and ports are numbered
        // PduTriggering0, PduPort0 and so on, and signal triggerings and ports SignalTriggering0,
        // SignalPort0 and so on. Each counter advances only when a triggering is created, so the
        // numbers have no gaps.
        int pduTrgAndPortIdx = 0;
        int sigPortIdx = 0;
        // Transmission types: RECEIVE means the master receives the frame, SEND that it sends it,
        // and any other value means slave to slave. For slave-to-slave frames, ports, triggerings
        // and signal mappings are created only when the publisher has a connector and at least one
        // receiver is a known slave. Otherwise the frame, its triggering and its PDU still exist
        // but have no ports and no signal mappings.
        for (LDFUnconditionalFrame ucFrame : ldfConfig.LdfUnconditionalFrames.getFrames()) {
            // Each frame gets a frame, a triggering on the channel, one PDU of frame size times 8
            // bits (e.g. 8 bytes give 64) and one PDU-to-frame mapping at position 0, whether or
            // not ports are created later.
            final String frameName = ucFrame.getName();

            final IFrame frame = LDFParser.FACTORY.createFrame(frameName);
            frame.setARPackage(pkg.getFramePkg());
            frame.setFrameLength(ucFrame.getFrameSize());
            sysModel.addFrame(frame);

            final ILinFrameTriggering frameTrg = LDFParser.FACTORY.createLinFrameTriggering(frameName);
            phyChan.addFrameTriggerings(frameTrg);

            // The error response that createSlaveNodes recorded for this frame now points at its
            // triggering, completing the link from slave to response-error frame.
            final ILinErrorResponse linErrorResponse = unconditionalFrame2ErrorResponseLUT.get(ucFrame);
            if (linErrorResponse != null) {
                linErrorResponse.setFrameTriggering(frameTrg);
            }

            // Keyed by frame name so event-triggered, sporadic, configurable-frame and schedule
            // stages can find the triggering.
            ucFrameTriggerings.put(ucFrame.getName(), frameTrg);
            frameTrg.setFrame(frame);
            frameTrg.setIdentifier(ucFrame.getFrameId());
            setCheckSumType(frameTrg, ucFrame);

            // every frame has exactly one PduToFramemapping to one Pdu
            int startPosition = 0;
            String pdu2FrameName = TresosDBUtils.getPduToFrameMappingShortName(frameName, startPosition);
            final IPduToFrameMapping p2fMapping = LDFParser.FACTORY.createPduToFrameMapping(pdu2FrameName);
            frame.addPduToFrameMapping(p2fMapping);
            p2fMapping.setPackingByteOrder(ByteOrderEnum.MOSTSIGNIFICANTBYTELAST);
            p2fMapping.setStartPosition(startPosition);

            final ISignalIPdu pdu = LDFParser.FACTORY.createSignalIPdu(frameName);
            pdu.setARPackage(pkg.getPduPkg());
            sysModel.addPdu(pdu);
            pdu.setLength(ucFrame.getFrameSize() * 8);
            p2fMapping.setPdu(pdu);

            // direction of pdus is "in" if the master receives them, otherwise "out"
            CommunicationDirectionType dir = (ucFrame.getTransmissionType() == LDFUnconditionalFrame.RECEIVE) ? CommunicationDirectionType.IN
                    : CommunicationDirectionType.OUT;
                    
            boolean isMasterOrSlave2SlaveHavingReceivers = true;
            ICommunicationConnector connOfMasterOrSlave2SlaveSender = connOfMaster;
            // RECEIVE and SEND frames keep the master connector as sender; the signal loop below
            // can still switch an individual signal to the publishing slave.
            if (ucFrame.getTransmissionType() == LDFUnconditionalFrame.RECEIVE || ucFrame.getTransmissionType() == LDFUnconditionalFrame.SEND) {
                // keep the master as sender, empty block            
            }
            else {
                //slave 2 slave are all other types
                connOfMasterOrSlave2SlaveSender = slaveConnectors.get(ucFrame.getPublishedBy());
                isMasterOrSlave2SlaveHavingReceivers = false;
                if (connOfMasterOrSlave2SlaveSender != null) {
                    LinkedHashSet<String> frmReceivers = getFrameReceivers(ldfConfig, ucFrame);
                    for (String receiver: frmReceivers) {
                        if (slaveConnectors.containsKey(receiver)) {
                            isMasterOrSlave2SlaveHavingReceivers = true;
                            dir = CommunicationDirectionType.OUT;
                            break;
                        }                    
                    }
                }            
            }
               
            // Ports go on the sender's connector first; createSlaveFrameAndPduPorts then adds the
            // slave side. The PDU triggering index is shared with the PDU port names, e.g.
            // PduTriggering2 goes with PduPort2 and PduPort2_Conn_Slave1.
            if (isMasterOrSlave2SlaveHavingReceivers) {
                createFramePort(frameName, connOfMasterOrSlave2SlaveSender, frameTrg, dir);

                // Create PDU Triggering and Port
                IIPduTriggering pt = createPduTriggering(phyChan, pduTrgAndPortIdx, pdu);
                createPduPort(connOfMasterOrSlave2SlaveSender, pt, (PDU_PORT_NAME+pduTrgAndPortIdx), dir);

                // Create slave Frame and Pdu Port
                createSlaveFrameAndPduPorts(slaveConnectors, pduTrgAndPortIdx, ucFrame, frameName, frameTrg, pt, ldfConfig, dir);
                ++pduTrgAndPortIdx;

                // Create Signals
                for (int i = 0; i < ucFrame.getNumSignals(); ++i) {
                    String signalName = ucFrame.getSignalName(i);
                    // Resolved by name; every signal a frame lists has to exist in LdfSignals, and
                    // therefore in signalMap, for the mapping and direction below.
                    LDFSignal signal = ldfConfig.LdfSignals.getSignal(signalName);

                    // signal to Pdu mapping
                    IISignalToIPduMapping s2pMapping = LDFParser.FACTORY.createISignalToIPduMapping(signalName);
                    // The signal's offset within the frame becomes the mapping's start position,
                    // packed most-significant-byte-last like the PDU itself.
                    pdu.addSignalToPduMapping(s2pMapping);
                    s2pMapping.setStartPosition(ucFrame.getSignalOffset(i));
                    s2pMapping.setPackingByteOrder(ByteOrderEnum.MOSTSIGNIFICANTBYTELAST);
                    IISignal iSignal = signalMap.get(signal);
                    s2pMapping.setSignal(iSignal);

                    // direction of signals is "in" if the master receives them, otherwise "out"
                    CommunicationDirectionType sigDir = (signal.getTransmissionType() == LDFSignal.RECEIVE) ? CommunicationDirectionType.IN
                            : CommunicationDirectionType.OUT;
                    
                    ICommunicationConnector connMasterOrSlaveSenderOfSignal = connOfMasterOrSlave2SlaveSender;
                    // A signal the master receives, or any signal in a frame the master sends,
                    // keeps the frame's sender and direction. Otherwise the frame's publisher
                    // sends it, so e.g. a signal in a RECEIVE frame that the master does not
                    // receive gets an OUT port on the publishing slave.
                    if (signal.getTransmissionType() == LDFSignal.RECEIVE || ucFrame.getTransmissionType() == LDFUnconditionalFrame.SEND) {
                        // keep defaults, empty block 
                    }
                    else {
                        // otherwise the publisher of the frame sends the signal
                        connMasterOrSlaveSenderOfSignal = slaveConnectors.get(ucFrame.getPublishedBy());
                        sigDir = CommunicationDirectionType.OUT;
                    }
                
                    // A null connector, e.g. for a publisher without node attributes, leaves the
                    // signal with a PDU mapping but no triggering or ports, and sigPortIdx does
                    // not advance.
                    if (connMasterOrSlaveSenderOfSignal != null) {                                        
                        // Create SignalTriggering and Signal Port
                        IISignalTriggering st = createSignalTriggering(phyChan, sigPortIdx, iSignal);
                        createSignalPort(connMasterOrSlaveSenderOfSignal, st, (SIGNAL_PORT_NAME+sigPortIdx), sigDir);
    
                        // Create slave signal ports
                        createSlaveSignalPorts(slaveConnectors, sigPortIdx, signal, st, sigDir);
                        ++sigPortIdx;
                    }
                }
            }
        }
    }    
    
    /*
     * SIGNALS
     */
    private void createSignals(final LDFConfiguration ldfConfig, final ComParserPackageFactory pkg, final IARPackage constPack, final ISystem sysModel,
            final Map<String, IDatatype> primitiveTypeMap, final HashMap<LDFSignal, IISignal> signalMap, final OperationStatus status) {

        // For each signal, builds a SystemSignal of the signal's bit length and chooses its
        // DataTypeKind. LDFSignalEncodingHelper derives or creates the signal datatype from the
        // base type, an init value is attached when one can be built, and the ISignal is created
        // and recorded in signalMap. One helper instance serves all signals of this import.
        final LDFSignalEncodingHelper ldfSigEncHlp = new LDFSignalEncodingHelper(ldfConfig, FACTORY, pkg);
        for (LDFSignal signal : ldfConfig.LdfSignals.getSignals()) {
            final String sigName = signal.getName();
            final int sigSize = signal.getSize();

            //SystemSignal
            final ISystemSignal sysSig = LDFParser.FACTORY.createSystemSignal(sigName);
            sysSig.setARPackage(pkg.getSysSignalPkg());
            sysSig.setLength(sigSize);

            final LDFSignalInitValue sigInit = signal.getInitValue();
            boolean isFloatSignal = ldfSigEncHlp.isFloatSignal(signal);
            boolean isInitValueVector = sigInit.isVector();
            DataTypeKind dataTypeKind = DataTypeKind.getSignalDataTypeKind(sigSize, isFloatSignal, isInitValueVector);
            // The DataTypeKind's base type, e.g. UInt16 for a 12-bit scalar, is handed to
            // getOrCreateSignalDataType together with the signal, and its result is the type
            // actually set.
            sysSig.setDataType(ldfSigEncHlp.getOrCreateSignalDataType(dataTypeKind.getDataType(sigSize, primitiveTypeMap), sigName, signal));
            IPrimitiveSpecification initValSpec = dataTypeKind.createInitValue(sigName, sigSize, sigInit, primitiveTypeMap);
            // Names follow the signal, e.g. constant CSpeed holding literal ISpeed for signal
            // Speed. The same literal object is both the constant's value and the SystemSignal's
            // init value.
            if (initValSpec != null) {
                // ConstantSpecifications for Signals
                IConstantSpecification constSpec = LDFParser.FACTORY.createConstantSpecification("C" + sigName);
                constSpec.setARPackage(constPack);
                constSpec.setValue(initValSpec);
                // set the InitValue of sysSig to this
                sysSig.setInitValue(initValSpec);
            }
            else {
                // A missing init value only adds a status entry; the signal and its ISignal are
                // still created.
                status.addStatus(LdfImporterOperationStatus.NO_INIT_VALUE_FOR_SIGNAL(sigName));
            }

            //ISignal
            final IISignal iSig = LDFParser.FACTORY.createISignal(sigName);
            iSig.setARPackage(pkg.getISignalPkg());
            sysModel.addISignal(iSig);
            iSig.setSystemSignal(sysSig);
            // createUnconditionalFrames later looks up ISignals here by their LDFSignal.
            signalMap.put(signal, iSig);
        }
    }

    /**
     * Returns the controller behind a slave's connector, or null when the name has no connector,
     * e.g. a slave without node attributes or a name that is not a slave.
     */
    private ILinCommunicationController getLinSlaveNodeFromName(String slaveNodeName, HashMap<String, ICommunicationConnector> slaveConnectors) {
        ILinCommunicationController ret = null;
        if (slaveConnectors.containsKey(slaveNodeName)) {
            ICommunicationConnector conn = slaveConnectors.get(slaveNodeName);
            if (conn != null) {
                ret = (ILinCommunicationController)conn.getCommController();
            }
        }
        return ret;
    }

    /**
     * Searches the connectors in slave order, considering only controllers with a valid configured
     * NAD. The first match wins, so if two slaves share a NAD the earlier one is returned; null
     * when none matches.
     */
    private ILinSlave getLinSlaveNodeFromConfiguredNad(int configuredNad, HashMap<String, ICommunicationConnector> slaveConnectors) {
        for (ICommunicationConnector conn : slaveConnectors.values()) {
            if (conn != null) {
                ILinSlave linCC = (ILinSlave)conn.getCommController();
                if (linCC != null && linCC.isConfiguredNadValid()) {
                    if (linCC.getConfiguredNad() == configuredNad) {
                        return linCC;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Resolves the slave by node name and the configurable-frame triggering made for that slave
     * and frame, then adds an AssignFrameId timing on the MasterReq triggering. If either lookup
     * fails, a status entry is added and no timing is created.
     */
    private void createAssignFrameIdTiming(LDFUnAssignFrameId cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, Map<SlaveConfigFrame, IFrameTriggering> slaveConfFrameTriggerings, HashMap<String, ICommunicationConnector> slaveConnectors, OperationStatus status) {
        ILinCommunicationController slaveNode = getLinSlaveNodeFromName(cmd.getNodeName(), slaveConnectors);
        if (slaveNode == null) {
            status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAME_FOR_FRAME(cmd.getNodeName(), cmd.getFrameName()));
            return;
        }

        ILinFrameTriggering confFT = null;
        // Scans all keys, comparing controller identity and frame name, the same test
        // SlaveConfigFrame.equals applies.
        for (SlaveConfigFrame scf : slaveConfFrameTriggerings.keySet()) {
            if (scf.getSlaveCC() == slaveNode && scf.getFrame().equals(cmd.getFrameName())) {
                confFT = (ILinFrameTriggering)slaveConfFrameTriggerings.get(scf);
                break;
            }
        }
        if (confFT == null) {
            status.addStatus(LdfImporterOperationStatus.UNASSIGN_FRAME_ID_NOFRAME("AssignFrameId"));
            return;
        }

        final IAssignFrameIdTiming timing = LDFParser.FACTORY.createAssignFrameIdTiming();
        timing.setScheduleTable(sysTable);
        timing.setAssignedController(slaveNode);
        // The frame time is divided by 1000, e.g. 10 becomes 0.01, the same scaling that
        // createTiming uses.
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        timing.setAssignedFrameTriggering(confFT);
        trg.addRelativelyScheduledTiming(timing);
    }

    /**
     * Same lookups and failure handling as createAssignFrameIdTiming, but producing an
     * UnassignFrameId timing; its status entry names the command UnAssignFrameId.
     */
    private void createUnAssignFrameIdTiming(LDFUnAssignFrameId cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, Map<SlaveConfigFrame, IFrameTriggering> slaveConfFrameTriggerings, HashMap<String, ICommunicationConnector> slaveConnectors, OperationStatus status) {
        ILinCommunicationController slaveNode = getLinSlaveNodeFromName(cmd.getNodeName(), slaveConnectors);
        if (slaveNode == null) {
            status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAME_FOR_FRAME(cmd.getNodeName(), cmd.getFrameName()));
            return;
        }

        ILinFrameTriggering confFT = null;
        for (SlaveConfigFrame scf : slaveConfFrameTriggerings.keySet()) {
            if (scf.getSlaveCC() == slaveNode && scf.getFrame().equals(cmd.getFrameName())) {
                confFT = (ILinFrameTriggering)slaveConfFrameTriggerings.get(scf);
                break;
            }
        }
        if (confFT == null) {
            status.addStatus(LdfImporterOperationStatus.UNASSIGN_FRAME_ID_NOFRAME("UnAssignFrameId"));
            return;
        }

        final IUnassignFrameIdTiming timing = LDFParser.FACTORY.createUnassignFrameIdTiming();
        trg.addRelativelyScheduledTiming(timing);
        timing.setScheduleTable(sysTable);
        timing.setAssignedController(slaveNode);
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        timing.setUnassignedFrameTriggering(confFT);
    }

    /**
     * A LIN 2.1 AssignNAD names its node, so the slave is found by name and the new NAD is that
     * node's configured NAD from its attributes. Other versions find the slave whose configured
     * NAD equals the command's new NAD. They also record the command's old NAD as the slave's
     * initial NAD, unless an initial NAD is already set, e.g. from the node attributes.
     */
    private void createAssignNadTiming(LDFAssignNad cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, HashMap<String, ICommunicationConnector> slaveConnectors, LDFNodeAttribute slaveNodeAttribute, OperationStatus status) {
        ILinCommunicationController slaveCC = null;
        if (cmd.getVersion() == LDFBaseItem.LdfVersion.LIN_2_1) {
            slaveCC = getLinSlaveNodeFromName(cmd.getNodeName(), slaveConnectors);
            if (slaveCC == null) {
                status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAME_FOR_FRAME(cmd.getNodeName(), cmd.getName()));
                return;
            }
        }
        else {
            int configuredNad = cmd.getNewNad();
            slaveCC = getLinSlaveNodeFromConfiguredNad(configuredNad, slaveConnectors);
            if (slaveCC == null) {
                status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAD_FOR_FRAME(configuredNad, cmd.getName()));
                return;
            }
        }

        final IAssignNadTiming timing = LDFParser.FACTORY.createAssignNadTiming();
        trg.addRelativelyScheduledTiming(timing);
        timing.setScheduleTable(sysTable);
        timing.setAssignedController(slaveCC);
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        // slaveNodeAttribute is non-null on the LIN 2.1 path, because only slaves with node
        // attributes have a controller to be found by name.
        timing.setNewNad(cmd.getVersion() == LDFBaseItem.LdfVersion.LIN_2_1 ? slaveNodeAttribute.getConfiguredNad() : cmd.getNewNad());
        if (cmd.getVersion() != LDFBaseItem.LdfVersion.LIN_2_1 && slaveCC.getCustomAttribute(IConstants.LIN_CUSTOM_PARAM_INITIAL_NAD) == null) {
            slaveCC.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_INITIAL_NAD, Integer.toString(cmd.getOldNad()));
        }
    }

    /**
     * Free-format commands need no slave; the timing carries the command's 8 data bytes built by
     * buildFreeFormatSdu.
     */
    private void createFreeFormatTiming(LDFFreeFormat cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, OperationStatus status) {
        final IDataTiming timing = LDFParser.FACTORY.createDataTiming();
        trg.addRelativelyScheduledTiming(timing);
        timing.setScheduleTable(sysTable);
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        IFreeFormat ff = buildFreeFormatSdu(cmd);
        timing.setFreeFormat(ff);
    }

    /**
     * Conditional change NAD is modelled as an assign-NAD timing for the slave whose configured
     * NAD equals the command's NAD. NAD, id, byte, mask and Inv values go into custom attributes,
     * and the config-type attribute marks the kind. The timing is created before the lookup and is
     * not attached when no slave matches.
     */
    private void createCondChangeNadTiming(LDFConditionalChangeNad cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, HashMap<String, ICommunicationConnector> slaveConnectors, OperationStatus status) {
        final IAssignNadTiming timing = LDFParser.FACTORY.createAssignNadTiming();
        int configuredNad = cmd.getNAD();
        ILinSlave linSlaveNodeFromConfiguredNad = getLinSlaveNodeFromConfiguredNad(configuredNad, slaveConnectors);
        if (linSlaveNodeFromConfiguredNad == null) {
            status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAD_FOR_FRAME(configuredNad, cmd.getName()));
            return;
        }
        trg.addRelativelyScheduledTiming(timing);
        timing.setAssignedController(linSlaveNodeFromConfiguredNad);
        timing.setScheduleTable(sysTable);
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CONFIG_FRAME_TYPE, IConstants.LIN_CONFIG_TYPE_COND_CHANGE_NAD);
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CCNAD_NAD, Integer.toString(cmd.getNAD()));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CCNAD_ID, Integer.toString(cmd.getId()));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CCNAD_BYTE, Integer.toString(cmd.getByte()));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CCNAD_MASK, Integer.toString(cmd.getMask()));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CCNAD_INV, Integer.toString(cmd.getInv()));
        timing.setNewNad(cmd.getNewNAD());
    }

    /**
     * Data dump also becomes an assign-NAD timing, with an invalid new NAD, the data-dump config
     * type and the five data bytes read from indices 0 to 4 as custom attributes.
     */
    private void createDataDumpTiming(LDFDataDump cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, HashMap<String, ICommunicationConnector> slaveConnectors, OperationStatus status) {
        final ILinCommunicationController slaveCC = getLinSlaveNodeFromName(cmd.getNodeName(), slaveConnectors);
        if (slaveCC == null) {
            status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAME_FOR_FRAME(cmd.getNodeName(), cmd.getName()));
            return;
        }
        final IAssignNadTiming timing = LDFParser.FACTORY.createAssignNadTiming();
        trg.addRelativelyScheduledTiming(timing);
        timing.setScheduleTable(sysTable);
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CONFIG_FRAME_TYPE, IConstants.LIN_CONFIG_TYPE_DATA_DUMP);
        timing.setNewNadInvalid();
        timing.setAssignedController(slaveCC);
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_DATADUMP_BYTE1, Integer.toString(cmd.getDataByte(0)));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_DATADUMP_BYTE2, Integer.toString(cmd.getDataByte(1)));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_DATADUMP_BYTE3, Integer.toString(cmd.getDataByte(2)));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_DATADUMP_BYTE4, Integer.toString(cmd.getDataByte(3)));
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_DATADUMP_BYTE5, Integer.toString(cmd.getDataByte(4)));
    }

    /**
     * Save configuration becomes an assign-NAD timing that carries only the slave and the
     * save-config type attribute.
     */
    private void createSaveConfigurationTiming(LDFSaveConfiguration cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, HashMap<String, ICommunicationConnector> slaveConnectors, OperationStatus status) {
        final ILinCommunicationController slaveCC = getLinSlaveNodeFromName(cmd.getNodeName(), slaveConnectors);
        if (slaveCC == null) {
            status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAME_FOR_FRAME(cmd.getNodeName(), cmd.getName()));
            return;
        }
        final IAssignNadTiming timing = LDFParser.FACTORY.createAssignNadTiming();
        trg.addRelativelyScheduledTiming(timing);
        timing.setScheduleTable(sysTable);
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CONFIG_FRAME_TYPE, IConstants.LIN_CONFIG_TYPE_SAVE_CONFIG);
        timing.setAssignedController(slaveCC);
    }

    /**
     * Assign frame id range stores the start index, plus four PID values as custom attributes only
     * when the command has PIDs.
     */
    private void createAssignFrameIdRangeTiming(LDFAssignFrameIdRange cmd, ILinScheduleTable sysTable, ILinFrameTriggering trg, int scheduleTableIdx, HashMap<String, ICommunicationConnector> slaveConnectors, OperationStatus status) {
        final ILinCommunicationController slaveCC = getLinSlaveNodeFromName(cmd.getNodeName(), slaveConnectors);
        if (slaveCC == null) {
            status.addStatus(LdfImporterOperationStatus.NOSLAVENODE_WITHNAME_FOR_FRAME(cmd.getNodeName(), cmd.getName()));
            return;
        }

        final IAssignNadTiming timing = LDFParser.FACTORY.createAssignNadTiming();
        trg.addRelativelyScheduledTiming(timing);
        timing.setScheduleTable(sysTable);
        timing.setDelay(cmd.getFrameTime() / 1000.0);
        timing.setPositionInTable(scheduleTableIdx);
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_CONFIG_FRAME_TYPE, IConstants.LIN_CONFIG_TYPE_ASSIGN_FRAME_ID_RANGE);
        timing.setAssignedController(slaveCC);
        timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_AFRMIDRANGE_INDEX, Integer.toString(cmd.getFrameIndex()));
        if (cmd.hasPIDs()) {
            timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_AFRMIDRANGE_PID1, Integer.toString(cmd.getFramePID(0)));
            timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_AFRMIDRANGE_PID2, Integer.toString(cmd.getFramePID(1)));
            timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_AFRMIDRANGE_PID3, Integer.toString(cmd.getFramePID(2)));
            timing.setCustomAttribute(IConstants.LIN_CUSTOM_PARAM_AFRMIDRANGE_PID4, Integer.toString(cmd.getFramePID(3)));
        }
    }

    /*
     *  configurable frames of slaves
     */
    private HashMap<SlaveConfigFrame, IFrameTriggering> createConfigurableFramesOfSlaves(LDFConfiguration ldfConfig, IPhysicalChannel chn, HashMap<String, ILinFrameTriggering> allFrames, HashMap<String, ICommunicationConnector> slaveConnectors) {
        // For each slave with a controller, handles each configurable frame that names an existing
        // triggering with a frame. It adds a new triggering on the channel named slave name plus
        // frame name, e.g. Slave1Frm2, which reuses that frame and takes the message id from the
        // node attributes, keyed by controller and frame name. Frames that name no triggering are
        // skipped without a status entry.
        HashMap<SlaveConfigFrame, IFrameTriggering> ret = new HashMap<SlaveConfigFrame, IFrameTriggering>();
        for (int i = 0; i < ldfConfig.LdfNodes.getNumSlaves(); ++i) {
            String slaveNodeName = ldfConfig.LdfNodes.getSlave(i).getName();
            LDFNodeAttribute slaveNodeAttr = ldfConfig.LdfNodeAttributes.getNodeAttribute(slaveNodeName);
            ILinCommunicationController linSlaveCC = getLinSlaveNodeFromName(slaveNodeName, slaveConnectors);
            if (linSlaveCC != null) {
                // slaveNodeAttr is non-null here, since only slaves with node attributes got a
                // controller in createSlaveNodes.
                LDFConfigurableFrames confFramesOfSlave = slaveNodeAttr.getConfigurableFrames();
                for (int j = 0; j < confFramesOfSlave.getNumFrames(); ++j) {
                    String confFrmName = confFramesOfSlave.getFrameName(j);
                    if (allFrames.containsKey(confFrmName) && allFrames.get(confFrmName).getFrame() != null) {
                        IFrame ucFrame = allFrames.get(confFrmName).getFrame();
                        int confFrmId = confFramesOfSlave.getMessageId(j);

                        ILinFrameTriggering frmTrg = LDFParser.FACTORY.createLinFrameTriggering(slaveNodeName + confFrmName);
                        chn.addFrameTriggerings(frmTrg);
                        frmTrg.setIdentifier(confFrmId);
                        frmTrg.setFrame(ucFrame); // UC-Frame
                        ret.put(new SlaveConfigFrame(linSlaveCC, confFrmName), frmTrg);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * ENHANCED selects the enhanced checksum. Every other value falls back to classic.
     */
    private void setCheckSumType(ILinFrameTriggering frameTrg, LDFUnconditionalFrame ucFrame) {
        if (ucFrame.getChecksumType() == LDFUnconditionalFrame.ENHANCED) {
            frameTrg.setChecksumType(LinChecksumType.ENHANCED);
        }
        else {
            frameTrg.setChecksumType(LinChecksumType.CLASSIC);
        }
    }

    /**
     * Plain timing for ordinary and diagnostic frame slots: the delay is frame time divided by
     * 1000, e.g. 20 gives 0.02, and the position is the command's index in its table. The caller
     * attaches it to the triggering.
     */
    private IRelativelyScheduledTiming createTiming(ILinScheduleTable sysTable, int position, LDFScheduleCommand command) {
        final IRelativelyScheduledTiming timing = LDFParser.FACTORY.createRelativelyScheduledTiming();
        timing.setScheduleTable(sysTable);
        timing.setDelay(command.getFrameTime() / 1000.0);
        timing.setPositionInTable(position);
        return timing;
    }

    private IFreeFormat buildFreeFormatSdu(LDFFreeFormat command) {
        IFreeFormat ff = LDFParser.FACTORY.createFreeFormat();
        // Reads exactly 8 bytes; masking maps a negative byte back into 0 to 255, e.g. -1 becomes
        // 255.
        for (int i = 0; i < 8; ++i) {
            ff.addByteValue((short)(command.getByte(i) & 0xFF)); // undo negative numbers
        }
        return ff;
    }

    /**
     * Returns the model path of the accessor's first system, or null when the lookup leaves a
     * non-OK status or finds no system.
     */
    @Override
    protected String getSystemPath(IComParserModelAccessor accessor, OperationStatus status) {
        final IEntity system = accessor.getFirstSystem(status);
        if (status.isOk()) {
            if (system != null) {
                return DataModelAccess.getASPath(system);
            }
        }
        return null;
    }

    /**
     * No content information is provided for any type, so callers get null.
     */
    @Override
    public List<String> getContentInformation(String type, OperationStatus status) {
        return null;
    }

    /**
     * The narrowing cast relies on createOptions having built the options through
     * LDFParserOptions.createFromOptionsMap.
     */
    @Override
    public LDFParserOptions getReaderOptions() {
        return (LDFParserOptions)super.getReaderOptions();
    }

    @Override
    protected AbstractComParserOptions createOptions(Map<String, String> options, OperationStatus status) {
        return LDFParserOptions.createFromOptionsMap(options, status);
    }

    /**
     * Adds a named port to the connector and to the triggering, linking that ECU to the frame in
     * the given direction.
     */
    private void createFramePort(String name, ICommunicationConnector conn, final IFrameTriggering ft, CommunicationDirectionType dir) {
        final IFramePort framePort = LDFParser.FACTORY.createFramePort(name);
        conn.addEcuCommPortInstance(framePort);
        ft.addFramePort(framePort);
        framePort.setCommunicationDirection(dir);      
    }

    /**
     * Triggering named PduTriggering plus the index, e.g. PduTriggering3, registered on the
     * channel; callers use the same index for the matching PDU port name.
     */
    private IIPduTriggering createPduTriggering(IPhysicalChannel phyChan, int pduPortIdx, ISignalIPdu pdu) {
        final IIPduTriggering pduTrg = LDFParser.FACTORY.createIPduTriggering("PduTriggering" + Integer.toString(pduPortIdx));
        pduTrg.setIPdu(pdu);
        phyChan.addIPduTriggering(pduTrg);
        return pduTrg;
    }

    /**
     * The direction is set before the port is attached to the connector and the PDU triggering;
     * the name is supplied by the caller, e.g. PduPort3 or PduPort3_Conn_Slave1.
     */
    private void createPduPort(ICommunicationConnector conn, final IIPduTriggering pt, String name, CommunicationDirectionType dir) {
        final IIPduPort pduPort = LDFParser.FACTORY.createIPduPort(name);
        pduPort.setCommunicationDirection(dir);
        conn.addEcuCommPortInstance(pduPort);
        pt.addIPduPort(pduPort);
    }

    /**
     * Names add an underscore and the connector short name, e.g. Frm1_Conn_Slave1 and
     * PduPort0_Conn_Slave1. For slave-to-slave frames dir is OUT, so the publisher keeps only the
     * unsuffixed ports the caller created, and only receiving slaves get ports here.
     */
    private void createSlaveFrameAndPduPorts(HashMap<String, ICommunicationConnector> slaveConnectors, int pduTrgAndPortIdx, LDFUnconditionalFrame ucFrame, String frameName, ILinFrameTriggering frameTrg, IIPduTriggering pt, LDFConfiguration ldfConfig, CommunicationDirectionType dir) {
        //if a frame is send by a slave to the master, then the port of the master
        //is already created and we have to create the port of the sending slave
        if (dir == CommunicationDirectionType.IN) {
            CommunicationDirectionType slaveDir = CommunicationDirectionType.OUT;
            ICommunicationConnector sendingSlaveConn = slaveConnectors.get(ucFrame.getPublishedBy());
            if (sendingSlaveConn != null) {
                String portSuffix = "_" + sendingSlaveConn.getShortName();
                createFramePort(frameName + portSuffix, sendingSlaveConn, frameTrg, slaveDir);
                createPduPort(sendingSlaveConn, pt, (PDU_PORT_NAME+pduTrgAndPortIdx)+portSuffix, slaveDir);
            }
        }
        //all known slaves which are receivers have to be added
        //if target is the master, we do nothing
        CommunicationDirectionType slaveDir = CommunicationDirectionType.IN;
        for (String receiverName : getFrameReceivers(ldfConfig, ucFrame)) {
            ICommunicationConnector receivingSlaveConn = slaveConnectors.get(receiverName);
            if (receivingSlaveConn != null) {
                String portSuffix = "_" + receivingSlaveConn.getShortName();
                createFramePort(frameName + portSuffix, receivingSlaveConn, frameTrg, slaveDir);
                createPduPort(receivingSlaveConn, pt, (PDU_PORT_NAME + pduTrgAndPortIdx) + portSuffix, slaveDir);
            }
        }
    }

    /**
     * Triggering named SignalTriggering plus the index, e.g. SignalTriggering5, registered on the
     * channel; the caller reuses the index in SignalPort5.
     */
    private IISignalTriggering createSignalTriggering(IPhysicalChannel phyChan, int sigPortIdx, IISignal iSig) {
        final IISignalTriggering sigTrg = LDFParser.FACTORY.createISignalTriggering("SignalTriggering" + sigPortIdx);
        sigTrg.setSignal(iSig);
        phyChan.addISignalTriggering(sigTrg);
        return sigTrg;
    }

    private void createSignalPort(ICommunicationConnector conn, IISignalTriggering st, String name, CommunicationDirectionType dir) {
        final ISignalPort sigPort = LDFParser.FACTORY.createSignalPort(name);
        conn.addEcuCommPortInstance(sigPort);
        st.addISignalPort(sigPort);
        sigPort.setCommunicationDirection(dir);
    }

    /**
     * When the master receives the signal, the publishing slave gets an OUT port; each subscribing
     * slave with a connector gets an IN port. Names add an underscore and the connector short
     * name, e.g. SignalPort5_Conn_Slave2.
     */
    private void createSlaveSignalPorts(HashMap<String, ICommunicationConnector> slaveConnectors, int sigPortIdx, LDFSignal signal, IISignalTriggering st, CommunicationDirectionType sigDir) {
        if (sigDir == CommunicationDirectionType.IN) {
            // Sending Slave Signal Port
            ICommunicationConnector sendingSlaveConn = slaveConnectors.get(signal.getPublishedBy());
            if (sendingSlaveConn != null) {
                createSignalPort(sendingSlaveConn, st, SIGNAL_PORT_NAME + sigPortIdx + "_" + sendingSlaveConn.getShortName(), CommunicationDirectionType.OUT);
            }
        }

        // Receiving Slave Signal Ports
        for (String receiverName : signal.getSubscribedBy()) {
            ICommunicationConnector receivingSlaveConn = slaveConnectors.get(receiverName);
            if (receivingSlaveConn != null) {
                createSignalPort(receivingSlaveConn, st, SIGNAL_PORT_NAME + sigPortIdx + "_" + receivingSlaveConn.getShortName(), CommunicationDirectionType.IN);
            }
        }
    }

    /**
     * Union of the subscribers of all signals in the frame, in first-seen order and without
     * duplicates; e.g. signals subscribed by A and B and by B and C give A, B, C. Each signal name
     * has to resolve in LdfSignals. The result may include the master, which callers skip because
     * it has no slave connector.
     */
    private LinkedHashSet<String> getFrameReceivers(LDFConfiguration ldfConfig, LDFUnconditionalFrame ucFrame) {
        LinkedHashSet<String> frmReceivers = new LinkedHashSet<String>();
        ArrayList<? extends String> signalNames = ucFrame.getSignalNames();
        for (String frmSig : signalNames) {
            LDFSignal signal = ldfConfig.LdfSignals.getSignal(frmSig);
            frmReceivers.addAll(signal.getSubscribedBy());
        }
        return frmReceivers;
    }

    /**
     * Each slave connector gets a port whatever its subscriptions, in slaveConnectors order, named
     * with the connector suffix, e.g. MasterReq_Conn_Slave1.
     */
    private void createFramePortsForAllSlaves(String name, ILinFrameTriggering ft, CommunicationDirectionType dir, HashMap<String, ICommunicationConnector> slaveConnectors) {
        for (ICommunicationConnector slaveConnector : slaveConnectors.values()) {
            String portSuffix = "_" + slaveConnector.getShortName();
            createFramePort(name + portSuffix, slaveConnector, ft, dir);
        }
    }

    /**
     * Encodes a list as numbered custom attributes starting at 1: for base X and list a, b it
     * writes XCount=2, XItem1=a and XItem2=b; an empty list writes only XCount=0.
     */
    private void putListAsCustomAttributes(IEntity entity, final AbstractList<String> list, String baseName) {
        entity.setCustomAttribute(baseName + "Count", Integer.toString(list.size()));
        int i = 1;
        for (String item : list) {
            entity.setCustomAttribute(baseName + "Item" + i, item);
            ++i;
        }
    }

    /**
     * Same scheme for maps, writing XKeyN and XValN pairs in the map's iteration order after
     * XCount; values are passed through as given, including null.
     */
    private void putMapAsCustomAttributes(IEntity entity, final AbstractMap<String, String> map, String baseName) {
        entity.setCustomAttribute(baseName + "Count", Integer.toString(map.size()));
        int i = 1;
        for (String item : map.keySet()) {
            entity.setCustomAttribute(baseName + "Key" + i, item);
            entity.setCustomAttribute(baseName + "Val" + i, map.get(item));
            ++i;
        }
    }  
}
