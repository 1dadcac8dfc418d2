/*
 * Stores a caseId and four untyped arguments so that invoke can later forward them to a static
 * helper or run an inline action. Cases 0 to 2 pass the arguments to MeterDao, WirelessReader and
 * BravaRixActivity helpers and return their results. Case 3 chooses between navigation and a
 * dialog for a meter list item, and any other caseId toggles an Option's selection.
 */
package com.norvezo.common.model.dao;

import app.db.dao.MeterEntity;
import app.db.dao.RouteItemEntity;

import androidx.compose.runtime.MutableState;
import androidx.navigation.v_2;

import com.norvezo.common.model.Meter;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.readerInterfaces.IAlarmResetter;
import com.norvezo.common.ui.ProgressReporter;
import com.norvezo.fieldwork.v2.Option;
import com.norvezo.reader.ui.surveys.SurveyListActions;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.api.MeterListItemData;
import com.norvezo.reader.bravarix.viewmodel.ShowUnsavedChangesWarning;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import format.ValueFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Function0 type serves several actions chosen by caseId. The runtime types of arg0..arg3
 * depend on caseId, and a mismatch throws ClassCastException only when invoke runs.
 */
public final class MultiActionLambda implements Function0 {
    /**
     * Values 0 to 3 have their own branches, and every other value, negatives included, falls into
     * the default toggle branch.
     */
    public final int caseId;
    /**
     * Each case casts the four arguments in its own order, so the constructor call must match that
     * case's casts exactly.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MultiActionLambda(int caseId, Object arg0, Object arg1, Object arg2, Object arg3) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return MeterDao.saveToDbWithAction((Function0) this.arg0, (RouteItemEntity) this.arg1, (MeterDao) this.arg2, (MeterEntity) this.arg3);
            case 1:
                return WirelessReader.runResetAlarms((WirelessReader) this.arg0, (ProgressReporter) this.arg1, (IAlarmResetter) this.arg2, (Meter) this.arg3);
            case 2:
                return BravaRixActivity.handleUnsavedChangesWarning((ShowUnsavedChangesWarning) this.arg0, (SyviVikViewModel) this.arg1, (BravaRixActivity) this.arg2, (v_2) this.arg3);
            case 3:
                // A true result from checkPendingChangesAndWarnOrLoad navigates to
                // "syvivik/<mid>". A false result shows the unsaved-changes dialog for the
                // same mid.
                MeterListItemData meterListItemData = (MeterListItemData) this.arg1;
                int mid = meterListItemData.getMid();
                if (((SyviVikViewModel) this.arg0).checkPendingChangesAndWarnOrLoad(mid)) {
                    ((v_2) this.arg2).navigate("syvivik/" + meterListItemData.getMid(), new SurveyListActions(2));
                } else {
                    ((BravaRixViewModel) this.arg3).displayUnsavedChangesDialog(meterListItemData.getMid(), true);
                }
                // Both outcomes of case 3 return Unit, so callers get no value from it.
                return Unit.INSTANCE;
            default:
                ArrayList arrayList = (ArrayList) this.arg0;
                Option option = (Option) this.arg1;
                // contains compares by equals, so the toggle direction depends on whether an equal
                // Option is already in the list, and the list itself is not changed here.
                boolean contains = arrayList.contains(option);
                Function2 composeContentFunction = (Function2) this.arg2;
                MutableState mutableState = (MutableState) this.arg3;
                // An option that is not in the list is passed to the callback with TRUE and its
                // printed id is added to the state set. An option that is in the list gets FALSE
                // and its id is removed, so state {a} with an unlisted option b becomes {a, b}.
                if (!contains) {
                    composeContentFunction.invoke(option, Boolean.TRUE);
                    Set set = (Set) mutableState.getValue();
                    // A null state is treated as empty so that plus and minus always have a set to
                    // work on.
                    if (set == null) {
                        set = SetsKt.emptySet();
                    }
                    // plus builds a new set instead of changing the old one, and the assignment to
                    // the MutableState is what publishes the change.
                    mutableState.setValue(SetsKt.plus(set, ValueFormatter.print(option.id)));
                } else {
                    composeContentFunction.invoke(option, Boolean.FALSE);
                    Set set2 = (Set) mutableState.getValue();
                    if (set2 == null) {
                        set2 = SetsKt.emptySet();
                    }
                    mutableState.setValue(SetsKt.minus(set2, ValueFormatter.print(option.id)));
                }
                return Unit.INSTANCE;
        }
    }
}
