/*
 * Reads and writes the entries shown in display loop 1 of a device's RAM, presenting them as a
 * multi-selection parameter of data records. getValue first works out USA mode, then decodes the
 * loop through a DisptabManager built from the disptab and seven looptabs variables. Any entry
 * found in RAM is merged into a cached list of possible values, which is built from the meter
 * configuration. Each entry becomes its data record or its alternative record, depending on
 * isLegalSumVolume. setRawValue maps records back the same way, writes the loop tables and
 * disptab, and then runs clearDisplayValues. validateValue checks a candidate selection against
 * fixed content rules.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IMultiSelectionParameterValue;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Abstracts handling of display loop contents for different hydrus types.
 */
public abstract class AbstractContextDisplayLoopContents<E extends IEnumParameters> {

    /**
     * Only loop 1 is decoded and set through DisptabManager; setRawValue writes loop tables 3 to 7
     * with fixed bytes instead.
     */
    private static final int LOOP_ID = 1;

    /**
     * RAM keys for the display table and the seven loop tables; together they are the input to
     * every DisptabManager built here.
     */
    private final E disptabVariable;
    private final E looptabs1Variable;
    private final E looptabs2Variable;
    private final E looptabs3Variable;
    private final E looptabs4Variable;
    private final E looptabs5Variable;
    private final E looptabs6Variable;
    private final E looptabs7Variable;
    /**
     * RAM keys that clearDisplayValues sets to an inverted value and then back to their original
     * value.
     */
    private final E noloop2Variable;
    private final E noloop3Variable;
    private final E noloop4Variable;
    private final E noloop5Variable;
    /**
     * A negative type B value of this variable adds the reverse-volume entries to the possible
     * values.
     */
    private final E bcritlimVariable;
    /**
     * Its type C value is ANDed with the four placement masks to decide whether the UHF status and
     * pulse output entries are offered.
     */
    private final E metertypeVariable;

    /**
     * Null until the first call of getPossibleValuesRaw, then reused; mergePossibleValues can
     * append to it later, so it only grows.
     */
    private List<DisplayContentsEnumeration> possiblevalues;

    /**
     * Null until getValue resolves it from the variant; getPossibleValuesRaw treats null as not
     * USA.
     */
    private Boolean usaMode;

    /**
     * May be null; isLegalSumVolume then returns true, so the primary data records are used.
     */
    private final E volslegalvVariable;

    /**
     * Example: with mask 0x04 and a metertype type C value of 0x06, the AND gives 0x04, which is
     * greater than 0, so the matching entry is offered.
     */
    private final int placementRadio434Mask;

    private final int placementRadio868Mask;

    private final int placementPluseOut1Mask;

    private final int placementPulseout2Mask;

    public AbstractContextDisplayLoopContents(final E dispTabVariable, final E looptabs1Variable,
        final E looptabs2Variable, final E looptabs3Variable, final E looptabs4Variable, final E looptabs5Variable,
        final E looptabs6Variable, final E looptabs7Variable, final E noloop2Variable, final E noloop3Variable,
        final E noloop4Variable, final E noloop5Variable, final E bcritlimVariable, final E metertypeVariable,
        final E volslegalvVariable, final int placementRadio434Mask, final int placementRadio868Mask,
        final int placementPluseOut1Mask, final int placementPulseout2Mask) {
        super();

        disptabVariable = dispTabVariable;
        this.looptabs1Variable = looptabs1Variable;
        this.looptabs2Variable = looptabs2Variable;
        this.looptabs3Variable = looptabs3Variable;
        this.looptabs4Variable = looptabs4Variable;
        this.looptabs5Variable = looptabs5Variable;
        this.looptabs6Variable = looptabs6Variable;
        this.looptabs7Variable = looptabs7Variable;
        this.noloop2Variable = noloop2Variable;
        this.noloop3Variable = noloop3Variable;
        this.noloop4Variable = noloop4Variable;
        this.noloop5Variable = noloop5Variable;
        this.bcritlimVariable = bcritlimVariable;
        this.metertypeVariable = metertypeVariable;
        this.volslegalvVariable = volslegalvVariable;

        this.placementRadio434Mask = placementRadio434Mask;
        this.placementRadio868Mask = placementRadio868Mask;
        this.placementPluseOut1Mask = placementPluseOut1Mask;
        this.placementPulseout2Mask = placementPulseout2Mask;

    }

