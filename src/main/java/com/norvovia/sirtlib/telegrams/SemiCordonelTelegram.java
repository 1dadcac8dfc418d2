package com.norvovia.sirtlib.telegrams;

import com.norvovia.common.enums.Alarm;
import com.norvovia.common.enums.MeasuredInterval;
import com.norvovia.common.enums.PressureUnit;
import com.norvovia.common.enums.TemperatureUnit;
import com.norvovia.sirtlib.telegrams.logs.LogContent;

import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Semponse telegram that contains all cordonel related information
 */
public class SemiCordonelTelegram extends SemiTelegram
{
    /**
     * Every field is a boxed or reference type left null until its setter runs, so null marks a
     * value the telegram did not set; equals and hashCode treat null like any other value.
     */
    private Integer batteryCapacity;
    private Integer actualPressure;
    private PressureUnit pressureUnit;
    private Integer pressureOffset;
    private MeasuredInterval pressureInterval;
    private Integer minPressureThreshold;
    private Integer maxPressureThreshold;
    private MeasuredInterval minPressureInterval;
    private MeasuredInterval maxPressureInterval;
    private Integer actualTemperature;
    private TemperatureUnit temperatureUnit;
    private MeasuredInterval temperatureInterval;
    private Integer minTemperatureThreshold;
    private Integer maxTemperatureThreshold;
    private MeasuredInterval minTemperatureInterval;
    private MeasuredInterval maxTemperatureInterval;
    private Integer pulseOutputParameter;
    /**
     * Sets compare by content regardless of order, while the two log lists below compare element
     * by element in order.
     */
    private Set<Alarm> extendedAlarmsMask;
    private Set<Alarm> extendedAlarms;
    private List<LogContent> extendedLogContent;
    private List<LogContent> extendedFdrContent;
    /**
     * These event times carry only the low 16 bits, so an end below its start can mean the full
     * value crossed a 16-bit boundary, e.g. start 65530 and end 4.
     */
    private Long maxPressureStart;
    private Long maxPressureEnd;
    private Long minPressureStart;
    private Long minPressureEnd;
    private Long maxTemperatureStart;
    private Long maxTemperatureEnd;
    private Long minTemperatureStart;
    private Long minTemperatureEnd;
    private Long mediumAbsentStart;
    private Long mediumAbsentEnd;
    private Integer meterSizeId;
    /**
     * Held as an integer with two implied decimals, so 125 stands for 1.25 in the meter's pressure
     * unit.
     */
    private Integer pressureCalibrationOffset;

    /**
     * @return Battery capacity in %.
     */
    public Integer getBatteryCapacity()
    {
        return batteryCapacity;
    }

    /**
     * @return Actual pressure in units of the pressure unit from 16 bit
     */
    public Integer getActualPressure()
    {
        // In the unit from getPressureUnit(); the two are set independently, so a reading may come
        // with a null unit.
        return actualPressure;
    }

    /**
     * @return Pressure unit from 8 bit
     */
    public PressureUnit getPressureUnit()
    {
        return pressureUnit;
    }

    /**
     * @return Pressure offset in units of the pressure unit from 8 bit
     */
    public Integer getPressureOffset()
    {
        return pressureOffset;
    }

    /**
     * @return Information about pressure interval from 6 bit
     */
    public MeasuredInterval getPressureInterval()
    {
        return pressureInterval;
    }

    /**
     * @return Minimum pressure threshold. A pressure drop below this value causes an alarm. 16 bit
     */
    public Integer getMinPressureThreshold()
    {
        return minPressureThreshold;
    }

    /**
     * @return Maximum pressure threshold. A pressure rise above this value causes an alarm. 16 bit
     */
    public Integer getMaxPressureThreshold()
    {
        return maxPressureThreshold;
    }

    /**
     * @return Validity of a broken or burst pipe event. 6 bit
     */
    public MeasuredInterval getMinPressureInterval()
    {
        return minPressureInterval;
    }

    /**
     * @return Validity of an overpressure event. 6 bit
     */
    public MeasuredInterval getMaxPressureInterval()
    {
        return maxPressureInterval;
    }

