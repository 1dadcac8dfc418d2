/*
 * Declares typed read and write access to a set of device RAM variables. Each variable gets a
 * getter that returns a HexString and a setter that takes one. Every method is tagged with
 * Annotations.RamGetter or Annotations.RamSetter naming the EnumRamVariables constant it stands
 * for, and a getter and its setter always name the same constant. The interface extends
 * IGenericRamData parameterised with that same enum, so the annotation constants and the generic
 * key type come from one enum. No method here converts, checks or combines values; what the hex
 * content means is left to whoever reads or writes it.
 */
package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;

/**
 * The body holds only abstract accessor pairs, one per EnumRamVariables constant used below. Each
 * annotation references its constant directly, so deleting or renaming a constant in the enum
 * makes this file fail to compile until the matching pair is removed or updated here.
 */
public interface IRamData
    extends IGenericRamData<EnumRamVariables>
{

    /**
     * Annotations is used without a qualifier or import, so it resolves to a type in this same
     * package. ALRESLIFETIME and getAlResLifeTime differ in case and word breaks. In this file the
     * annotation's constant is the only thing that ties the method to a variable; the method name
     * does not.
     */
    @Annotations.RamGetter(EnumRamVariables.ALRESLIFETIME)
    public HexString getAlResLifeTime();

    /**
     * Setters take the whole value as a single HexString and return void, so a caller gets nothing
     * back to confirm the write through this interface. The interface itself states no length,
     * format or null rule for the argument.
     */
    @Annotations.RamSetter(EnumRamVariables.ALRESLIFETIME)
    public void setAlResLifeTime(HexString value);

    /**
     * Pairs are kept in ASCII order of the getter name, and uppercase letters sort before
     * lowercase. That is why getAlResLifeTime ('R') precedes getAlarm ('a'), getCIField precedes
     * getConfigDate, and getVIF precedes getValueA. Java attaches no meaning to this order, and
     * Class.getMethods returns methods in no particular order anyway.
     */
    @Annotations.RamGetter(EnumRamVariables.ALARM)
    public HexString getAlarm();

    @Annotations.RamSetter(EnumRamVariables.ALARM)
    public void setAlarm(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMHOLDTIME)
    public HexString getAlarmHoldTime();

    @Annotations.RamSetter(EnumRamVariables.ALARMHOLDTIME)
    public void setAlarmHoldTime(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMREQUESTRANDOMIZEREPETITION)
    public HexString getAlarmRequestRandomizeRepetition();

    @Annotations.RamSetter(EnumRamVariables.ALARMREQUESTRANDOMIZEREPETITION)
    public void setAlarmRequestRandomizeRepetition(HexString value);

    /**
     * The ALARMTIMER constants run from BACKFLOW to UNDERFLOW, and each is a separate variable
     * with its own pair. ALARMTIMERNOTUSED is declared exactly like its neighbours. A change to
     * one timer's accessor leaves every other timer untouched.
     */
    @Annotations.RamGetter(EnumRamVariables.ALARMTIMERBACKFLOW)
    public HexString getAlarmTimerBackflow();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMERBACKFLOW)
    public void setAlarmTimerBackflow(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMTIMERBLOCKED)
    public HexString getAlarmTimerBlocked();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMERBLOCKED)
    public void setAlarmTimerBlocked(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMTIMERLEAK)
    public HexString getAlarmTimerLeak();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMERLEAK)
    public void setAlarmTimerLeak(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMTIMERMAGNETICTAMPER)
    public HexString getAlarmTimerMagneticTamper();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMERMAGNETICTAMPER)
    public void setAlarmTimerMagneticTamper(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMTIMERNOTUSED)
    public HexString getAlarmTimerNotUsed();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMERNOTUSED)
    public void setAlarmTimerNotUsed(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMTIMEROVERFLOW)
    public HexString getAlarmTimerOverflow();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMEROVERFLOW)
    public void setAlarmTimerOverflow(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMTIMERUNCLIP)
    public HexString getAlarmTimerUnclip();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMERUNCLIP)
    public void setAlarmTimerUnclip(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ALARMTIMERUNDERFLOW)
    public HexString getAlarmTimerUnderflow();

    @Annotations.RamSetter(EnumRamVariables.ALARMTIMERUNDERFLOW)
    public void setAlarmTimerUnderflow(HexString value);

    @Annotations.RamGetter(EnumRamVariables.AVGSENSORCONSUMPTION)
    public HexString getAvgSensorConsumption();

    @Annotations.RamSetter(EnumRamVariables.AVGSENSORCONSUMPTION)
    public void setAvgSensorConsumption(HexString value);

    @Annotations.RamGetter(EnumRamVariables.BACKFLOW)
    public HexString getBackflow();

    @Annotations.RamSetter(EnumRamVariables.BACKFLOW)
    public void setBackflow(HexString value);

    @Annotations.RamGetter(EnumRamVariables.BACKFLOWCOUNT)
    public HexString getBackflowCount();

    @Annotations.RamSetter(EnumRamVariables.BACKFLOWCOUNT)
    public void setBackflowCount(HexString value);

    /**
     * A duration and its counter are separate constants, as with BLOCKEDDURATION and
     * BLOCKEDDURATIONCOUNTER. Reading both therefore takes two getter calls, and this interface
     * offers no call that returns them together.
     */
    @Annotations.RamGetter(EnumRamVariables.BLOCKEDDURATION)
    public HexString getBlockedDuration();

    @Annotations.RamSetter(EnumRamVariables.BLOCKEDDURATION)
    public void setBlockedDuration(HexString value);

    @Annotations.RamGetter(EnumRamVariables.BLOCKEDDURATIONCOUNTER)
    public HexString getBlockedDurationCounter();

    @Annotations.RamSetter(EnumRamVariables.BLOCKEDDURATIONCOUNTER)
    public void setBlockedDurationCounter(HexString value);

    @Annotations.RamGetter(EnumRamVariables.BOOTLOADER)
    public HexString getBootloader();

    @Annotations.RamSetter(EnumRamVariables.BOOTLOADER)
    public void setBootloader(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CIFIELD)
    public HexString getCIField();

    @Annotations.RamSetter(EnumRamVariables.CIFIELD)
    public void setCIField(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONFIGDATE)
    public HexString getConfigDate();

    @Annotations.RamSetter(EnumRamVariables.CONFIGDATE)
    public void setConfigDate(HexString value);

    /**
     * Each consumption entry comes as a plain constant and a FLASH constant, for example
     * CONSUMPTIONOEMLONG and CONSUMPTIONOEMLONGFLASH. They are distinct keys with distinct pairs,
     * and nothing in this interface copies one into the other or keeps them equal.
     */
    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMLONG)
    public HexString getConsumptionOEMLong();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMLONG)
    public void setConsumptionOEMLong(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMLONGFLASH)
    public HexString getConsumptionOEMLongFlash();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMLONGFLASH)
    public void setConsumptionOEMLongFlash(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMNORMAL)
    public HexString getConsumptionOEMNormal();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMNORMAL)
    public void setConsumptionOEMNormal(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMNORMALFLASH)
    public HexString getConsumptionOEMNormalFlash();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMNORMALFLASH)
    public void setConsumptionOEMNormalFlash(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMSHORT)
    public HexString getConsumptionOEMShort();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMSHORT)
    public void setConsumptionOEMShort(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMSHORTFLASH)
    public HexString getConsumptionOEMShortFlash();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMSHORTFLASH)
    public void setConsumptionOEMShortFlash(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMSTANDBY)
    public HexString getConsumptionOEMStandby();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMSTANDBY)
    public void setConsumptionOEMStandby(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CONSUMPTIONOEMSTANDBYFLASH)
    public HexString getConsumptionOEMStandbyFlash();

    @Annotations.RamSetter(EnumRamVariables.CONSUMPTIONOEMSTANDBYFLASH)
    public void setConsumptionOEMStandbyFlash(HexString value);

    /**
     * Date, hours, minutes, seconds and day of week are each their own constant. A caller building
     * a full timestamp must call each getter separately; this interface has no single call that
     * reads or writes them together.
     */
    @Annotations.RamGetter(EnumRamVariables.CURRENTDATE)
    public HexString getCurrentDate();

    @Annotations.RamSetter(EnumRamVariables.CURRENTDATE)
    public void setCurrentDate(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CURRENTTIMEHOURS)
    public HexString getCurrentTimeHours();

    @Annotations.RamSetter(EnumRamVariables.CURRENTTIMEHOURS)
    public void setCurrentTimeHours(HexString value);

    @Annotations.RamGetter(EnumRamVariables.CURRENTTIMEMINUTES)
    public HexString getCurrentTimeMinutes();

    @Annotations.RamSetter(EnumRamVariables.CURRENTTIMEMINUTES)
    public void setCurrentTimeMinutes(HexString value);

    /**
     * DATALOGGING_PERIOD is the only constant here spelled with an underscore, while
     * getDataloggingPeriod has none. Method names therefore cannot be derived from constant names
     * by case changes alone, and the annotation carries the link.
     */
    @Annotations.RamGetter(EnumRamVariables.DATALOGGING_PERIOD)
    public HexString getDataloggingPeriod();

    @Annotations.RamSetter(EnumRamVariables.DATALOGGING_PERIOD)
    public void setDataloggingPeriod(HexString value);

    @Annotations.RamGetter(EnumRamVariables.DATEFIRSTMANIP)
    public HexString getDateFirstManip();

    @Annotations.RamSetter(EnumRamVariables.DATEFIRSTMANIP)
    public void setDateFirstManip(HexString value);

    @Annotations.RamGetter(EnumRamVariables.DATELASTMANIP)
    public HexString getDateLastManip();

    @Annotations.RamSetter(EnumRamVariables.DATELASTMANIP)
    public void setDateLastManip(HexString value);

    @Annotations.RamGetter(EnumRamVariables.DAYOFWEEK)
    public HexString getDayOfWeek();

    @Annotations.RamSetter(EnumRamVariables.DAYOFWEEK)
    public void setDayOfWeek(HexString value);

    @Annotations.RamGetter(EnumRamVariables.DENOMINATORPI)
    public HexString getDenominatorPI();

    @Annotations.RamSetter(EnumRamVariables.DENOMINATORPI)
    public void setDenominatorPI(HexString value);

    @Annotations.RamGetter(EnumRamVariables.ENCRYPTIONVERIFICATION)
    public HexString getEncryptionVerification();

    @Annotations.RamSetter(EnumRamVariables.ENCRYPTIONVERIFICATION)
    public void setEncryptionVerification(HexString value);

    @Annotations.RamGetter(EnumRamVariables.FABRICATIONNUMBER)
    public HexString getFabricationNumber();

    @Annotations.RamSetter(EnumRamVariables.FABRICATIONNUMBER)
    public void setFabricationNumber(HexString value);

    @Annotations.RamGetter(EnumRamVariables.FASTRATEDURATION)
    public HexString getFastRateDuration();

    @Annotations.RamSetter(EnumRamVariables.FASTRATEDURATION)
    public void setFastRateDuration(HexString value);

    /**
     * The alarm word, its hold time, its randomize-repetition value and this mask are separate
     * entries. The interface applies no mask to any value it returns; combining them is up to the
     * caller.
     */
    @Annotations.RamGetter(EnumRamVariables.GLOBALALARMMASK)
    public HexString getGlobalAlarmMask();

    @Annotations.RamSetter(EnumRamVariables.GLOBALALARMMASK)
    public void setGlobalAlarmMask(HexString value);

    @Annotations.RamGetter(EnumRamVariables.HYSTERESIS)
    public HexString getHysteresis();

    @Annotations.RamSetter(EnumRamVariables.HYSTERESIS)
    public void setHysteresis(HexString value);

    @Annotations.RamGetter(EnumRamVariables.INITCELLCAPACITY)
    public HexString getInitCellCapacity();

    @Annotations.RamSetter(EnumRamVariables.INITCELLCAPACITY)
    public void setInitCellCapacity(HexString value);

    @Annotations.RamGetter(EnumRamVariables.INTENSITYCORRECTIONFACTOR)
    public HexString getIntensityCorrectionFactor();

    @Annotations.RamSetter(EnumRamVariables.INTENSITYCORRECTIONFACTOR)
    public void setIntensityCorrectionFactor(HexString value);

    @Annotations.RamGetter(EnumRamVariables.LEAKDURATION)
    public HexString getLeakDuration();

    @Annotations.RamSetter(EnumRamVariables.LEAKDURATION)
    public void setLeakDuration(HexString value);

    @Annotations.RamGetter(EnumRamVariables.LEAKDURATIONTIMER)
    public HexString getLeakDurationTimer();

    @Annotations.RamSetter(EnumRamVariables.LEAKDURATIONTIMER)
    public void setLeakDurationTimer(HexString value);

    @Annotations.RamGetter(EnumRamVariables.LEAKRATE)
    public HexString getLeakRate();

    @Annotations.RamSetter(EnumRamVariables.LEAKRATE)
    public void setLeakRate(HexString value);

    @Annotations.RamGetter(EnumRamVariables.LEAKRATETIMERS)
    public HexString getLeakRateTimers();

    @Annotations.RamSetter(EnumRamVariables.LEAKRATETIMERS)
    public void setLeakRateTimers(HexString value);

    /**
     * getMagneticCouter matches the constant's spelling letter for letter. Renaming only the
     * method still compiles and keeps MAGNETICCOUTER in the annotation. Renaming the constant
     * requires editing both annotations of this pair.
     */
    @Annotations.RamGetter(EnumRamVariables.MAGNETICCOUTER)
    public HexString getMagneticCouter();

    @Annotations.RamSetter(EnumRamVariables.MAGNETICCOUTER)
    public void setMagneticCouter(HexString value);

    @Annotations.RamGetter(EnumRamVariables.MAGNETICTAMPERACQRATE)
    public HexString getMagneticTamperAcqRate();

    @Annotations.RamSetter(EnumRamVariables.MAGNETICTAMPERACQRATE)
    public void setMagneticTamperAcqRate(HexString value);

    @Annotations.RamGetter(EnumRamVariables.MAGNETICTAMPERLEVEL)
    public HexString getMagneticTamperLevel();

    @Annotations.RamSetter(EnumRamVariables.MAGNETICTAMPERLEVEL)
    public void setMagneticTamperLevel(HexString value);

    @Annotations.RamGetter(EnumRamVariables.MAINDATA)
    public HexString getMainData();

    @Annotations.RamSetter(EnumRamVariables.MAINDATA)
    public void setMainData(HexString value);

    /**
     * MASTERPASSWORD, USERPASSWORD, RFKEY and ENCRYPTIONVERIFICATION use the same HexString getter
     * and setter shape as every other entry. This interface gives them no separate type or extra
     * step.
     */
    @Annotations.RamGetter(EnumRamVariables.MASTERPASSWORD)
    public HexString getMasterPassword();

    @Annotations.RamSetter(EnumRamVariables.MASTERPASSWORD)
    public void setMasterPassword(HexString value);

    @Annotations.RamGetter(EnumRamVariables.METERGENERATION)
    public HexString getMeterGeneration();

    @Annotations.RamSetter(EnumRamVariables.METERGENERATION)
    public void setMeterGeneration(HexString value);

    @Annotations.RamGetter(EnumRamVariables.METERMANUFACTURER)
    public HexString getMeterManufacturer();

    @Annotations.RamSetter(EnumRamVariables.METERMANUFACTURER)
    public void setMeterManufacturer(HexString value);

    @Annotations.RamGetter(EnumRamVariables.METERMEDIUM)
    public HexString getMeterMedium();

    @Annotations.RamSetter(EnumRamVariables.METERMEDIUM)
    public void setMeterMedium(HexString value);

    @Annotations.RamGetter(EnumRamVariables.METERSERIALNR)
    public HexString getMeterSerialNr();

    @Annotations.RamSetter(EnumRamVariables.METERSERIALNR)
    public void setMeterSerialNr(HexString value);

    /**
     * NUMERATORPI and DENOMINATORPI are returned as two separate HexStrings, and nothing here
     * divides them. A caller that forms their ratio must parse both and handle a zero denominator
     * itself.
     */
    @Annotations.RamGetter(EnumRamVariables.NUMERATORPI)
    public HexString getNumeratorPI();

    @Annotations.RamSetter(EnumRamVariables.NUMERATORPI)
    public void setNumeratorPI(HexString value);

    @Annotations.RamGetter(EnumRamVariables.OFFSETF)
    public HexString getOffsetF();

    @Annotations.RamSetter(EnumRamVariables.OFFSETF)
    public void setOffsetF(HexString value);

    @Annotations.RamGetter(EnumRamVariables.OFFSETI)
    public HexString getOffsetI();

    @Annotations.RamSetter(EnumRamVariables.OFFSETI)
    public void setOffsetI(HexString value);

    @Annotations.RamGetter(EnumRamVariables.OFFSETQ)
    public HexString getOffsetQ();

    @Annotations.RamSetter(EnumRamVariables.OFFSETQ)
    public void setOffsetQ(HexString value);

    @Annotations.RamGetter(EnumRamVariables.OPTIONS)
    public HexString getOptions();

    @Annotations.RamSetter(EnumRamVariables.OPTIONS)
    public void setOptions(HexString value);

    @Annotations.RamGetter(EnumRamVariables.OPTIONSHISTORY)
    public HexString getOptionsHistory();

    @Annotations.RamSetter(EnumRamVariables.OPTIONSHISTORY)
    public void setOptionsHistory(HexString value);

    @Annotations.RamGetter(EnumRamVariables.OVERFLOWDURATION)
    public HexString getOverflowDuration();

    @Annotations.RamSetter(EnumRamVariables.OVERFLOWDURATION)
    public void setOverflowDuration(HexString value);

    /**
     * The underflow counterpart of this constant is UNDERFLOWDURATIONCOUNTER, without the trailing
     * word. Code that derives one name from the other by swapping OVER and UNDER will not find a
     * match in either direction.
     */
    @Annotations.RamGetter(EnumRamVariables.OVERFLOWDURATIONCOUNTEROVERFLOW)
    public HexString getOverflowDurationCounterOverflow();

    @Annotations.RamSetter(EnumRamVariables.OVERFLOWDURATIONCOUNTEROVERFLOW)
    public void setOverflowDurationCounterOverflow(HexString value);

    @Annotations.RamGetter(EnumRamVariables.OVERFLOWRATE)
    public HexString getOverflowRate();

    @Annotations.RamSetter(EnumRamVariables.OVERFLOWRATE)
    public void setOverflowRate(HexString value);

    @Annotations.RamGetter(EnumRamVariables.PTHISTO)
    public HexString getPtHisto();

    @Annotations.RamSetter(EnumRamVariables.PTHISTO)
    public void setPtHisto(HexString value);

    @Annotations.RamGetter(EnumRamVariables.RFKEY)
    public HexString getRFKey();

    @Annotations.RamSetter(EnumRamVariables.RFKEY)
    public void setRFKey(HexString value);

    @Annotations.RamGetter(EnumRamVariables.RADIOOPTOBUFFER)
    public HexString getRadioOptoBuffer();

    @Annotations.RamSetter(EnumRamVariables.RADIOOPTOBUFFER)
    public void setRadioOptoBuffer(HexString value);

    @Annotations.RamGetter(EnumRamVariables.RANDOMTABLE)
    public HexString getRandomTable();

    @Annotations.RamSetter(EnumRamVariables.RANDOMTABLE)
    public void setRandomTable(HexString value);

    @Annotations.RamGetter(EnumRamVariables.REMAININGLIFETIME)
    public HexString getRemainingLifetime();

    @Annotations.RamSetter(EnumRamVariables.REMAININGLIFETIME)
    public void setRemainingLifetime(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SECONDS)
    public HexString getSeconds();

    @Annotations.RamSetter(EnumRamVariables.SECONDS)
    public void setSeconds(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORCOUNTER)
    public HexString getSensorCounter();

    @Annotations.RamSetter(EnumRamVariables.SENSORCOUNTER)
    public void setSensorCounter(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORFVALUE)
    public HexString getSensorFValue();

    @Annotations.RamSetter(EnumRamVariables.SENSORFVALUE)
    public void setSensorFValue(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORIAMPLITUDE)
    public HexString getSensorIAmplitude();

    @Annotations.RamSetter(EnumRamVariables.SENSORIAMPLITUDE)
    public void setSensorIAmplitude(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORIMAX)
    public HexString getSensorIMax();

    @Annotations.RamSetter(EnumRamVariables.SENSORIMAX)
    public void setSensorIMax(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORIMIN)
    public HexString getSensorIMin();

    @Annotations.RamSetter(EnumRamVariables.SENSORIMIN)
    public void setSensorIMin(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORIOFFSET)
    public HexString getSensorIOffset();

    @Annotations.RamSetter(EnumRamVariables.SENSORIOFFSET)
    public void setSensorIOffset(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORIVALUE)
    public HexString getSensorIValue();

    @Annotations.RamSetter(EnumRamVariables.SENSORIVALUE)
    public void setSensorIValue(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORQAMPLITUDE)
    public HexString getSensorQAmplitude();

    @Annotations.RamSetter(EnumRamVariables.SENSORQAMPLITUDE)
    public void setSensorQAmplitude(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORQMAX)
    public HexString getSensorQMax();

    @Annotations.RamSetter(EnumRamVariables.SENSORQMAX)
    public void setSensorQMax(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORQMIN)
    public HexString getSensorQMin();

    @Annotations.RamSetter(EnumRamVariables.SENSORQMIN)
    public void setSensorQMin(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORQOFFSET)
    public HexString getSensorQOffset();

    @Annotations.RamSetter(EnumRamVariables.SENSORQOFFSET)
    public void setSensorQOffset(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORQVALUE)
    public HexString getSensorQValue();

    @Annotations.RamSetter(EnumRamVariables.SENSORQVALUE)
    public void setSensorQValue(HexString value);

    /**
     * The read rate and sensor state are plain accessor pairs like the rest. No method here
     * enforces an order between setting a rate and reading a state.
     */
    @Annotations.RamGetter(EnumRamVariables.SENSORREADRATE)
    public HexString getSensorReadRate();

    @Annotations.RamSetter(EnumRamVariables.SENSORREADRATE)
    public void setSensorReadRate(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SENSORSTATE)
    public HexString getSensorState();

    @Annotations.RamSetter(EnumRamVariables.SENSORSTATE)
    public void setSensorState(HexString value);

    @Annotations.RamGetter(EnumRamVariables.SLOWACQRATE)
    public HexString getSlowAcqRate();

    @Annotations.RamSetter(EnumRamVariables.SLOWACQRATE)
    public void setSlowAcqRate(HexString value);

    @Annotations.RamGetter(EnumRamVariables.STACK)
    public HexString getStack();

    @Annotations.RamSetter(EnumRamVariables.STACK)
    public void setStack(HexString value);

    @Annotations.RamGetter(EnumRamVariables.UNCLIPCOUNTER)
    public HexString getUnclipCounter();

    @Annotations.RamSetter(EnumRamVariables.UNCLIPCOUNTER)
    public void setUnclipCounter(HexString value);

    /**
     * UNDERFLOWDURATION, its counter, UNDERFLOWPULSESCOUNTER and UNDERFLOWRATE are four
     * independent constants. An update through one setter does not, in this interface, touch the
     * others.
     */
    @Annotations.RamGetter(EnumRamVariables.UNDERFLOWDURATION)
    public HexString getUnderflowDuration();

    @Annotations.RamSetter(EnumRamVariables.UNDERFLOWDURATION)
    public void setUnderflowDuration(HexString value);

    @Annotations.RamGetter(EnumRamVariables.UNDERFLOWDURATIONCOUNTER)
    public HexString getUnderflowDurationCounter();

    @Annotations.RamSetter(EnumRamVariables.UNDERFLOWDURATIONCOUNTER)
    public void setUnderflowDurationCounter(HexString value);

    @Annotations.RamGetter(EnumRamVariables.UNDERFLOWPULSESCOUNTER)
    public HexString getUnderflowPulsesCounter();

    @Annotations.RamSetter(EnumRamVariables.UNDERFLOWPULSESCOUNTER)
    public void setUnderflowPulsesCounter(HexString value);

    @Annotations.RamGetter(EnumRamVariables.UNDERFLOWRATE)
    public HexString getUnderflowRate();

    @Annotations.RamSetter(EnumRamVariables.UNDERFLOWRATE)
    public void setUnderflowRate(HexString value);

    @Annotations.RamGetter(EnumRamVariables.USERPASSWORD)
    public HexString getUserPassword();

    @Annotations.RamSetter(EnumRamVariables.USERPASSWORD)
    public void setUserPassword(HexString value);

    @Annotations.RamGetter(EnumRamVariables.VIF)
    public HexString getVIF();

    @Annotations.RamSetter(EnumRamVariables.VIF)
    public void setVIF(HexString value);

    /**
     * VALUEA through VALUED are four independent constants with the same accessor shape. Nothing
     * here relates them to each other or to any other entry.
     */
    @Annotations.RamGetter(EnumRamVariables.VALUEA)
    public HexString getValueA();

    @Annotations.RamSetter(EnumRamVariables.VALUEA)
    public void setValueA(HexString value);

    @Annotations.RamGetter(EnumRamVariables.VALUEB)
    public HexString getValueB();

    @Annotations.RamSetter(EnumRamVariables.VALUEB)
    public void setValueB(HexString value);

    @Annotations.RamGetter(EnumRamVariables.VALUEC)
    public HexString getValueC();

    @Annotations.RamSetter(EnumRamVariables.VALUEC)
    public void setValueC(HexString value);

    @Annotations.RamGetter(EnumRamVariables.VALUED)
    public HexString getValueD();

    /**
     * To add a variable, declare its constant in EnumRamVariables, then add a getter and a setter
     * annotated with that same constant, placed in the getter-name order used above.
     */
    @Annotations.RamSetter(EnumRamVariables.VALUED)
    public void setValueD(HexString value);

}