    /**
     * Writes temporary values to the loop, noloop and disptab variables and then restores the current ones.
     */
    private void clearDisplayValues() {

        // The current values are saved first, because the writes below overwrite them before they
        // are restored.
        final HexString looptabs1Value = getRamData().getRamVariableValue(looptabs1Variable);
        final HexString looptabs2Value = getRamData().getRamVariableValue(looptabs2Variable);
        final HexString looptabs3Value = getRamData().getRamVariableValue(looptabs3Variable);
        final HexString looptabs4Value = getRamData().getRamVariableValue(looptabs4Variable);
        final HexString looptabs5Value = getRamData().getRamVariableValue(looptabs5Variable);
        final HexString looptabs6Value = getRamData().getRamVariableValue(looptabs6Variable);
        final HexString looptabs7Value = getRamData().getRamVariableValue(looptabs7Variable);

        final HexString noloop2Value = getRamData().getRamVariableValue(noloop2Variable);
        final HexString noloop3Value = getRamData().getRamVariableValue(noloop3Variable);
        final HexString noloop4Value = getRamData().getRamVariableValue(noloop4Variable);
        final HexString noloop5Value = getRamData().getRamVariableValue(noloop5Variable);

        final HexString disptabValue = getRamData().getRamVariableValue(disptabVariable);

        // Each loop table briefly holds the single byte 0xFF and is then set back to its saved
        // value.
        getRamData().setRamVariableValue(looptabs1Variable,new HexString(new byte[]{ (byte)0xFF }));
        getRamData().setRamVariableValue(looptabs2Variable,new HexString(new byte[]{ (byte)0xFF }));
        getRamData().setRamVariableValue(looptabs3Variable,new HexString(new byte[]{ (byte)0xFF }));
        getRamData().setRamVariableValue(looptabs4Variable,new HexString(new byte[]{ (byte)0xFF }));
        getRamData().setRamVariableValue(looptabs5Variable,new HexString(new byte[]{ (byte)0xFF }));
        getRamData().setRamVariableValue(looptabs6Variable,new HexString(new byte[]{ (byte)0xFF }));
        getRamData().setRamVariableValue(looptabs7Variable,new HexString(new byte[]{ (byte)0xFF }));

        getRamData().setRamVariableValue(looptabs1Variable,looptabs1Value);
        getRamData().setRamVariableValue(looptabs2Variable,looptabs2Value);
        getRamData().setRamVariableValue(looptabs3Variable,looptabs3Value);
        getRamData().setRamVariableValue(looptabs4Variable,looptabs4Value);
        getRamData().setRamVariableValue(looptabs5Variable,looptabs5Value);
        getRamData().setRamVariableValue(looptabs6Variable,looptabs6Value);
        getRamData().setRamVariableValue(looptabs7Variable,looptabs7Value);

        // Each noloop variable is set to the inverted form of its saved value and then set back to
        // that value.
        getRamData().setRamVariableValue(noloop2Variable,HexString.getInverted(noloop2Value));
        getRamData().setRamVariableValue(noloop3Variable,HexString.getInverted(noloop3Value));
        getRamData().setRamVariableValue(noloop4Variable,HexString.getInverted(noloop4Value));
        getRamData().setRamVariableValue(noloop5Variable,HexString.getInverted(noloop5Value));

        getRamData().setRamVariableValue(noloop2Variable,noloop2Value);
        getRamData().setRamVariableValue(noloop3Variable,noloop3Value);
        getRamData().setRamVariableValue(noloop4Variable,noloop4Value);
        getRamData().setRamVariableValue(noloop5Variable,noloop5Value);

        // The display table is set to 30 zero bytes and then to its saved value, so on exit every
        // variable holds what it held on entry.
        getRamData().setRamVariableValue(disptabVariable,new HexString(new byte[30]));
        getRamData().setRamVariableValue(disptabVariable,disptabValue);
    }

    /**
     * Maps loop contents to data records depending on the volume sum state
     *
     * @return data records
     */
    private List<SelectableDataRecord> getPossibleValues(final List<DisplayContentsEnumeration> values) {
        // The result has the same length and order as values. Example: VOLUME_TOTAL with an
        // alternative record and isLegalSumVolume false gives the alternative record.
        final ArrayList<SelectableDataRecord> possibleValues = new ArrayList<SelectableDataRecord>(values.size());
        // Read once, so every entry in this call follows the same sum mode.
        final boolean isSplitSumMode = isLegalSumVolume();
        for (final DisplayContentsEnumeration value : values) {
            if (isSplitSumMode || value.getAlternativeDataRecord() == null) {
                possibleValues.add(value.getDataRecord());
            } else {
                possibleValues.add(value.getAlternativeDataRecord());
            }
        }
        return possibleValues;
    }