    /**
     * @return Actual temperature in units of the measured temperature unit from 16 bit
     */
    public Integer getActualTemperature()
    {
        // In the unit from getTemperatureUnit(), which is set independently and may be null.
        return actualTemperature;
    }

    /**
     * @return Temperature unit from 8 bit
     */
    public TemperatureUnit getTemperatureUnit()
    {
        return temperatureUnit;
    }

    /**
     * @return Information about temperature interval from 6 bit
     */
    public MeasuredInterval getTemperatureInterval()
    {
        return temperatureInterval;
    }

    /**
     * @return Minimum temperature threshold 16 bit
     */
    public Integer getMinTemperatureThreshold()
    {
        return minTemperatureThreshold;
    }

    /**
     * @return Maximum temperature threshold 16 bit
     */
    public Integer getMaxTemperatureThreshold()
    {
        return maxTemperatureThreshold;
    }

    /**
     * @return Validity of an under-temperature alarm event 6 bit
     */
    public MeasuredInterval getMinTemperatureInterval()
    {
        return minTemperatureInterval;
    }

    /**
     * @return Validity of an over-temperature alarm event 6 bit
     */
    public MeasuredInterval getMaxTemperatureInterval()
    {
        return maxTemperatureInterval;
    }

    /**
     * @return Pulse output parameter from 16 bit
     */
    public Integer getPulseOutputParameter()
    {
        return pulseOutputParameter;
    }

    /**
     * @return Unmasked alarms, see {@link Alarm}
     */
    public Set<Alarm> getExtendedAlarms()
    {
        // The stored set itself is returned, so changes made by the caller alter this telegram and
        // its hash code.
        return extendedAlarms;
    }

    /**
     * @return Extended alarm mask, see {@link Alarm}
     */
    public Set<Alarm> getExtendedAlarmsMask()
    {
        return extendedAlarmsMask;
    }

    /**
     * @return Log content for a hourly logging; see {@link LogContent}
     */
    public List<LogContent> getExtendedLogContent()
    {
        // Returned without copying; edits by the caller show up in equals and hashCode.
        return extendedLogContent;
    }

    /**
     * @return Log content for day, week, month failsafe log; see {@link LogContent}
     */
    public List<LogContent> getExtendedFdrContent()
    {
        return extendedFdrContent;
    }

    /**
     * @return Start of a max-pressure event (16 LSBs) 16 bit
     */
    public Long getMaxPressureStart()
    {
        return maxPressureStart;
    }

    /**
     * @return End of a max-pressure event (16 LSBs) 16 bit
     */
    public Long getMaxPressureEnd()
    {
        return maxPressureEnd;
    }

    /**
     * @return Start of a min-pressure event (16 LSBs) 16 bit
     */
    public Long getMinPressureStart()
    {
        return minPressureStart;
    }

    /**
     * @return End of a min-pressure event (16 LSBs) 16 bit
     */
    public Long getMinPressureEnd()
    {
        return minPressureEnd;
    }

    /**
     * @return Start of a max-temperature event (16 LSBs) 16 bit
     */
    public Long getMaxTemperatureStart()
    {
        return maxTemperatureStart;
    }

    /**
     * @return End of a max-temperature event (16 LSBs) 16 bit
     */
    public Long getMaxTemperatureEnd()
    {
        return maxTemperatureEnd;
    }

    /**
     * @return Start of a min-temperature event (16 LSBs) 16 bit
     */
    public Long getMinTemperatureStart()
    {
        return minTemperatureStart;
    }

    /**
     * @return End of a min-temperature event (16 LSBs) 16 bit
     */
    public Long getMinTemperatureEnd()
    {
        return minTemperatureEnd;
    }

    /**
     * @return Start of a medium absent event (16 LSBs) 16 bit
     */
    public Long getMediumAbsentStart()
    {
        return mediumAbsentStart;
    }

    /**
     * @return End of a medium absent event (16 LSBs) 16 bit
     */
    public Long getMediumAbsentEnd()
    {
        return mediumAbsentEnd;
    }

