/*
 * Builds compu methods, units and invalid values from an LDF configuration's signal encoding
 * types, and hands them out through per-signal data types. The constructor first resolves, by
 * name, the encoding type each signal uses. From the distinct types in that result it then derives
 * a compu method (rational scales for physical ranges, constant text scales for logical values), a
 * unit taken from physical-range text, and an invalid value from a logical value whose text is in
 * a fixed marker set. Callers use getOrCreateSignalDataType to get a cloned data type carrying
 * these properties, and isFloatSignal to test for a lone float encoding.
 */
package lorlara.tresos.ldfimporter.parser;

import lorlara.tresos.comimporter.api.internal.parser.v1.ComParserPackageFactory;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFConfiguration;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFFloatValue;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFLogicalValue;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFPhysicalValue;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSignal;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSignalEncoding;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSignalEncodingMap;
import lorlara.tresos.ldfimporter.parser.ldfconfig.LDFSignalEncodingType;
import lorlara.tresos.lib2.api.util.Pair;
import lorlara.tresos.tresosdb.api.model.util.v1.datatypes.DefaultDatatypes;
import lorlara.tresos.tresosdb.api.model.v1.commonstructure.datadefproperties.ISwDataDefProps;
import lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory;
import lorlara.tresos.tresosdb.api.model.v1.genericstructure.infrastructure.autosar.IARPackage;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod.ICompu;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod.ICompuConst;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod.ICompuMethod;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod.ICompuNominatorDenominator;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod.ICompuRationalCoeffs;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod.ICompuScale;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.constants.IIntegerLiteral;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IDatatype;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.datatypes.IPrimitiveType;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.localconstraints.IntervalTypeEnum;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.units.IUnit;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class LDFSignalEncodingHelper {

    private final LDFConfiguration m_ldfConfig;
    /**
     * Creates every model element this helper builds: compu methods, scales, units, data
     * definition properties and literals.
     */
    private final TresosDBFactory m_factory;
    /**
     * Supplies the target packages for compu methods, units and cloned data types.
     */
    private final ComParserPackageFactory m_pkg;

    /**
     * Holds only signals named in an encoding map whose encoding type exists; a signal listed in
     * several maps keeps the type of the last one.
     */
    private final LinkedHashMap<LDFSignal, LDFSignalEncodingType> m_LDFSignalToEncodingType;
    /**
     * Holds only encoding types that produced at least one compu scale; a missing entry makes
     * getOrCreateSignalDataType return the source type unchanged.
     */
    private final LinkedHashMap<LDFSignalEncodingType,ICompuMethod> m_LDFSignalEncodingTypeToCompuMethod;
    private final LinkedHashMap<LDFSignalEncodingType,IUnit> m_LDFSignalEncodingTypeToUnit;
    /**
     * Raw signal value that stands for an invalid signal, per encoding type; absent when no
     * logical value carries a marker text.
     */
    private final LinkedHashMap<LDFSignalEncodingType,Integer> m_LDFSignalEncodingTypeToInvalidValue;

    // logical value descriptions that mark the invalid value instead of a text table entry
    private static final LinkedHashSet<String> INVALID_VALUE_DESCS = createInvalidValueDescs();

    public LDFSignalEncodingHelper(LDFConfiguration ldfConfig, TresosDBFactory factory, ComParserPackageFactory pkg) {
        m_ldfConfig = ldfConfig;
        m_factory = factory;
        m_pkg = pkg;

        // This map must be built first, because the compu method, unit and invalid value builders
        // below all iterate its values.
        m_LDFSignalToEncodingType = getLDFSignalToEncodingTypeMap();
        m_LDFSignalEncodingTypeToCompuMethod = getLDFSignalEncodingTypeToCompuMethodMap();
        m_LDFSignalEncodingTypeToUnit = getLDFSignalEncodingTypeToUnitMap();
        m_LDFSignalEncodingTypeToInvalidValue = getLDFSignalEncodingTypeToInvalidValueMap();
    }

    /**
     * Walks the encoding maps in configuration order, resolving both the map's encoding type name
     * and its signal names through name-keyed lookups; names that match nothing are skipped
     * without error.
     */
    private LinkedHashMap<LDFSignal,LDFSignalEncodingType> getLDFSignalToEncodingTypeMap() {
        LinkedHashMap<LDFSignal,LDFSignalEncodingType> ret = new LinkedHashMap<LDFSignal,LDFSignalEncodingType>();
        LinkedHashMap<String,LDFSignalEncodingType> ldfSignalEncodingTypeMap = getLDFSignalEncodingTypeMap();
        LinkedHashMap<String,LDFSignal> ldfSignalMap = getLDFSignalMap();
        for ( int i = 0, j; i < m_ldfConfig.LdfSignalRepresentation.getNumEncodingMaps(); ++i ) {
            LDFSignalEncodingMap map = m_ldfConfig.LdfSignalRepresentation.getEncodingMap(i);
            LDFSignalEncodingType encodingType = ldfSignalEncodingTypeMap.get(map.getName());
            if (encodingType == null) {
                continue;
            }
            for ( j = 0; j < map.getNumSignals(); ++j ) {
                LDFSignal ldfSig = ldfSignalMap.get(map.getSignal(j));
                if (ldfSig == null) {
                    continue;
                }
                ret.put(ldfSig, encodingType);
            }
        }
        return ret;
    }

    /**
     * If two encoding types share a name, the later one replaces the earlier in the lookup.
     */
    private LinkedHashMap<String,LDFSignalEncodingType> getLDFSignalEncodingTypeMap() {
        LinkedHashMap<String,LDFSignalEncodingType> ret = new LinkedHashMap<String,LDFSignalEncodingType>();
        for ( LDFSignalEncodingType encodingType : m_ldfConfig.LdfSignalEncodingTypes.getEncodingTypes() ) {
            ret.put(encodingType.getName(), encodingType);
        }
        return ret;
    }

    /**
     * If two signals share a name, the later one wins, so encoding maps resolve to it.
     */
    private LinkedHashMap<String,LDFSignal> getLDFSignalMap() {
        LinkedHashMap<String,LDFSignal> ret = new LinkedHashMap<String,LDFSignal>();
        for ( LDFSignal signal : m_ldfConfig.LdfSignals.getSignals() ) {
             ret.put(signal.getName(), signal);
        }
        return ret;
    }

    private LinkedHashMap<LDFSignalEncodingType,ICompuMethod> getLDFSignalEncodingTypeToCompuMethodMap() {
        LinkedHashMap<LDFSignalEncodingType,ICompuMethod> ret = new LinkedHashMap<LDFSignalEncodingType,ICompuMethod>();
        ICompuMethod compuMethod = null;
        // Values repeat when several signals share an encoding type, so each type is visited once
        // and gets one compu method.
        for ( LDFSignalEncodingType encodingType : new LinkedHashSet<LDFSignalEncodingType>(m_LDFSignalToEncodingType.values()) ) {
            compuMethod = createCompuMethodForEncodingType(encodingType);
            if (compuMethod != null) {
                ret.put(encodingType, compuMethod);
            }
        }
        return ret;
    }

    /**
     * Returns null when the type yields no scales, for example when its only logical values are
     * invalid markers or it has only other encoding kinds such as float; such types get no compu
     * method.
     */
    private ICompuMethod createCompuMethodForEncodingType(LDFSignalEncodingType sigEncodingType) {
        ICompuMethod ret = null;
        Pair<String,List<ICompuScale>> compuScalesAndCategory = getCompuScalesAndCategoryFromEncodingType(sigEncodingType);
        List<ICompuScale> compuScales = compuScalesAndCategory.getLast();
        if (!compuScales.isEmpty()) {
            ret = m_factory.createCompuMethod(sigEncodingType.getName());
            ret.setARPackage(m_pkg.getCompuMethodPkg());
            ret.setCategory(compuScalesAndCategory.getFirst());

            ICompu compu = m_factory.createCompu();
            ret.setCompuInternalToPhys(compu);

            // The scales were created without a compu and are bound to the internal-to-physical
            // compu only here, once a compu method actually exists.
            for (ICompuScale cs : compuScales) {
                cs.setCompu(compu);
            }
        }
        return ret;
    }

    /**
     * Encodings other than physical and logical values are ignored; logical values with an
     * invalid-marker text return null and are left out of both lists.
     */
    private Pair<String,List<ICompuScale>> getCompuScalesAndCategoryFromEncodingType(LDFSignalEncodingType sigEncodingType) {
        LinkedList<ICompuScale> allCompuScales = new LinkedList<ICompuScale>();
        LinkedList<ICompuScale> textTableCompuScales = new LinkedList<ICompuScale>();
        ICompuScale cs = null;
        for ( LDFSignalEncoding encoding : sigEncodingType.getEncodings() ) {
            if (encoding instanceof LDFPhysicalValue) {
                allCompuScales.add(createCompuScaleFromLDFPhysicalValue((LDFPhysicalValue)encoding));
            }
            else if (encoding instanceof LDFLogicalValue) {
                cs = createCompuScaleFromLDFLogicalValue((LDFLogicalValue)encoding,sigEncodingType.getName());
                if (cs != null) {
                    allCompuScales.add(cs);
                    textTableCompuScales.add(cs);
                }
            }
        }

        // Symbol clashes are resolved before returning, so every text scale in the result has a
        // unique short label within the type.
        resolveTextTableCompuScaleSymbols(textTableCompuScales);

        return new Pair<String,List<ICompuScale>>(getCategoryFromEncodings(allCompuScales),allCompuScales);
    }

    // text table entries sharing a symbol get their lower limit appended to keep the symbols unique
    private void resolveTextTableCompuScaleSymbols(LinkedList<ICompuScale> textTableCompuScales) {
        LinkedHashMap<String,LinkedList<ICompuScale>> textTableEncodings = new LinkedHashMap<String,LinkedList<ICompuScale>>();

        String symbol = null;
        LinkedList<ICompuScale> tgtList = null;
        for ( ICompuScale cs : textTableCompuScales ) {
            symbol = cs.getShortLabel();

            if (textTableEncodings.containsKey(symbol)) {
                tgtList = textTableEncodings.get(symbol);
            }
            else {
                tgtList = new LinkedList<ICompuScale>();
                textTableEncodings.put(symbol, tgtList);
            }

            tgtList.add(cs);
        }

        // Example: logical values 0 and 3 of type "T" both with text "Off" both get "T_V_Off" and
        // become "T_V_Off_0" and "T_V_Off_3"; labels used once stay as they are.
        for ( LinkedList<ICompuScale> encodings : textTableEncodings.values() ) {
            if (encodings.size() < 2) {
                continue;
            }

            for ( ICompuScale conflictingEncoding : encodings ) {
                conflictingEncoding.setShortLabel(getMangledSymbolName(conflictingEncoding));
            }
        }
    }

    /**
     * The lower limit is the string stored by setClosedIntervals, i.e. the decimal raw value of
     * the single-point interval.
     */
    private String getMangledSymbolName(ICompuScale cs) {
        StringBuilder bld = new StringBuilder(cs.getShortLabel());
        bld.append("_").append(cs.getLowerLimit());
        return bld.toString();
	}

	/**
	 * Encodes physical = offset + scale * raw over the closed raw range, with numerator
	 * coefficients in ascending order (offset, then scale) and denominator 1. Example: range
	 * 0..200, offset -40, scale 0.5 gives numerator "-40.0", "0.5" and denominator "1", so raw 100
	 * maps to 10.
	 */
	private ICompuScale createCompuScaleFromLDFPhysicalValue(LDFPhysicalValue ldfPhys) {
        ICompuScale compuScale = m_factory.createCompuScale();
        setClosedIntervals(compuScale,ldfPhys.getMinValue(),ldfPhys.getMaxValue());

        ICompuRationalCoeffs compuRationalCoeffs = m_factory.createCompuRationalCoeffs();
        compuRationalCoeffs.setCompuScale(compuScale);

        ICompuNominatorDenominator numerator = m_factory.createCompuNominatorDenominator();
        ICompuNominatorDenominator denominator = m_factory.createCompuNominatorDenominator();
        numerator.setCompuRationalCoeffsOfCompuNumerator(compuRationalCoeffs);
        denominator.setCompuRationalCoeffsOfCompuDenominator(compuRationalCoeffs);

        // Order matters: the first numerator value is the constant term and the second the factor
        // on the raw value.
        numerator.addV(Double.toString(ldfPhys.getOffset()));
        numerator.addV(Double.toString(ldfPhys.getScale()));
        denominator.addV("1");

        return compuScale;
    }

	/**
	 * Each accepted logical value becomes a one-point closed interval [v, v] whose constant is the
	 * text; marker texts return null because they go to the invalid value map instead.
	 */
	private ICompuScale createCompuScaleFromLDFLogicalValue(LDFLogicalValue ldfLogical, String prefix) {
		ICompuScale compuScale = null;

		String textInfo = ldfLogical.getTextInfo();
		if ( !INVALID_VALUE_DESCS.contains(textInfo) ) {
	        compuScale = m_factory.createCompuScale();
	        setClosedIntervals(compuScale,ldfLogical.getSignalValue(),ldfLogical.getSignalValue());

	        ICompuConst compuConst = m_factory.createCompuConst();
	        compuConst.setCompuScaleOfCompuConst(compuScale);
	        compuConst.setVt(textInfo);
	        // The encoding type name is used as prefix so labels from different types do not
	        // collide.
	        compuScale.setShortLabel(getSymbolFromTextInfo(textInfo,prefix));
		}

        return compuScale;
	}

    /**
     * Replaces each character outside ASCII letters, digits and underscore with one underscore.
     * Example: prefix "Mode" and text "On/Off" give "Mode_V_On_Off".
     */
    private String getSymbolFromTextInfo(String textInfo, String prefix) {
        StringBuilder bld = new StringBuilder(prefix);
        bld.append("_V_").append(textInfo.replaceAll("[^a-zA-Z0-9_]","_"));
        return bld.toString();
	}

    /**
     * Both limits are closed, so min equal to max covers exactly one raw value.
     */
    private void setClosedIntervals(ICompuScale compuScale, int min, int max) {
	    compuScale.setLowerLimit(Integer.toString(min));
        compuScale.setUpperLimit(Integer.toString(max));
        compuScale.setLowerLimitIntervalType(IntervalTypeEnum.CLOSED);
        compuScale.setUpperLimitIntervalType(IntervalTypeEnum.CLOSED);
	}

    /**
     * Scales that report valid rational coefficients count as physical ranges; all others count as
     * text entries. Example: one range plus two text entries yields SCALE_LINEAR_AND_TEXTTABLE.
     */
    private String getCategoryFromEncodings(List<ICompuScale> compuScales) {
	    int numPhysEncodings = 0, numTextTableEncodings = 0;

	    for ( ICompuScale cs : compuScales ) {
	        if (cs.isCompuRationalCoeffsValid()) {
	            ++numPhysEncodings;
	        }
	        else {
	            ++numTextTableEncodings;
	        }
	    }

	    String ret = "";

	    // No physical range gives TEXTTABLE, one range alone LINEAR, several SCALE_LINEAR, and
	    // ranges mixed with text entries SCALE_LINEAR_AND_TEXTTABLE.
	    if (numPhysEncodings == 0) {
	        ret = "TEXTTABLE";
	    }
	    else if (numTextTableEncodings == 0) {
	        ret = numPhysEncodings == 1 ? "LINEAR" : "SCALE_LINEAR";
	    }
	    else {
	        ret = "SCALE_LINEAR_AND_TEXTTABLE";
	    }

	    return ret;
	}

	/**
	 * Only encoding types with a usable unit text appear here; the rest are looked up as null
	 * later.
	 */
	private LinkedHashMap<LDFSignalEncodingType, IUnit> getLDFSignalEncodingTypeToUnitMap() {
        LinkedHashMap<LDFSignalEncodingType,IUnit> ret = new LinkedHashMap<LDFSignalEncodingType,IUnit>();
        IUnit unit = null;
        for ( LDFSignalEncodingType encodingType : new LinkedHashSet<LDFSignalEncodingType>(m_LDFSignalToEncodingType.values()) ) {
            unit = createUnitForEncodingType(encodingType);
            if (unit != null) {
                ret.put(encodingType, unit);
            }
        }
        return ret;
    }

	/**
	 * The first physical value with non-null, non-empty text other than "undefined" decides; the
	 * unit is named after the encoding type plus "_unit", and later physical values are not
	 * examined.
	 */
	private IUnit createUnitForEncodingType(LDFSignalEncodingType encodingType) {
        IUnit unit = null;
        for ( LDFSignalEncoding encoding : encodingType.getEncodings() ) {
            if (encoding instanceof LDFPhysicalValue) {
                LDFPhysicalValue physEncoding = (LDFPhysicalValue)encoding;
                String unitDisplayName = physEncoding.getTextInfo();
                if ((unitDisplayName != null) && !unitDisplayName.isEmpty() && !unitDisplayName.equals("undefined")) {
                    unit = m_factory.createUnit(encodingType.getName() + "_unit");
                    unit.setARPackage(m_pkg.getUnitPkg());
                    unit.setDisplayName(unitDisplayName);
                    return unit;
                }
            }
        }
        return null;
    }

    /**
     * An encoding type reached through several signals is evaluated again for each one, yielding
     * the same value for the same key.
     */
    private LinkedHashMap<LDFSignalEncodingType,Integer> getLDFSignalEncodingTypeToInvalidValueMap() {
	    LinkedHashMap<LDFSignalEncodingType,Integer> ret = new LinkedHashMap<LDFSignalEncodingType,Integer>();
	    Integer invalidValue = null;
	    for ( LDFSignalEncodingType encodingType : m_LDFSignalToEncodingType.values() ) {
	        invalidValue = getInvalidValueForEncodingType(encodingType);
	        if (invalidValue != null) {
	            ret.put(encodingType, invalidValue);
	        }
	    }
	    return ret;
	}

    /**
     * The first logical value whose text is an exact, case-sensitive marker match wins, and its
     * raw signal value is returned; otherwise null.
     */
    private Integer getInvalidValueForEncodingType(LDFSignalEncodingType encodingType) {
        for ( LDFSignalEncoding encoding : encodingType.getEncodings() ) {
            if (encoding instanceof LDFLogicalValue) {
                LDFLogicalValue logicalValue = (LDFLogicalValue)encoding;
                String logicalValueDescr = logicalValue.getTextInfo();
                if (INVALID_VALUE_DESCS.contains(logicalValueDescr)) {
                    return logicalValue.getSignalValue();
                }
            }
        }
        return null;
    }

    private static LinkedHashSet<String> createInvalidValueDescs() {
        LinkedHashSet<String> invalidDescs = new LinkedHashSet<String>();
        invalidDescs.add("Signal ung\u00fcltig");
        invalidDescs.add("Signal_unbefuellt");
        return invalidDescs;
    }

    /**
     * Signals without an encoding type or without a compu method get srcType back as it is.
     * Otherwise srcType is cloned as signalName plus "_datatype" and added to the data type
     * package, and new data definition properties are created that refer to the clone, the compu
     * method, the unit if present and the invalid value if present. Each such call adds a new
     * clone.
     */
    public IPrimitiveType getOrCreateSignalDataType(IDatatype srcType, String signalName, LDFSignal ldfSignal) {
	    LDFSignalEncodingType ldfSigEncodingType = m_LDFSignalToEncodingType.get(ldfSignal);
        ICompuMethod compuMethod = m_LDFSignalEncodingTypeToCompuMethod.get(ldfSigEncodingType);
        if (compuMethod == null) {
            return (IPrimitiveType)srcType;
        }

        // The clone lets the compu method and limits apply to this signal alone, without changing
        // the shared source type.
        IDatatype newDataType = DefaultDatatypes.cloneDataType(srcType, signalName + "_datatype");

        ISwDataDefProps dataDefProps = m_factory.createSwDataDefProps();
        IARPackage datatypepkg = m_pkg.getDataTypePkg();
        datatypepkg.addDatatype(newDataType);
        dataDefProps.setPrimitiveType((IPrimitiveType)newDataType);
        dataDefProps.setCompuMethod(compuMethod);
        IUnit unit = m_LDFSignalEncodingTypeToUnit.get(ldfSigEncodingType);
        if (unit != null) {
            dataDefProps.setUnit(unit);
        }

        Integer invalidVal = m_LDFSignalEncodingTypeToInvalidValue.get(ldfSigEncodingType);
        if (invalidVal != null) {
            // The invalid literal is typed with the clone, so it belongs to the same
            // signal-specific type.
            dataDefProps.setInvalidValue(createPrimitiveSpec(invalidVal, signalName + "_invalidValue", newDataType));
        }

        return (IPrimitiveType)newDataType;
	}

    /**
     * True only when the signal's encoding type has exactly one encoding and that encoding is a
     * float value; signals without a mapped type give false.
     */
    public boolean isFloatSignal(LDFSignal ldfSignal) {
	    boolean ret = false;
	    LDFSignalEncodingType ldfSigEncodingType = m_LDFSignalToEncodingType.get(ldfSignal);
	    if (ldfSigEncodingType != null) {
	        ret = ldfSigEncodingType.getEncodings().size() == 1 && ldfSigEncodingType.getEncodings().get(0) instanceof LDFFloatValue;
	    }
        return ret;
	}

    /**
     * The int invalid value is widened to long here; the literal is named by the caller and typed
     * with the given data type.
     */
    private IIntegerLiteral createPrimitiveSpec(long val, String literalName, IDatatype dataType) {
        IIntegerLiteral invalidValue = m_factory.createIntegerLiteral(literalName);
        invalidValue.setValue(val);
        invalidValue.setType(dataType);
        return invalidValue;
    }
}