    /**
     * Builds the possible values once depending on the meter configuration
     *
     * @return raw values
     */
    private List<DisplayContentsEnumeration> getPossibleValuesRaw() {

        // The list is built only on the first call, so later changes to usaMode or the meter type
        // bits do not change it.
        if (possiblevalues == null) {
            possiblevalues = new ArrayList<DisplayContentsEnumeration>(10);

            possiblevalues.add(DisplayContentsEnumeration.VOLUME_TOTAL);

            // This same test also controls ACCD_DATE_VOLUME_REVERSE further down.
            if (getRamData().getRamVariableValue(bcritlimVariable).getTypeB(false).intValue() < 0) {
                possiblevalues.add(DisplayContentsEnumeration.VOLUME_REVERSE);
            }

            possiblevalues.add(DisplayContentsEnumeration.VOLUME_FORWARD);
            possiblevalues.add(DisplayContentsEnumeration.FLOW_RATE);
            possiblevalues.add(DisplayContentsEnumeration.TEMPERATURE_CELCIUS);
            possiblevalues.add(DisplayContentsEnumeration.TEMPERATURE_FAHRENHEIT);
            possiblevalues.add(DisplayContentsEnumeration.ONTIME);
            possiblevalues.add(DisplayContentsEnumeration.ERRORS);
            possiblevalues.add(DisplayContentsEnumeration.ERRORS_AT_ERROR);
            possiblevalues.add(DisplayContentsEnumeration.DISPLAY_TEST);
            possiblevalues.add(DisplayContentsEnumeration.CURRENT_DATE);
            possiblevalues.add(DisplayContentsEnumeration.SECONDARY_ADDRESS);
            possiblevalues.add(DisplayContentsEnumeration.PRIMARY_ADDRESS);
            possiblevalues.add(DisplayContentsEnumeration.SOFTWARE_VERSION);

            // The UHF status entry is added when either radio mask matches the meter type.
            if ((getRamData().getRamVariableValue(metertypeVariable).getTypeC(false).intValue()
                & placementRadio434Mask) > 0
                || (getRamData().getRamVariableValue(metertypeVariable).getTypeC(false).intValue()
                    & placementRadio868Mask) > 0) {
                possiblevalues.add(DisplayContentsEnumeration.UHF_STATUS);
            }
            // not shown in USA mode
            if (usaMode == null || !usaMode.booleanValue()) {
                // Entries are appended in display order, so BATTERY_CHANGE_DATE comes before the
                // accumulated-date entries when it is present.
                possiblevalues.add(DisplayContentsEnumeration.BATTERY_CHANGE_DATE);
            }
            possiblevalues.add(DisplayContentsEnumeration.ACCD_DATE_VOLUME_TOTAL);

            if (getRamData().getRamVariableValue(bcritlimVariable).getTypeB(false).intValue() < 0) {
                possiblevalues.add(DisplayContentsEnumeration.ACCD_DATE_VOLUME_REVERSE);
            }

            possiblevalues.add(DisplayContentsEnumeration.VOLUME_TOTAL_HIGHRES);
            possiblevalues.add(DisplayContentsEnumeration.ERRORTIME);
            // Each pulse output entry depends on its own mask, so OUT1 and OUT2 are added
            // independently.
            if ((getRamData().getRamVariableValue(metertypeVariable).getTypeC(false).intValue()
                & placementPluseOut1Mask) > 0) {
                possiblevalues.add(DisplayContentsEnumeration.OUT1);
            }

            if ((getRamData().getRamVariableValue(metertypeVariable).getTypeC(false).intValue()
                & placementPulseout2Mask) > 0) {
                possiblevalues.add(DisplayContentsEnumeration.OUT2);
            }
        }
        // A copy is returned, so callers can change the result without touching the cache.
        return new ArrayList<DisplayContentsEnumeration>(possiblevalues);
    }