    /**
     * @return Meter size id 8 bit
     */
    public Integer getMeterSizeId()
    {
        return meterSizeId;
    }

    /**
     * @return Pressure calibration offset value with 2 decimal places in the pressure unit set in the meter; Decimal places are rounded 24 bit
     */
    public Integer getPressureCalibrationOffset()
    {
        return pressureCalibrationOffset;
    }

    /**
     * @param batteryCapacity Battery capacity in %.
     */
    public void setBatteryCapacity(Integer batteryCapacity)
    {
        this.batteryCapacity = batteryCapacity;
    }

    /**
     * @param actualPressure Actual pressure in units of the pressure unit from 16 bit
     */
    public void setActualPressure(Integer actualPressure)
    {
        this.actualPressure = actualPressure;
    }

    /**
     * @param pressureUnit Pressure unit from 8 bit
     */
    public void setPressureUnit(PressureUnit pressureUnit)
    {
        this.pressureUnit = pressureUnit;
    }

    /**
     * @param pressureOffset Pressure offset in units of the pressure unit from 8 bit
     */
    public void setPressureOffset(Integer pressureOffset)
    {
        this.pressureOffset = pressureOffset;
    }

    /**
     * @param pressureInterval Information about pressure interval from 6 bit
     */
    public void setPressureInterval(MeasuredInterval pressureInterval)
    {
        this.pressureInterval = pressureInterval;
    }

    /**
     * @param minPressureThreshold Minimum pressure threshold. A pressure drop below this value causes an alarm. 16 bit
     */
    public void setMinPressureThreshold(Integer minPressureThreshold)
    {
        this.minPressureThreshold = minPressureThreshold;
    }

    /**
     * @param maxPressureThreshold Maximum pressure threshold. A pressure rise above this value causes an alarm. 16 bit
     */
    public void setMaxPressureThreshold(Integer maxPressureThreshold)
    {
        this.maxPressureThreshold = maxPressureThreshold;
    }

    /**
     * @param minPressureInterval Validity of a broken or burst pipe event. 6 bit
     */
    public void setMinPressureInterval(MeasuredInterval minPressureInterval)
    {
        this.minPressureInterval = minPressureInterval;
    }

    /**
     * @param maxPressureInterval Validity of an overpressure event. 6 bit
     */
    public void setMaxPressureInterval(MeasuredInterval maxPressureInterval)
    {
        this.maxPressureInterval = maxPressureInterval;
    }

    /**
     * @param actualTemperature Actual temperature in units of the measured temperature unit from 16 bit
     */
    public void setActualTemperature(Integer actualTemperature)
    {
        this.actualTemperature = actualTemperature;
    }

