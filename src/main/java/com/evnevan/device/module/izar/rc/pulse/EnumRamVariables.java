/*
 * Names the RAM variables of the RC pulse module and gives each one the identifier string that
 * getUniqueId returns. The constants act as keys into the generic RAM data and as values of the
 * RamGetter, RamSetter and RamChange annotations. Eight of them are passed to the calculator built
 * at model load.
 */
package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

public enum EnumRamVariables implements IEnumParameters {
    /**
     * Except for DATALOGGING_PERIOD, each identifier equals its constant name when case is
     * ignored; for example, CIFIELD gives CIField.
     */
    USERPASSWORD("UserPassword"),
    RFKEY("RFKey"),
    /**
     * METERMANUFACTURER and METERMEDIUM are the last two RAM variables passed to the calculator at
     * model load, in that order.
     */
    METERMANUFACTURER("MeterManufacturer"),
    METERGENERATION("MeterGeneration"),
    METERMEDIUM("MeterMedium"),
    METERSERIALNR("MeterSerialNr"),
    CIFIELD("CIField"),
    ALARMREQUESTRANDOMIZEREPETITION("AlarmRequestRandomizeRepetition"),
    ALRESLIFETIME("AlResLifeTime"),
    ALARM("Alarm"),
    /**
     * VIF is the first RAM variable passed to the calculator at model load.
     */
    VIF("VIF"),
    ENCRYPTIONVERIFICATION("EncryptionVerification"),
    VALUEA("ValueA"),
    VALUEB("ValueB"),
    VALUEC("ValueC"),
    VALUED("ValueD"),
    /**
     * NUMERATORPI and DENOMINATORPI come right after VIF in the calculator's argument list.
     */
    NUMERATORPI("NumeratorPI"),
    DENOMINATORPI("DenominatorPI"),
    CONFIGDATE("ConfigDate"),
    CURRENTDATE("CurrentDate"),
    CURRENTTIMEMINUTES("CurrentTimeMinutes"),
    CURRENTTIMEHOURS("CurrentTimeHours"),
    REMAININGLIFETIME("RemainingLifetime"),
    RANDOMTABLE("RandomTable"),
    RADIOOPTOBUFFER("RadioOptoBuffer"),
    SENSORREADRATE("SensorReadRate"),
    AVGSENSORCONSUMPTION("AvgSensorConsumption"),
    INITCELLCAPACITY("InitCellCapacity"),
    INTENSITYCORRECTIONFACTOR("IntensityCorrectionFactor"),
    CONSUMPTIONOEMSTANDBY("ConsumptionOEMStandby"),
    CONSUMPTIONOEMSHORT("ConsumptionOEMShort"),
    CONSUMPTIONOEMNORMAL("ConsumptionOEMNormal"),
    CONSUMPTIONOEMLONG("ConsumptionOEMLong"),
    SECONDS("Seconds"),
    DAYOFWEEK("DayOfWeek"),
    OPTIONS("Options"),
    OPTIONSHISTORY("OptionsHistory"),
    PTHISTO("PtHisto"),
    DATEFIRSTMANIP("DateFirstManip"),
    DATELASTMANIP("DateLastManip"),
    ALARMHOLDTIME("AlarmHoldTime"),
    GLOBALALARMMASK("GlobalAlarmMask"),
    ALARMTIMERLEAK("AlarmTimerLeak"),
    ALARMTIMERBLOCKED("AlarmTimerBlocked"),
    ALARMTIMEROVERFLOW("AlarmTimerOverflow"),
    ALARMTIMERUNDERFLOW("AlarmTimerUnderflow"),
    ALARMTIMERBACKFLOW("AlarmTimerBackflow"),
    ALARMTIMERMAGNETICTAMPER("AlarmTimerMagneticTamper"),
    ALARMTIMERUNCLIP("AlarmTimerUnclip"),
    ALARMTIMERNOTUSED("AlarmTimerNotUsed"),
    LEAKRATE("LeakRate"),
    LEAKDURATION("LeakDuration"),
    LEAKRATETIMERS("LeakRateTimers"),
    LEAKDURATIONTIMER("LeakDurationTimer"),
    BLOCKEDDURATION("BlockedDuration"),
    BLOCKEDDURATIONCOUNTER("BlockedDurationCounter"),
    /**
     * The calculator also receives OVERFLOWRATE, UNDERFLOWRATE and BACKFLOW, but there the order
     * is BACKFLOW, OVERFLOWRATE, UNDERFLOWRATE, not the order declared here.
     */
    OVERFLOWRATE("OverflowRate"),
    OVERFLOWDURATION("OverflowDuration"),
    OVERFLOWDURATIONCOUNTEROVERFLOW("OverflowDurationCounterOverflow"),
    UNDERFLOWRATE("UnderflowRate"),
    UNDERFLOWDURATION("UnderflowDuration"),
    UNDERFLOWDURATIONCOUNTER("UnderflowDurationCounter"),
    UNDERFLOWPULSESCOUNTER("UnderflowPulsesCounter"),
    BACKFLOW("Backflow"),
    BACKFLOWCOUNT("BackflowCount"),
    MAGNETICCOUTER("MagneticCouter"),
    UNCLIPCOUNTER("UnclipCounter"),
    SENSORIVALUE("SensorIValue"),
    SENSORIOFFSET("SensorIOffset"),
    SENSORQVALUE("SensorQValue"),
    SENSORQOFFSET("SensorQOffset"),
    SENSORFVALUE("SensorFValue"),
    SENSORIMIN("SensorIMin"),
    SENSORIMAX("SensorIMax"),
    SENSORQMIN("SensorQMin"),
    SENSORQMAX("SensorQMax"),
    SENSORIAMPLITUDE("SensorIAmplitude"),
    SENSORQAMPLITUDE("SensorQAmplitude"),
    SENSORCOUNTER("SensorCounter"),
    SENSORSTATE("SensorState"),
    MAINDATA("MainData"),
    STACK("Stack"),
    BOOTLOADER("Bootloader"),
    FABRICATIONNUMBER("FabricationNumber"),
    MASTERPASSWORD("MasterPassword"),
    /**
     * These four repeat the CONSUMPTIONOEM constants above with Flash added to each identifier,
     * and they are separate keys.
     */
    CONSUMPTIONOEMSTANDBYFLASH("ConsumptionOEMStandbyFlash"),
    CONSUMPTIONOEMSHORTFLASH("ConsumptionOEMShortFlash"),
    CONSUMPTIONOEMNORMALFLASH("ConsumptionOEMNormalFlash"),
    CONSUMPTIONOEMLONGFLASH("ConsumptionOEMLongFlash"),
    SLOWACQRATE("SlowAcqRate"),
    FASTRATEDURATION("FastRateDuration"),
    MAGNETICTAMPERACQRATE("MagneticTamperAcqRate"),
    HYSTERESIS("Hysteresis"),
    MAGNETICTAMPERLEVEL("MagneticTamperLevel"),
    OFFSETI("OffsetI"),
    OFFSETQ("OffsetQ"),
    OFFSETF("OffsetF"),
    /**
     * Unlike every other identifier here, this one contains a space. It also differs from the
     * DATALOGGING_PERIOD parameter's DATALOGGER.DATALOGGING_PERIOD, so the two constants name
     * separate entries.
     */
    DATALOGGING_PERIOD("Datalogging period");

    /**
     * It is fixed at construction, and getUniqueId returns it unchanged.
     */
    private final String uniqueId;

    private EnumRamVariables(final String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public final String getUniqueId() {
        return this.uniqueId;
    }
}