    /**
     * @return data records from RAM
     */
    private List<SelectableDataRecord> getRawValue() {

        // The current table bytes are what DisptabManager decodes the loop from.
        final HexString disptabValue = getRamData().getRamVariableValue(disptabVariable);
        final HexString looptabs1Value = getRamData().getRamVariableValue(looptabs1Variable);
        final HexString looptabs2Value = getRamData().getRamVariableValue(looptabs2Variable);
        final HexString looptabs3Value = getRamData().getRamVariableValue(looptabs3Variable);
        final HexString looptabs4Value = getRamData().getRamVariableValue(looptabs4Variable);
        final HexString looptabs5Value = getRamData().getRamVariableValue(looptabs5Variable);
        final HexString looptabs6Value = getRamData().getRamVariableValue(looptabs6Variable);
        final HexString looptabs7Value = getRamData().getRamVariableValue(looptabs7Variable);
        if (getRamData().isAvailable(volslegalvVariable)) {
            getRamData().getRamVariableValue(volslegalvVariable);
        }

        // DisptabManager works on the values read here; nothing is written back on this path.
        final DisptabManager manager = new DisptabManager(DisplayContentsUtils.INSTANCE, disptabValue, looptabs1Value,
            looptabs2Value, looptabs3Value, looptabs4Value, looptabs5Value, looptabs6Value, looptabs7Value);

        // The entries of loop 1, in display order.
        final List<DisplayContentsEnumeration> values = manager.getLoopContents(LOOP_ID);

        // Entries found in RAM but not in the configuration-based list are appended to the cache,
        // so the selection is always among the possible values. The returned list is not used.
        mergePossibleValues(values);

        // Uses the same primary-or-alternative rule that getValue applies to the possible values.
        return getPossibleValues(values);
    }

    /**
     * Adds values to possible values which are not included so far.
     *
     * @param values new values
     *
     * @return ordered ram value
     */
    private List<DisplayContentsEnumeration> mergePossibleValues(final List<DisplayContentsEnumeration> values) {

        // we do not need to keep order here
        final HashSet<DisplayContentsEnumeration> possibleValues = new HashSet<DisplayContentsEnumeration>(
            getPossibleValuesRaw());
        // Building the HashSet above calls getPossibleValuesRaw, which fills possiblevalues, so
        // the field is non-null when the loop appends to it.
        for (int i = 0; i < values.size(); i++) {
            final DisplayContentsEnumeration value = values.get(i);
            if (!possibleValues.contains(value)) {
                // New entries go to the end of the cached field rather than the set, keeping the
                // existing order.
                possiblevalues.add(value);
            }
        }

        // Returns a fresh copy that includes the entries just appended.
        return getPossibleValuesRaw();
    }

    public abstract IDeviceModel getDeviceModel();

    /**
     * Every RAM read and write in this class goes through this accessor.
     */
    public abstract IGenericRamData<E> getRamData();

    /**
     * Modifies the given container.
     *
     * @param searchContainer the container where all possible values and the selection is supposed to be inserted.
     *
     * @return result of the operation
     */
    public IMultiSelectionParameterValue<SelectableDataRecord> getValue(
        final IMultiSelectionParameterValue<SelectableDataRecord> searchContainer) {

        // Resolved only once; a null variant counts as not USA.
        if (usaMode == null) {
            usaMode = getVariant() != null && getVariant().isUsaVariant();
        }

        // The selection is read first so that entries merged from RAM are among the possible values.
        final List<SelectableDataRecord> selection = getRawValue();
        // The possible values are replaced only after getRawValue has merged the RAM entries into
        // the cache.
        searchContainer.getPossibleValues().clear();
        searchContainer.getPossibleValues().addAll(getPossibleValues(getPossibleValuesRaw()));

        searchContainer.setActive(true);
        // The old selection is replaced with the records decoded from RAM; the same container is
        // returned.
        searchContainer.getSelection().clear();
        searchContainer.getSelection().addAll(selection);
        return searchContainer;
    }

    /**
     * Used only to decide USA mode, in getValue and in validateValue.
     */
    public abstract IHydrusVariant getVariant();

    /**
     * @return true if the volslegalv variable is missing, unavailable or set
     */
    public final boolean isLegalSumVolume() {
        // A null key short-circuits before any RAM access. Only an available variable whose type D
        // value is false switches to the alternative records.
        return volslegalvVariable == null || !getRamData().isAvailable(volslegalvVariable)
            || getRamData().getRamVariableValue(volslegalvVariable).getTypeD(false).booleanValue();
    }

