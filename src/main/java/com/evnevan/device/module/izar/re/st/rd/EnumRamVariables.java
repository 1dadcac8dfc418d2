/*
 * Names the device's RAM variables, pairing each constant with a fixed string id that getUniqueId
 * returns. The enum implements the same IEnumParameters interface as EnumParameters, so either
 * kind of constant can be passed where that interface is expected. RamGetter and RamSetter in
 * Annotations accept only these constants, and RamChange lists them in ramVariables. The only
 * state is one final id per constant, set once when the enum initializes.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

public enum EnumRamVariables implements IEnumParameters {
    /**
     * Ids keep their own spelling and case rather than following the constant names. For example,
     * USERPASS maps to "UserPAss" and ENCRYPTIONVERIFICATION to "encryptionVerification", so an id
     * cannot be rebuilt by lower-casing or title-casing a constant name.
     */
    USERPASS("UserPAss"),
    RFKEY("RFKey"),
    MANUFACTURER("Manufacturer"),
    GENERATION("Generation"),
    MEDIUM("Medium"),
    SERIAL("Serial"),
    IZARST("IZARST"),
    ALARMREQUESTRANDOMIZEGENREPETITIONPERIOD("AlarmRequestRandomizeGenRepetitionPeriod"),
    SENSORRESLIFETIMESEMESTERS("SensorResLifetimeSemesters"),
    SENSOR_ALARM("Sensor_Alarm"),
    SENSORDIVIDER("SensorDivider"),
    ENCRYPTIONVERIFICATION("encryptionVerification"),
    CURRENTTEMPERATUREVALUE("CurrentTemperatureValue"),
    MINTEMPERATUREVALUE("minTemperatureValue"),
    MAXTEMPERATUREVALUE("maxTemperatureValue"),
    MEANTEMPERATUREVALUE("meanTemperatureValue"),
    MINMAXMEANPERIOD("minMaxMeanPeriod"),
    NUMERATORPI("NumeratorPI"),
    DENOMINATORPI("DenominatorPI"),
    CONFIGDATE("ConfigDate"),
    CURRENTDATE("CurrentDate"),
    CURRENTTIMEMINUTES("CurrentTimeMinutes"),
    CURRENTTIMEHOURS("CurrentTimeHours"),
    REMAININGLIFETIMEDAYS("RemainingLifetimeDays"),
    STOCDELAY("STOCDELAY"),
    IRDARADIOBUFFER("IrDARadioBuffer"),
    PARAM_PILE("Param_Pile"),
    SENSORREADINGPERIOD("SensorReadingPeriod"),
    IC("Ic"),
    CO("Co"),
    /**
     * Unlike every other id here, this one contains spaces: the constant S_BATTERY_DATA maps to "S
     * Battery Data".
     */
    S_BATTERY_DATA("S Battery Data"),
    IV("Iv"),
    QS("Qs"),
    QN("Qn"),
    QL("Ql"),
    ENERGYCALCULATIONMETHOD("EnergyCalculationMethod"),
    SECONDS("Seconds"),
    DAYOFWEEK("DayOfWeek"),
    OPTIONS("Options"),
    PT_HISTO("Pt_HISTO"),
    DATE_FIRST_MANIP("Date_First_Manip"),
    DATE_LAST_MANIP("Date_Last_Manip"),
    T_MAINTIEN("T_Maintien"),
    MASK_ALA("Mask_Ala"),
    ALARMTIMERLEAK("AlarmTimerLeak"),
    ALARMTIMERBLOCKED("AlarmTimerBlocked"),
    ALARMTIMEROVERFLOW("AlarmTimerOverflow"),
    ALARMTIMERUNDERFLOW("AlarmTimerUnderflow"),
    ALARMTIMERBACKFLOW("AlarmTimerBackflow"),
    ALARMTIMERMAGNETICTAMPER("AlarmTimerMagneticTamper"),
    ALARMTIMERUNCLIP("AlarmTimerUnclip"),
    ALARMTIMERNOTUSED("AlarmTimerNotUsed"),
    TEMPMINC("TempMinC"),
    TEMPMAXC("TempMaxC"),
    SUMTEMP("SumTemp"),
    CPTTEMP("CptTemp"),
    CPTPER("CptPer"),
    TEMP_CONF("Temp_Conf"),
    CPT_DIVIS("Cpt_Divis"),
    MBUSCOUNTER("MbusCounter"),
    TEMPC("TempC"),
    MINS_FRAUDE("Mins_Fraude"),
    MINS_DECLIP("Mins_Declip"),
    SER_DATA("Ser_Data"),
    PT_BUFF("Pt_Buff"),
    NBR_TX("Nbr_Tx"),
    NBR_RX("Nbr_Rx"),
    SER_STATUS("Ser_Status"),
    SER_BUFF("Ser_Buff"),
    MEM_ALARME("Mem_Alarme"),
    SENDINGINTERVALCOUNTER("SendingIntervalCounter"),
    NEXDELAY("NexDelay"),
    NBINSTALL("NbInstall"),
    CPT_ALARME("Cpt_Alarme"),
    II("ii"),
    JJ("jj"),
    STACK("Stack"),
    NB_REC("nb_rec"),
    NB_EMIS("nb_emis"),
    FLAGTACHE("FlagTache"),
    INDIC("Indic"),
    OCT_EMIS("oct_emis"),
    PT_EMIS("pt_emis"),
    OCT_RECU("oct_recu"),
    TIM_OPTO("tim_opto"),
    TARSTART("TarStart"),
    CPT64HZ("Cpt64Hz"),
    MEMDCO("MemDco"),
    FLAGS("Flags"),
    SYNCSTATE("SyncState"),
    KEYTIMER("KeyTimer"),
    TICKS("Ticks"),
    MEMDIR("MemDir"),
    CPT_SPEED("Cpt_Speed"),
    NBRESETW("NbResetW"),
    NBRESET("NbReset"),
    SERIALNUMBER("SerialNumber"),
    MASTERPASSWORD("MasterPassword"),
    STROMVERBRAUCHIV("StromverbrauchIv"),
    LADUNGKURZTELEGRAMMQS("LadungKurztelegrammQs"),
    LADUNGKURZTELEGRAMMQN("LadungKurztelegrammQn"),
    LADUNGKURZTELEGRAMMQL("LadungKurztelegrammQl");

    /**
     * Final and assigned only by the constructor, so each constant's id stays fixed for the life
     * of the program.
     */
    private final String uniqueId;

    private EnumRamVariables(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Returns the id given at construction, e.g. SENSOR_ALARM yields "Sensor_Alarm" and IC yields
     * "Ic".
     */
    public String getUniqueId() {
        return uniqueId;
    }
}
