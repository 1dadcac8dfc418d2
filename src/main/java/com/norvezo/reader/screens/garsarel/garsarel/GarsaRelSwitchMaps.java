/*
 * One static initialiser fills two public tables that map ordinals to case numbers. The first
 * numbers ten ReadButtonStatus constants from 1 to 10. The second numbers ten GarsaRelEvent
 * constants from 1 to 10, in an order that differs from GarsaRelEventSwitchMap. A caller reads the
 * slot at a constant's ordinal() and branches on the number it finds.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.reader.screens.garsarel.garsarel.utils.ReadButtonStatus;

/**
 * Tables for switch statements over ReadButtonStatus and GarsaRelEvent. Each maps a constant's
 * ordinal to a case number starting at 1.
 */
public abstract class GarsaRelSwitchMaps {
    /**
     * Its length matches ReadButtonStatus.values().length, so any status ordinal is a valid index.
     * A status left out of the writes below keeps case number 0.
     */
    public static final int[] $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus = new int[ReadButtonStatus.values().length];
    /**
     * This field is a blank final, so only the static block can assign it. Its numbers belong to
     * this table alone: for example, IndexChanged is 1 here but 5 in GarsaRelEventSwitchMap.
     */
    public static final int[] $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent;

    static {
        // A NoSuchFieldError caught here means the named constant is missing from the
        // ReadButtonStatus loaded at run time. Its slot stays 0 and the later entries are still
        // filled.
        try {
            // Whatever ordinal ReplaceRead has, that slot receives 1, so looking up
            // ReplaceRead.ordinal() returns case 1.
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.ReplaceRead.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.SaveRead.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.Skip.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.SurveySkip.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.UpdateComment.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.ClearRead.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.Cancel.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.UpdateSurvey.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.SaveRevisit.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // UpdateTroubleCodes is the last ReadButtonStatus number. The ten statuses listed here
            // are the same ten that ReadButtonModel's label switch handles.
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$utils$ReadButtonStatus[ReadButtonStatus.UpdateTroubleCodes.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        // This must be assigned before any of the GarsaRelEvent slots below are written.
        $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent = new int[GarsaRelEvent.values().length];
        // Numbering starts again at 1 for the event table. A case number means something only when
        // it is read against the table that assigned it.
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.IndexChanged.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.AdditionalRegisterIndexChanged.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.FreeTextCommentChanged.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.MainRegisterCommentChanged.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.TroubleCodeChanged.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.SkipChanged.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.LockStatusChanged.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.PluginDataChanged.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.AssetManagementDataChanged.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // ResequenceCheckboxChanged is given 10. AfterReadWirelessly has a number in
            // GarsaRelEventSwitchMap but no entry here, so its slot reads 0.
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ResequenceCheckboxChanged.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
    }
}