    /**
     * @param temperatureUnit Temperature unit from 8 bit
     */
    public void setTemperatureUnit(TemperatureUnit temperatureUnit)
    {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * @param temperatureInterval Information about temperature interval from 6 bit
     */
    public void setTemperatureInterval(MeasuredInterval temperatureInterval)
    {
        this.temperatureInterval = temperatureInterval;
    }

    /**
     * @param minTemperatureThreshold Minimum temperature threshold 16 bit
     */
    public void setMinTemperatureThreshold(Integer minTemperatureThreshold)
    {
        this.minTemperatureThreshold = minTemperatureThreshold;
    }

    /**
     * @param maxTemperatureThreshold Maximum temperature threshold 16 bit
     */
    public void setMaxTemperatureThreshold(Integer maxTemperatureThreshold)
    {
        this.maxTemperatureThreshold = maxTemperatureThreshold;
    }

    /**
     * @param minTemperatureInterval Validity of an under-temperature alarm event 6 bit
     */
    public void setMinTemperatureInterval(MeasuredInterval minTemperatureInterval)
    {
        this.minTemperatureInterval = minTemperatureInterval;
    }

    /**
     * @param maxTemperatureInterval Validity of an over-temperature alarm event 6 bit
     */
    public void setMaxTemperatureInterval(MeasuredInterval maxTemperatureInterval)
    {
        this.maxTemperatureInterval = maxTemperatureInterval;
    }

    /**
     * @param pulseOutputParameter Pulse output parameter from 16 bit
     */
    public void setPulseOutputParameter(Integer pulseOutputParameter)
    {
        this.pulseOutputParameter = pulseOutputParameter;
    }

    /**
     * @param extendedAlarms Unmasked alarms, see {@link Alarm}
     */
    public void setExtendedAlarms(Set<Alarm> extendedAlarms)
    {
        // The set is kept by reference; mutating it after this call changes the telegram, which
        // matters once the telegram is a key in a hash-based collection.
        this.extendedAlarms = extendedAlarms;
    }

    /**
     * @param extendedAlarmsMask Extended alarm mask, see {@link Alarm}
     */
    public void setExtendedAlarmsMask(Set<Alarm> extendedAlarmsMask)
    {
        this.extendedAlarmsMask = extendedAlarmsMask;
    }

    /**
     * @param extendedLogContent Log content for a hourly logging; see {@link LogContent}
     */
    public void setExtendedLogContent(List<LogContent> extendedLogContent)
    {
        // Kept by reference like the alarm sets.
        this.extendedLogContent = extendedLogContent;
    }

    /**
     * @param extendedFdrContent Log content for day, week, month failsafe log; see {@link LogContent}
     */
    public void setExtendedFdrContent(List<LogContent> extendedFdrContent)
    {
        this.extendedFdrContent = extendedFdrContent;
    }

    /**
     * @param maxPressureStart Start of a max-pressure event (16 LSBs) 16 bit
     */
    public void setMaxPressureStart(Long maxPressureStart)
    {
        this.maxPressureStart = maxPressureStart;
    }

    /**
     * @param maxPressureEnd End of a max-pressure event (16 LSBs) 16 bit
     */
    public void setMaxPressureEnd(Long maxPressureEnd)
    {
        this.maxPressureEnd = maxPressureEnd;
    }

    /**
     * @param minPressureStart Start of a min-pressure event (16 LSBs) 16 bit
     */
    public void setMinPressureStart(Long minPressureStart)
    {
        this.minPressureStart = minPressureStart;
    }

    /**
     * @param minPressureEnd End of a min-pressure event (16 LSBs) 16 bit
     */
    public void setMinPressureEnd(Long minPressureEnd)
    {
        this.minPressureEnd = minPressureEnd;
    }

    /**
     * @param maxTemperatureStart Start of a max-temperature event (16 LSBs) 16 bit
     */
    public void setMaxTemperatureStart(Long maxTemperatureStart)
    {
        this.maxTemperatureStart = maxTemperatureStart;
    }

    /**
     * @param maxTemperatureEnd End of a max-temperature event (16 LSBs) 16 bit
     */
    public void setMaxTemperatureEnd(Long maxTemperatureEnd)
    {
        this.maxTemperatureEnd = maxTemperatureEnd;
    }

    /**
     * @param minTemperatureStart Start of a min-temperature event (16 LSBs) 16 bit
     */
    public void setMinTemperatureStart(Long minTemperatureStart)
    {
        this.minTemperatureStart = minTemperatureStart;
    }

    /**
     * @param minTemperatureEnd End of a min-temperature event (16 LSBs) 16 bit
     */
    public void setMinTemperatureEnd(Long minTemperatureEnd)
    {
        this.minTemperatureEnd = minTemperatureEnd;
    }

    /**
     * @param mediumAbsentStart Start of a medium absent event (16 LSBs) 16 bit
     */
    public void setMediumAbsentStart(Long mediumAbsentStart)
    {
        this.mediumAbsentStart = mediumAbsentStart;
    }

    /**
     * @param mediumAbsentEnd End of a medium absent event (16 LSBs) 16 bit
     */
    public void setMediumAbsentEnd(Long mediumAbsentEnd)
    {
        this.mediumAbsentEnd = mediumAbsentEnd;
    }

    /**
     * @param meterSizeId Meter size id 8 bit
     */
    public void setMeterSizeId(Integer meterSizeId)
    {
        this.meterSizeId = meterSizeId;
    }

    /**
     * @param pressureCalibrationOffset Pressure calibration offset value with 2 decimal places in the pressure unit set in the meter; Decimal places are rounded 24 bit
     */
    public void setPressureCalibrationOffset(Integer pressureCalibrationOffset)
    {
        this.pressureCalibrationOffset = pressureCalibrationOffset;
    }

    /**
     * Equality covers the superclass state plus every field here; getClass() instead of instanceof
     * means a subclass instance never equals a SemiCordonelTelegram.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        // Delegating first keeps the inherited fields part of equality, so telegrams with the same
        // readings but different base data differ.
        if (!super.equals(o))
        {
            return false;
        }
        SemiCordonelTelegram that = (SemiCordonelTelegram) o;
        // Enum fields compare with ==, which is exact for enum constants and also true when both
        // are null.
        return Objects.equals(batteryCapacity, that.batteryCapacity) &&
                Objects.equals(actualPressure, that.actualPressure) &&
                pressureUnit == that.pressureUnit &&
                Objects.equals(pressureOffset, that.pressureOffset) &&
                pressureInterval == that.pressureInterval &&
                Objects.equals(minPressureThreshold, that.minPressureThreshold) &&
                Objects.equals(maxPressureThreshold, that.maxPressureThreshold) &&
                minPressureInterval == that.minPressureInterval &&
                maxPressureInterval == that.maxPressureInterval &&
                Objects.equals(actualTemperature, that.actualTemperature) &&
                temperatureUnit == that.temperatureUnit &&
                temperatureInterval == that.temperatureInterval &&
                Objects.equals(minTemperatureThreshold, that.minTemperatureThreshold) &&
                Objects.equals(maxTemperatureThreshold, that.maxTemperatureThreshold) &&
                minTemperatureInterval == that.minTemperatureInterval &&
                maxTemperatureInterval == that.maxTemperatureInterval &&
                Objects.equals(pulseOutputParameter, that.pulseOutputParameter) &&
                Objects.equals(extendedAlarms, that.extendedAlarms) &&
                Objects.equals(extendedAlarmsMask, that.extendedAlarmsMask) &&
                Objects.equals(extendedLogContent, that.extendedLogContent) &&
                Objects.equals(extendedFdrContent, that.extendedFdrContent) &&
                Objects.equals(maxPressureStart, that.maxPressureStart) &&
                Objects.equals(maxPressureEnd, that.maxPressureEnd) &&
                Objects.equals(minPressureStart, that.minPressureStart) &&
                Objects.equals(minPressureEnd, that.minPressureEnd) &&
                Objects.equals(maxTemperatureStart, that.maxTemperatureStart) &&
                Objects.equals(maxTemperatureEnd, that.maxTemperatureEnd) &&
                Objects.equals(minTemperatureStart, that.minTemperatureStart) &&
                Objects.equals(minTemperatureEnd, that.minTemperatureEnd) &&
                Objects.equals(mediumAbsentStart, that.mediumAbsentStart) &&
                Objects.equals(mediumAbsentEnd, that.mediumAbsentEnd) &&
                Objects.equals(meterSizeId, that.meterSizeId) &&
                Objects.equals(pressureCalibrationOffset, that.pressureCalibrationOffset);
    }

    /**
     * Hashes the same fields equals compares, plus the superclass hash, so equal telegrams get
     * equal hash codes; add any new field to both.
     */
    @Override
    public int hashCode()
    {

        return Objects.hash(super.hashCode(), batteryCapacity, actualPressure, pressureUnit, pressureOffset, pressureInterval, minPressureThreshold, maxPressureThreshold, minPressureInterval, maxPressureInterval, actualTemperature, temperatureUnit, temperatureInterval, minTemperatureThreshold, maxTemperatureThreshold, minTemperatureInterval, maxTemperatureInterval, pulseOutputParameter, extendedAlarms, extendedAlarmsMask, extendedLogContent, extendedFdrContent, maxPressureStart, maxPressureEnd, minPressureStart, minPressureEnd, maxTemperatureStart, maxTemperatureEnd, minTemperatureStart, minTemperatureEnd, mediumAbsentStart, mediumAbsentEnd, meterSizeId, pressureCalibrationOffset);
    }
}
