package com.bridetra.metering.izar.module.readout.api.v1r0.bean.data;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Measurement data holding a date/time value.
 */
public class MeasurementDate<S extends ISemanticValue> extends
		AbstractMeasurementData<S> {

	/**
	 * Precision of time value. Default is
	 * {@link EnumTsPrecision#DATE_TIME date/time}
	 */
	private EnumTsPrecision valuePrecision = EnumTsPrecision.DATE_TIME;

	/**
	 * The value may be null. toString then prints no value part at all.
	 */
	private DateTimePoint value;

	/**
	 * Create an instance of this type of measurement data
	 */
	public MeasurementDate() {
		// The data type is fixed to DATE for every constructor.
		super(EnumDataType.DATE);
	}

	public MeasurementDate(DateTimePoint value) {
		this();
		this.value = value;
	}

	public MeasurementDate(DateTimePoint value, S semantic) {
		this(value);
		setSemantic(semantic);
	}

	/**
	 * Returns the measured date/time value.
	 * 
	 */
	public final DateTimePoint getValue() {
		return value;
	}

	/**
	 * This flag is more an indication how a counterpart maps the
	 * {@link #getValue()}.
	 * 
	 * @return the precision caused by the data of this measurement.
	 */
	public final EnumTsPrecision getValuePrecision() {
		return valuePrecision;
	}

	public final void setValue(DateTimePoint value) {
		this.value = value;
	}

	/**
	 * Set an explicit precision of the {@link #getValue() value}
	 * 
	 * @param valuePrecision produced time precision. May be <code>null</code>.
	 */
	public final void setValuePrecision(final EnumTsPrecision valuePrecision) {
		// With null precision, toString takes the date-and-time branch.
		this.valuePrecision = valuePrecision;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("{ ");
		serializeToStr(sb);

		if (value != null) {
			final DatePoint datePoint = value.getDate();
			// With DATE precision only the date is checked and printed, and an invalid time part
			// is ignored. Fields print as year.month.day without zero padding.
			if(valuePrecision==EnumTsPrecision.DATE){
				if(datePoint.isInvalid()){
					sb.append(",\tvalue=INVALID");
				} else {
					sb.append(",\tvalue=").append(datePoint.getYear()).append('.')
					.append(datePoint.getMonth()).append('.')
					.append(datePoint.getDay());
				}
			} else {
				final TimePoint timePoint = value.getTime();
				// Any other precision, including null, needs both date and time valid. Otherwise
				// only INVALID is printed.
				if(datePoint.isInvalid() || timePoint.isInvalid()){
					sb.append(",\tvalue=INVALID");
				} else {
					sb.append(",\tvalue=").append(datePoint.getYear()).append('.')
					.append(datePoint.getMonth()).append('.')
					.append(datePoint.getDay()).append(' ')
					.append(timePoint.getHour()).append(':')
					.append(timePoint.getMinute()).append(':')
					.append(timePoint.getSecond());
				}
			}
		}
		sb.append(" }");
		return sb.toString();
	}

}
