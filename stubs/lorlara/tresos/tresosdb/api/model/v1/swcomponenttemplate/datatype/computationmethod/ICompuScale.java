/*
 * Declares a scale's limits, interval types, label, computation and coefficient-validity check.
 */
package lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.computationmethod;

import lorlara.tresos.tresosdb.api.model.IEntity;
import lorlara.tresos.tresosdb.api.model.v1.swcomponenttemplate.datatype.localconstraints.IntervalTypeEnum;

/** Stand-in for the host's model type: the generic element in ModelElement implements it. */
public interface ICompuScale extends IEntity {
    void setLowerLimit(String limit);
    void setUpperLimit(String limit);
    String getLowerLimit();
    void setLowerLimitIntervalType(IntervalTypeEnum type);
    void setUpperLimitIntervalType(IntervalTypeEnum type);
    void setShortLabel(String label);
    String getShortLabel();
    void setCompu(ICompu compu);
    boolean isCompuRationalCoeffsValid();
}
