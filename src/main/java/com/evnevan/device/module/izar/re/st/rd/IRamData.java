/*
 * Declares read and write access to a device's RAM variables as raw hex values. Each variable has
 * one setter and one getter, and each is tagged with the EnumRamVariables constant it stands for.
 * Every value in either direction is a HexString, so no method here converts, scales or
 * range-checks data; callers supply and receive raw hex and do any decoding themselves. The
 * setters form one block and the getters a second block, listed in the same order, so a constant
 * holds the same position in both. The interface declares no state and no call order of its own;
 * where the values live is up to the implementation of IGenericRamData.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.evnevan.device.module.izar.re.st.rd.Annotations.RamGetter;
import com.evnevan.device.module.izar.re.st.rd.Annotations.RamSetter;

/**
 * Fixing the generic parameter to EnumRamVariables ties the inherited IGenericRamData contract to
 * this module's variable set, so every RamSetter and RamGetter constant below comes from that one
 * enum. There are 102 setters and 102 getters, and each constant appears once in each block, which
 * gives every listed variable exactly one write method and one read method.
 */
public interface IRamData extends IGenericRamData<EnumRamVariables>
{
	
	/**
	 * Setter block: each method takes the complete HexString for one variable. Nothing here states
	 * a length or format for any variable, so no width is enforced at this level. Adding a
	 * variable means adding its constant to EnumRamVariables and one method in each block, with
	 * the same constant in both annotations.
	 */
	@RamSetter (EnumRamVariables.ALARMREQUESTRANDOMIZEGENREPETITIONPERIOD)
	void setAlarmRequestRandomizeGenRepetitionPeriod (HexString   value);	
	/**
	 * The eight ALARMTIMER setters, from BACKFLOW to UNDERFLOW, share one naming pattern and
	 * differ only in the constant. A method paired with a neighbouring timer's constant would
	 * still compile but would address the wrong variable, so check the annotation whenever one of
	 * these is edited.
	 */
	@RamSetter (EnumRamVariables.ALARMTIMERBACKFLOW)
	void setAlarmTimerBackflow (HexString   value);	
	@RamSetter (EnumRamVariables.ALARMTIMERBLOCKED)
	void setAlarmTimerBlocked (HexString   value);	
	@RamSetter (EnumRamVariables.ALARMTIMERLEAK)
	void setAlarmTimerLeak (HexString   value);	
	@RamSetter (EnumRamVariables.ALARMTIMERMAGNETICTAMPER)
	void setAlarmTimerMagneticTamper (HexString   value);	
	@RamSetter (EnumRamVariables.ALARMTIMERNOTUSED)
	void setAlarmTimerNotUsed (HexString   value);	
	@RamSetter (EnumRamVariables.ALARMTIMEROVERFLOW)
	void setAlarmTimerOverflow (HexString   value);	
	@RamSetter (EnumRamVariables.ALARMTIMERUNCLIP)
	void setAlarmTimerUnclip (HexString   value);	
	@RamSetter (EnumRamVariables.ALARMTIMERUNDERFLOW)
	void setAlarmTimerUnderflow (HexString   value);	
	/**
	 * Method names copy the constant with underscores dropped and case changed, for example CO
	 * becomes setCo and CPT_ALARME becomes setCptAlarme. The variable is named by the annotation's
	 * constant; nothing in this interface links it to the method name.
	 */
	@RamSetter (EnumRamVariables.CO)
	void setCo (HexString   value);	
	@RamSetter (EnumRamVariables.CONFIGDATE)
	void setConfigDate (HexString   value);	
	@RamSetter (EnumRamVariables.CPT64HZ)
	void setCpt64Hz (HexString   value);	
	@RamSetter (EnumRamVariables.CPT_ALARME)
	void setCptAlarme (HexString   value);	
	@RamSetter (EnumRamVariables.CPT_DIVIS)
	void setCptDivis (HexString   value);	
	@RamSetter (EnumRamVariables.CPTPER)
	void setCptPer (HexString   value);	
	@RamSetter (EnumRamVariables.CPT_SPEED)
	void setCptSpeed (HexString   value);	
	@RamSetter (EnumRamVariables.CPTTEMP)
	void setCptTemp (HexString   value);	
	@RamSetter (EnumRamVariables.CURRENTDATE)
	void setCurrentDate (HexString   value);	
	@RamSetter (EnumRamVariables.CURRENTTEMPERATUREVALUE)
	void setCurrentTemperatureValue (HexString   value);	
	/**
	 * CURRENTTIMEHOURS and CURRENTTIMEMINUTES are separate variables, as are SECONDS, DAYOFWEEK
	 * and CURRENTDATE further on. Writing a full date and time therefore takes several setter
	 * calls, because this interface offers no single call that sets them together.
	 */
	@RamSetter (EnumRamVariables.CURRENTTIMEHOURS)
	void setCurrentTimeHours (HexString   value);	
	@RamSetter (EnumRamVariables.CURRENTTIMEMINUTES)
	void setCurrentTimeMinutes (HexString   value);	
	@RamSetter (EnumRamVariables.DATE_FIRST_MANIP)
	void setDateFirstManip (HexString   value);	
	@RamSetter (EnumRamVariables.DATE_LAST_MANIP)
	void setDateLastManip (HexString   value);	
	@RamSetter (EnumRamVariables.DAYOFWEEK)
	void setDayOfWeek (HexString   value);	
	/**
	 * DENOMINATORPI has a name-mate in NUMERATORPI, set further down. Each is written on its own,
	 * and this interface places no rule on either value, not even a non-zero one.
	 */
	@RamSetter (EnumRamVariables.DENOMINATORPI)
	void setDenominatorPI (HexString   value);	
	@RamSetter (EnumRamVariables.ENCRYPTIONVERIFICATION)
	void setEncryptionVerification (HexString   value);	
	@RamSetter (EnumRamVariables.ENERGYCALCULATIONMETHOD)
	void setEnergyCalculationMethod (HexString   value);	
	@RamSetter (EnumRamVariables.FLAGTACHE)
	void setFlagTache (HexString   value);	
	@RamSetter (EnumRamVariables.FLAGS)
	void setFlags (HexString   value);	
	@RamSetter (EnumRamVariables.GENERATION)
	void setGeneration (HexString   value);	
	/**
	 * setIZARST keeps the upper-case spelling of its constant, as setSTOCDELAY and setPtHISTO do
	 * later. These names break the camel-case pattern of their neighbours but bind through their
	 * annotations in the same way.
	 */
	@RamSetter (EnumRamVariables.IZARST)
	void setIZARST (HexString   value);	
	@RamSetter (EnumRamVariables.IC)
	void setIc (HexString   value);	
	@RamSetter (EnumRamVariables.II)
	void setIi (HexString   value);	
	@RamSetter (EnumRamVariables.INDIC)
	void setIndic (HexString   value);	
	@RamSetter (EnumRamVariables.IRDARADIOBUFFER)
	void setIrDARadioBuffer (HexString   value);	
	@RamSetter (EnumRamVariables.IV)
	void setIv (HexString   value);	
	@RamSetter (EnumRamVariables.JJ)
	void setJj (HexString   value);	
	@RamSetter (EnumRamVariables.KEYTIMER)
	void setKeyTimer (HexString   value);	
	/**
	 * The three LADUNGKURZTELEGRAMM setters end in QL, QN and QS, the same suffixes as the
	 * separate QL, QN and QS constants set further down. They are distinct constants, and each
	 * method is bound only to its own.
	 */
	@RamSetter (EnumRamVariables.LADUNGKURZTELEGRAMMQL)
	void setLadungKurztelegrammQl (HexString   value);	
	@RamSetter (EnumRamVariables.LADUNGKURZTELEGRAMMQN)
	void setLadungKurztelegrammQn (HexString   value);	
	@RamSetter (EnumRamVariables.LADUNGKURZTELEGRAMMQS)
	void setLadungKurztelegrammQs (HexString   value);	
	@RamSetter (EnumRamVariables.MANUFACTURER)
	void setManufacturer (HexString   value);	
	@RamSetter (EnumRamVariables.MASK_ALA)
	void setMaskAla (HexString   value);	
	@RamSetter (EnumRamVariables.MASTERPASSWORD)
	void setMasterPassword (HexString   value);	
	@RamSetter (EnumRamVariables.MAXTEMPERATUREVALUE)
	void setMaxTemperatureValue (HexString   value);	
	@RamSetter (EnumRamVariables.MBUSCOUNTER)
	void setMbusCounter (HexString   value);	
	@RamSetter (EnumRamVariables.MEANTEMPERATUREVALUE)
	void setMeanTemperatureValue (HexString   value);	
	@RamSetter (EnumRamVariables.MEDIUM)
	void setMedium (HexString   value);	
	@RamSetter (EnumRamVariables.MEM_ALARME)
	void setMemAlarme (HexString   value);	
	@RamSetter (EnumRamVariables.MEMDCO)
	void setMemDco (HexString   value);	
	@RamSetter (EnumRamVariables.MEMDIR)
	void setMemDir (HexString   value);	
	@RamSetter (EnumRamVariables.MINMAXMEANPERIOD)
	void setMinMaxMeanPeriod (HexString   value);	
	@RamSetter (EnumRamVariables.MINTEMPERATUREVALUE)
	void setMinTemperatureValue (HexString   value);	
	@RamSetter (EnumRamVariables.MINS_DECLIP)
	void setMinsDeclip (HexString   value);	
	@RamSetter (EnumRamVariables.MINS_FRAUDE)
	void setMinsFraude (HexString   value);	
	@RamSetter (EnumRamVariables.NB_EMIS)
	void setNbEmis (HexString   value);	
	/**
	 * NBINSTALL, NB_REC, NBRESET and NBRESETW differ only by underscores or a trailing letter. The
	 * annotation is what tells them apart, so copy-and-paste edits here need the constant checked,
	 * not just the method name.
	 */
	@RamSetter (EnumRamVariables.NBINSTALL)
	void setNbInstall (HexString   value);	
	@RamSetter (EnumRamVariables.NB_REC)
	void setNbRec (HexString   value);	
	@RamSetter (EnumRamVariables.NBRESET)
	void setNbReset (HexString   value);	
	@RamSetter (EnumRamVariables.NBRESETW)
	void setNbResetW (HexString   value);	
	@RamSetter (EnumRamVariables.NBR_RX)
	void setNbrRx (HexString   value);	
	@RamSetter (EnumRamVariables.NBR_TX)
	void setNbrTx (HexString   value);	
	@RamSetter (EnumRamVariables.NEXDELAY)
	void setNexDelay (HexString   value);	
	/**
	 * NUMERATORPI is the counterpart by name of DENOMINATORPI above. Like every setter here, it
	 * takes the value as given, with no check against the other variable.
	 */
	@RamSetter (EnumRamVariables.NUMERATORPI)
	void setNumeratorPI (HexString   value);	
	@RamSetter (EnumRamVariables.OCT_EMIS)
	void setOctEmis (HexString   value);	
	@RamSetter (EnumRamVariables.OCT_RECU)
	void setOctRecu (HexString   value);	
	@RamSetter (EnumRamVariables.OPTIONS)
	void setOptions (HexString   value);	
	@RamSetter (EnumRamVariables.PARAM_PILE)
	void setParamPile (HexString   value);	
	@RamSetter (EnumRamVariables.PT_BUFF)
	void setPtBuff (HexString   value);	
	@RamSetter (EnumRamVariables.PT_EMIS)
	void setPtEmis (HexString   value);	
	@RamSetter (EnumRamVariables.PT_HISTO)
	void setPtHISTO (HexString   value);	
	/**
	 * QL, QN and QS are standalone variables, separate from the LADUNGKURZTELEGRAMM ones above
	 * that share their suffixes.
	 */
	@RamSetter (EnumRamVariables.QL)
	void setQl (HexString   value);	
	@RamSetter (EnumRamVariables.QN)
	void setQn (HexString   value);	
	@RamSetter (EnumRamVariables.QS)
	void setQs (HexString   value);	
	@RamSetter (EnumRamVariables.RFKEY)
	void setRFKey (HexString   value);	
	@RamSetter (EnumRamVariables.REMAININGLIFETIMEDAYS)
	void setRemainingLifetimeDays (HexString   value);	
	@RamSetter (EnumRamVariables.S_BATTERY_DATA)
	void setSBatteryData (HexString   value);	
	/**
	 * STOCDELAY comes before SECONDS, so the blocks are not strictly alphabetical. Locate a method
	 * by its constant rather than by expected position.
	 */
	@RamSetter (EnumRamVariables.STOCDELAY)
	void setSTOCDELAY (HexString   value);	
	@RamSetter (EnumRamVariables.SECONDS)
	void setSeconds (HexString   value);	
	@RamSetter (EnumRamVariables.SENDINGINTERVALCOUNTER)
	void setSendingIntervalCounter (HexString   value);	
	@RamSetter (EnumRamVariables.SENSOR_ALARM)
	void setSensorAlarm (HexString   value);	
	@RamSetter (EnumRamVariables.SENSORDIVIDER)
	void setSensorDivider (HexString   value);	
	@RamSetter (EnumRamVariables.SENSORREADINGPERIOD)
	void setSensorReadingPeriod (HexString   value);	
	@RamSetter (EnumRamVariables.SENSORRESLIFETIMESEMESTERS)
	void setSensorResLifetimeSemesters (HexString   value);	
	@RamSetter (EnumRamVariables.SER_BUFF)
	void setSerBuff (HexString   value);	
	@RamSetter (EnumRamVariables.SER_DATA)
	void setSerData (HexString   value);	
	@RamSetter (EnumRamVariables.SER_STATUS)
	void setSerStatus (HexString   value);	
	/**
	 * SERIAL and SERIALNUMBER are two distinct constants, each with its own setter. Which one a
	 * caller needs is decided by the constant, not by the similar method names.
	 */
	@RamSetter (EnumRamVariables.SERIAL)
	void setSerial (HexString   value);	
	@RamSetter (EnumRamVariables.SERIALNUMBER)
	void setSerialNumber (HexString   value);	
	@RamSetter (EnumRamVariables.STACK)
	void setStack (HexString   value);	
	@RamSetter (EnumRamVariables.STROMVERBRAUCHIV)
	void setStromverbrauchIv (HexString   value);	
	@RamSetter (EnumRamVariables.SUMTEMP)
	void setSumTemp (HexString   value);	
	@RamSetter (EnumRamVariables.SYNCSTATE)
	void setSyncState (HexString   value);	
	@RamSetter (EnumRamVariables.T_MAINTIEN)
	void setTMaintien (HexString   value);	
	@RamSetter (EnumRamVariables.TARSTART)
	void setTarStart (HexString   value);	
	@RamSetter (EnumRamVariables.TEMPC)
	void setTempC (HexString   value);	
	@RamSetter (EnumRamVariables.TEMP_CONF)
	void setTempConf (HexString   value);	
	@RamSetter (EnumRamVariables.TEMPMAXC)
	void setTempMaxC (HexString   value);	
	@RamSetter (EnumRamVariables.TEMPMINC)
	void setTempMinC (HexString   value);	
	@RamSetter (EnumRamVariables.TICKS)
	void setTicks (HexString   value);	
	@RamSetter (EnumRamVariables.TIM_OPTO)
	void setTimOpto (HexString   value);	
	/**
	 * setUserPAss is the last setter and keeps its mixed-case spelling. The getter block that
	 * follows repeats the same constants in the same order, ending with getUserPAss.
	 */
	@RamSetter (EnumRamVariables.USERPASS)
	void setUserPAss (HexString   value);	
	
