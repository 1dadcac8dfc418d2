/*
 * Builds one int table per enum type, indexed by ordinal, so a switch on that enum can look up a
 * fixed case number instead of relying on the ordinals themselves. Each table is sized to its
 * enum's values() length when the class initializes. Listed constants get consecutive case numbers
 * starting at 1 within their own table, and unlisted constants keep the default 0. The tables are
 * written only in the static initializer, so they are complete before any switch reads them. Each
 * write sits in its own try block that swallows NoSuchFieldError.
 */
package com.norvezo.reader.screens.garsarel;

import com.norvezo.common.model.CollectionEventType;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent;
import com.norvezo.reader.ui.views.ConfigIntention;

/**
 * Ordinal lookup tables for switches over enum values.
 */
public abstract class CollectionSwitchMaps {
    /**
     * Allocated in its declaration, which runs before the static block, so the writes below land
     * in an existing array. A switch reading it gets 1 for CollectionChanging, 2 for
     * CollectionChanged and 0 for any other constant.
     */
    public static final int[] $SwitchMap$com$norvezo$common$model$CollectionEventType = new int[CollectionEventType.values().length];
    /**
     * Declared blank and assigned once in the static block, where a blank static final must be
     * definitely assigned before the class finishes initializing.
     */
    public static final int[] $SwitchMap$com$norvezo$reader$ui$views$ConfigIntention;
    public static final int[] $SwitchMap$com$norvezo$reader$db$model$CollectionMethod;
    public static final int[] $SwitchMap$com$norvezo$reader$db$model$ReadType;
    public static final int[] $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent;

    static {
        // If the enum loaded at run time lacks the referenced constant, resolving it throws
        // NoSuchFieldError. Catching it per entry skips only that mapping and lets the remaining
        // entries and tables still be filled.
        try {
            // Example: if CollectionChanging has ordinal 0, element 0 becomes 1. The case number
            // is fixed here, so a different ordinal changes only which slot holds the 1, not which
            // case runs.
            $SwitchMap$com$norvezo$common$model$CollectionEventType[CollectionEventType.CollectionChanging.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$common$model$CollectionEventType[CollectionEventType.CollectionChanged.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers restart at 1 in each table, so the 1 for None has no tie to the 1 for
        // CollectionChanging.
        $SwitchMap$com$norvezo$reader$ui$views$ConfigIntention = new int[ConfigIntention.values().length];
        try {
            $SwitchMap$com$norvezo$reader$ui$views$ConfigIntention[ConfigIntention.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$ui$views$ConfigIntention[ConfigIntention.AddMiu.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$ui$views$ConfigIntention[ConfigIntention.ReplaceMeter.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$ui$views$ConfigIntention[ConfigIntention.Configure.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Only BirdzG3Mobile is mapped, so every other CollectionMethod reads 0 and matches no
        // numbered case.
        $SwitchMap$com$norvezo$reader$db$model$CollectionMethod = new int[CollectionMethod.values().length];
        try {
            $SwitchMap$com$norvezo$reader$db$model$CollectionMethod[CollectionMethod.BirdzG3Mobile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Same pattern: NorriviaCoronis reads 1 and every other ReadType reads 0.
        $SwitchMap$com$norvezo$reader$db$model$ReadType = new int[ReadType.values().length];
        try {
            $SwitchMap$com$norvezo$reader$db$model$ReadType[ReadType.NorriviaCoronis.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The largest table: 26 GarsaRelEvent constants receive case numbers 1 through 26 in the
        // order written below, which need not match their ordinal order.
        $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent = new int[GarsaRelEvent.values().length];
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ShowDisplaySpecialInstructionDialog.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ShowUpdateSpecialInstructionDialog.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ShowEncryptionKeyMissingDialog.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ShowDisplaySafeguardNoticeDialog.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ShowUpdateSafeguardNoticeDialog.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DeleteSafeguardNotice.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.StartRfct.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: ClockDrift maps to 8 whatever its ordinal is, so the switch arm numbered 8
            // handles it.
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ClockDrift.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ReadWirelessly.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.ResetAlarms.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.AddPhoto.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.SelectPhoto.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DisplayPredefinedCommentsDialog.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.Launch1DCodeScan.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.LaunchQrCodeScan.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DisplaySurvey.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DeleteManualOrSkip.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DisplayBusyIndicator.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DismissBusyIndicator.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.PluginRead.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.PluginRead_ForwardGroupSkip.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DisplayDialogEdit.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.DisplayDialogEditMaxReads.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.StartSecondaryGoogleMap.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.PluginDataChanged.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        // A GarsaRelEvent constant with no entry in this block reads 0 and matches no numbered
        // case.
        try {
            $SwitchMap$com$norvezo$reader$screens$garsarel$garsarel$GarsaRelEvent[GarsaRelEvent.LockStatusChanged.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
    }
}