    /**
     * @param newValues selection of elements
     */
    public void setRawValue(final List<SelectableDataRecord> newValues) {

        // The manager starts from the current tables, so setLoopContents changes loop 1 within the
        // existing layout.
        final HexString disptabValue = getRamData().getRamVariableValue(disptabVariable);
        final HexString looptabs1Value = getRamData().getRamVariableValue(looptabs1Variable);
        final HexString looptabs2Value = getRamData().getRamVariableValue(looptabs2Variable);
        final HexString looptabs3Value = getRamData().getRamVariableValue(looptabs3Variable);
        final HexString looptabs4Value = getRamData().getRamVariableValue(looptabs4Variable);
        final HexString looptabs5Value = getRamData().getRamVariableValue(looptabs5Variable);
        final HexString looptabs6Value = getRamData().getRamVariableValue(looptabs6Variable);
        final HexString looptabs7Value = getRamData().getRamVariableValue(looptabs7Variable);

        final DisptabManager manager = new DisptabManager(DisplayContentsUtils.INSTANCE, disptabValue, looptabs1Value,
            looptabs2Value, looptabs3Value, looptabs4Value, looptabs5Value, looptabs6Value, looptabs7Value);

        // The map must match the rule used in getPossibleValues, so a record shown in the current
        // sum mode maps back to its enumeration entry.
        final Map<SelectableDataRecord, DisplayContentsEnumeration> map = isLegalSumVolume() ? DisplayContentsEnumeration
            .getDatarecordMap() : DisplayContentsEnumeration.getDatarecordAlternateMap();

        final ArrayList<DisplayContentsEnumeration> list = new ArrayList<DisplayContentsEnumeration>();

        // Records missing from the chosen map are skipped. The order of newValues becomes the
        // order of the display loop.
        for (final SelectableDataRecord dr : newValues) {
            final DisplayContentsEnumeration disptab = map.get(dr);
            if (disptab != null) {
                list.add(disptab);
            }
        }

        // setLoopContents receives only the entries that were mapped.
        manager.setLoopContents(LOOP_ID, list);

        // Only the start values for loops 1 and 2 are taken from the manager.
        getRamData().setRamVariableValue(looptabs1Variable, manager.getLoopStart(1));
        getRamData().setRamVariableValue(looptabs2Variable, manager.getLoopStart(2));

        // force defaults in the remaining loop tables
        getRamData().setRamVariableValue(looptabs3Variable, new HexString(new byte[]{ (byte)0x19 }));
        getRamData().setRamVariableValue(looptabs4Variable, new HexString(new byte[]{ (byte)0x1A }));
        getRamData().setRamVariableValue(looptabs5Variable, new HexString(new byte[]{ (byte)0x1B }));
        getRamData().setRamVariableValue(looptabs6Variable, new HexString(new byte[]{ (byte)0x1C }));
        getRamData().setRamVariableValue(looptabs7Variable, new HexString(new byte[]{ (byte)0x1D }));

        // The disptab goes in last among the table writes, after the loop start tables have been
        // set.
        getRamData().setRamVariableValue(disptabVariable, manager.getDisptab());

        // This runs after the new values are written, so clearDisplayValues saves and restores the
        // new values.
        clearDisplayValues();

    }

    /**
     * Returns the message for the first rule that fails, or null when all rules pass.
     */
    public EnumParameterErrorMessage validateValue(final List<SelectableDataRecord> values) {

        // hard rules first
        if (values.isEmpty()) {
            // Checked first, because the next rule reads values.get(0).
            return EnumParameterErrorMessage.VALUE_EMPTY;
        }

        // The first entry is compared by reference with the VOLUME_TOTAL record for the current
        // sum mode. Example: with isLegalSumVolume false, only the alternative record passes.
        final boolean splitState = isLegalSumVolume();
        if (splitState && values.get(0) != DisplayContentsEnumeration.VOLUME_TOTAL.getDataRecord()
            || !splitState && values.get(0) != DisplayContentsEnumeration.VOLUME_TOTAL.getAlternativeDataRecord()) {
            return EnumParameterErrorMessage.VALUE_VOLUME_NOT_ON_FIRST_POSITION;
        }

        // The display test and firmware version records are required in every mode.
        if (!values.contains(SelectableDataRecordsList.DISPLAYTEST)) {
            return EnumParameterErrorMessage.VALUE_DISPLAYTEST_MISSING;
        }

        if (!values.contains(SelectableDataRecordsList.FIRMWARE_VERSION)) {
            return EnumParameterErrorMessage.VALUE_FIRMWARE_MISSING;
        }

        // usaMode is only set in getValue; before that the variant is asked directly.
        if (!(usaMode != null ? usaMode.booleanValue() : getVariant() != null && getVariant().isUsaVariant())
            && !values.contains(SelectableDataRecordsList.LIFETIME_CHANGEDATE)) {
            return EnumParameterErrorMessage.VALUE_LIFETIME_MISSING;
        }

        // One of the two error records is enough to pass this rule.
        if (!values.contains(SelectableDataRecordsList.ERRORS)
            && !values.contains(SelectableDataRecordsList.ERRORS_AT_ERROR)) {
            return EnumParameterErrorMessage.VALUE_ERRORS_MISSING;
        }

        // fine all is well
        return null;
    }
}