	/**
	 * Getter block: each method takes no argument and returns the HexString for its constant. The
	 * interface does not say what a variable that was never set yields, so callers should not
	 * count on null, an empty HexString or any other particular result.
	 */
	@RamGetter (EnumRamVariables.ALARMREQUESTRANDOMIZEGENREPETITIONPERIOD)
	HexString getAlarmRequestRandomizeGenRepetitionPeriod ();	
	/**
	 * The alarm timer getters mirror the eight setters above one for one, with the same constants
	 * in the same order. A value written through a setter and read back here passes through the
	 * implementation, not through any logic in this interface.
	 */
	@RamGetter (EnumRamVariables.ALARMTIMERBACKFLOW)
	HexString getAlarmTimerBackflow ();	
	@RamGetter (EnumRamVariables.ALARMTIMERBLOCKED)
	HexString getAlarmTimerBlocked ();	
	@RamGetter (EnumRamVariables.ALARMTIMERLEAK)
	HexString getAlarmTimerLeak ();	
	@RamGetter (EnumRamVariables.ALARMTIMERMAGNETICTAMPER)
	HexString getAlarmTimerMagneticTamper ();	
	@RamGetter (EnumRamVariables.ALARMTIMERNOTUSED)
	HexString getAlarmTimerNotUsed ();	
	@RamGetter (EnumRamVariables.ALARMTIMEROVERFLOW)
	HexString getAlarmTimerOverflow ();	
	@RamGetter (EnumRamVariables.ALARMTIMERUNCLIP)
	HexString getAlarmTimerUnclip ();	
	@RamGetter (EnumRamVariables.ALARMTIMERUNDERFLOW)
	HexString getAlarmTimerUnderflow ();	
	@RamGetter (EnumRamVariables.CO)
	HexString getCo ();	
	@RamGetter (EnumRamVariables.CONFIGDATE)
	HexString getConfigDate ();	
	@RamGetter (EnumRamVariables.CPT64HZ)
	HexString getCpt64Hz ();	
	@RamGetter (EnumRamVariables.CPT_ALARME)
	HexString getCptAlarme ();	
	@RamGetter (EnumRamVariables.CPT_DIVIS)
	HexString getCptDivis ();	
	@RamGetter (EnumRamVariables.CPTPER)
	HexString getCptPer ();	
	@RamGetter (EnumRamVariables.CPT_SPEED)
	HexString getCptSpeed ();	
	@RamGetter (EnumRamVariables.CPTTEMP)
	HexString getCptTemp ();	
	@RamGetter (EnumRamVariables.CURRENTDATE)
	HexString getCurrentDate ();	
	/**
	 * CURRENTTEMPERATUREVALUE, MINTEMPERATUREVALUE, MAXTEMPERATUREVALUE and MEANTEMPERATUREVALUE
	 * come back as raw HexString, as do TEMPC, TEMPMINC and TEMPMAXC. Any numeric decoding, and
	 * any check that a minimum does not exceed a maximum, is left to the caller.
	 */
	@RamGetter (EnumRamVariables.CURRENTTEMPERATUREVALUE)
	HexString getCurrentTemperatureValue ();	
	@RamGetter (EnumRamVariables.CURRENTTIMEHOURS)
	HexString getCurrentTimeHours ();	
	@RamGetter (EnumRamVariables.CURRENTTIMEMINUTES)
	HexString getCurrentTimeMinutes ();	
	@RamGetter (EnumRamVariables.DATE_FIRST_MANIP)
	HexString getDateFirstManip ();	
	@RamGetter (EnumRamVariables.DATE_LAST_MANIP)
	HexString getDateLastManip ();	
	@RamGetter (EnumRamVariables.DAYOFWEEK)
	HexString getDayOfWeek ();	
	@RamGetter (EnumRamVariables.DENOMINATORPI)
	HexString getDenominatorPI ();	
	@RamGetter (EnumRamVariables.ENCRYPTIONVERIFICATION)
	HexString getEncryptionVerification ();	
	@RamGetter (EnumRamVariables.ENERGYCALCULATIONMETHOD)
	HexString getEnergyCalculationMethod ();	
	@RamGetter (EnumRamVariables.FLAGTACHE)
	HexString getFlagTache ();	
	@RamGetter (EnumRamVariables.FLAGS)
	HexString getFlags ();	
	@RamGetter (EnumRamVariables.GENERATION)
	HexString getGeneration ();	
	/**
	 * getIZARST reads the same constant that setIZARST writes. Both keep the upper-case spelling,
	 * so searches by camel-case name will miss them.
	 */
	@RamGetter (EnumRamVariables.IZARST)
	HexString getIZARST ();	
	@RamGetter (EnumRamVariables.IC)
	HexString getIc ();	
	@RamGetter (EnumRamVariables.II)
	HexString getIi ();	
	@RamGetter (EnumRamVariables.INDIC)
	HexString getIndic ();	
	@RamGetter (EnumRamVariables.IRDARADIOBUFFER)
	HexString getIrDARadioBuffer ();	
	@RamGetter (EnumRamVariables.IV)
	HexString getIv ();	
	@RamGetter (EnumRamVariables.JJ)
	HexString getJj ();	
	@RamGetter (EnumRamVariables.KEYTIMER)
	HexString getKeyTimer ();	
	@RamGetter (EnumRamVariables.LADUNGKURZTELEGRAMMQL)
	HexString getLadungKurztelegrammQl ();	
	@RamGetter (EnumRamVariables.LADUNGKURZTELEGRAMMQN)
	HexString getLadungKurztelegrammQn ();	
	@RamGetter (EnumRamVariables.LADUNGKURZTELEGRAMMQS)
	HexString getLadungKurztelegrammQs ();	
	@RamGetter (EnumRamVariables.MANUFACTURER)
	HexString getManufacturer ();	
	@RamGetter (EnumRamVariables.MASK_ALA)
	HexString getMaskAla ();	
	@RamGetter (EnumRamVariables.MASTERPASSWORD)
	HexString getMasterPassword ();	
	@RamGetter (EnumRamVariables.MAXTEMPERATUREVALUE)
	HexString getMaxTemperatureValue ();	
	@RamGetter (EnumRamVariables.MBUSCOUNTER)
	HexString getMbusCounter ();	
	@RamGetter (EnumRamVariables.MEANTEMPERATUREVALUE)
	HexString getMeanTemperatureValue ();	
	@RamGetter (EnumRamVariables.MEDIUM)
	HexString getMedium ();	
	@RamGetter (EnumRamVariables.MEM_ALARME)
	HexString getMemAlarme ();	
	@RamGetter (EnumRamVariables.MEMDCO)
	HexString getMemDco ();	
	@RamGetter (EnumRamVariables.MEMDIR)
	HexString getMemDir ();	
	@RamGetter (EnumRamVariables.MINMAXMEANPERIOD)
	HexString getMinMaxMeanPeriod ();	
	@RamGetter (EnumRamVariables.MINTEMPERATUREVALUE)
	HexString getMinTemperatureValue ();	
	@RamGetter (EnumRamVariables.MINS_DECLIP)
	HexString getMinsDeclip ();	
	@RamGetter (EnumRamVariables.MINS_FRAUDE)
	HexString getMinsFraude ();	
	/**
	 * NB_EMIS, NB_REC, NBR_RX, NBR_TX, OCT_EMIS and OCT_RECU are all read as plain HexString. Byte
	 * order, numeric width and wrap-around must be handled by whoever interprets them.
	 */
	@RamGetter (EnumRamVariables.NB_EMIS)
	HexString getNbEmis ();	
	@RamGetter (EnumRamVariables.NBINSTALL)
	HexString getNbInstall ();	
	@RamGetter (EnumRamVariables.NB_REC)
	HexString getNbRec ();	
	@RamGetter (EnumRamVariables.NBRESET)
	HexString getNbReset ();	
	@RamGetter (EnumRamVariables.NBRESETW)
	HexString getNbResetW ();	
	@RamGetter (EnumRamVariables.NBR_RX)
	HexString getNbrRx ();	
	@RamGetter (EnumRamVariables.NBR_TX)
	HexString getNbrTx ();	
	@RamGetter (EnumRamVariables.NEXDELAY)
	HexString getNexDelay ();	
	@RamGetter (EnumRamVariables.NUMERATORPI)
	HexString getNumeratorPI ();	
	@RamGetter (EnumRamVariables.OCT_EMIS)
	HexString getOctEmis ();	
	@RamGetter (EnumRamVariables.OCT_RECU)
	HexString getOctRecu ();	
	@RamGetter (EnumRamVariables.OPTIONS)
	HexString getOptions ();	
	@RamGetter (EnumRamVariables.PARAM_PILE)
	HexString getParamPile ();	
	@RamGetter (EnumRamVariables.PT_BUFF)
	HexString getPtBuff ();	
	@RamGetter (EnumRamVariables.PT_EMIS)
	HexString getPtEmis ();	
	@RamGetter (EnumRamVariables.PT_HISTO)
	HexString getPtHISTO ();	
	/**
	 * getQl, getQn and getQs read the standalone QL, QN and QS variables, not the
	 * LADUNGKURZTELEGRAMM ones read earlier.
	 */
	@RamGetter (EnumRamVariables.QL)
	HexString getQl ();	
	@RamGetter (EnumRamVariables.QN)
	HexString getQn ();	
	@RamGetter (EnumRamVariables.QS)
	HexString getQs ();	
	@RamGetter (EnumRamVariables.RFKEY)
	HexString getRFKey ();	
	@RamGetter (EnumRamVariables.REMAININGLIFETIMEDAYS)
	HexString getRemainingLifetimeDays ();	
	@RamGetter (EnumRamVariables.S_BATTERY_DATA)
	HexString getSBatteryData ();	
	/**
	 * getSTOCDELAY sits before getSeconds, in the same place as its setter. Both blocks keep this
	 * order, so the setter and getter for one constant stay at matching positions.
	 */
	@RamGetter (EnumRamVariables.STOCDELAY)
	HexString getSTOCDELAY ();	
	@RamGetter (EnumRamVariables.SECONDS)
	HexString getSeconds ();	
	@RamGetter (EnumRamVariables.SENDINGINTERVALCOUNTER)
	HexString getSendingIntervalCounter ();	
	@RamGetter (EnumRamVariables.SENSOR_ALARM)
	HexString getSensorAlarm ();	
	@RamGetter (EnumRamVariables.SENSORDIVIDER)
	HexString getSensorDivider ();	
	@RamGetter (EnumRamVariables.SENSORREADINGPERIOD)
	HexString getSensorReadingPeriod ();	
	@RamGetter (EnumRamVariables.SENSORRESLIFETIMESEMESTERS)
	HexString getSensorResLifetimeSemesters ();	
	@RamGetter (EnumRamVariables.SER_BUFF)
	HexString getSerBuff ();	
	@RamGetter (EnumRamVariables.SER_DATA)
	HexString getSerData ();	
	@RamGetter (EnumRamVariables.SER_STATUS)
	HexString getSerStatus ();	
	/**
	 * getSerial and getSerialNumber read two different constants. Pick the one whose annotation
	 * matches the variable wanted.
	 */
	@RamGetter (EnumRamVariables.SERIAL)
	HexString getSerial ();	
	@RamGetter (EnumRamVariables.SERIALNUMBER)
	HexString getSerialNumber ();	
	@RamGetter (EnumRamVariables.STACK)
	HexString getStack ();	
	@RamGetter (EnumRamVariables.STROMVERBRAUCHIV)
	HexString getStromverbrauchIv ();	
	@RamGetter (EnumRamVariables.SUMTEMP)
	HexString getSumTemp ();	
	@RamGetter (EnumRamVariables.SYNCSTATE)
	HexString getSyncState ();	
	@RamGetter (EnumRamVariables.T_MAINTIEN)
	HexString getTMaintien ();	
	@RamGetter (EnumRamVariables.TARSTART)
	HexString getTarStart ();	
	@RamGetter (EnumRamVariables.TEMPC)
	HexString getTempC ();	
	@RamGetter (EnumRamVariables.TEMP_CONF)
	HexString getTempConf ();	
	@RamGetter (EnumRamVariables.TEMPMAXC)
	HexString getTempMaxC ();	
	@RamGetter (EnumRamVariables.TEMPMINC)
	HexString getTempMinC ();	
	@RamGetter (EnumRamVariables.TICKS)
	HexString getTicks ();	
	@RamGetter (EnumRamVariables.TIM_OPTO)
	HexString getTimOpto ();	
	/**
	 * getUserPAss closes the getter block. Its constant, USERPASS, is also the last one in the
	 * setter block, so the two blocks cover the same 102 constants.
	 */
	@RamGetter (EnumRamVariables.USERPASS)
	HexString getUserPAss ();	
}
