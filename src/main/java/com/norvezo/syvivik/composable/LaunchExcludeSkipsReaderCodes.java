/*
 * Opens the reader code picker through an activity result launcher with the ExcludeSkips filter,
 * passed as its ordinal. It also passes the full reader code list from the state's constants and
 * the identifiers of the codes already picked. invoke only delegates to launch, so the object fits
 * wherever a no-argument Kotlin callback is expected. Both lists are rebuilt on every call, so
 * they reflect the picked codes at that moment.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.A2_2;

import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.syvivik.state.SyviVikState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LaunchExcludeSkipsReaderCodes implements Function0 {

    public final SyviVikState syviVikState;

    public final A2_2 readerCodesState;

    public final ManagedActivityResultLauncher readerCodeLauncher;

    @Override
    public Object invoke() {
        launch();
        return Unit.INSTANCE;
    }

    public LaunchExcludeSkipsReaderCodes(ManagedActivityResultLauncher readerCodeLauncher, A2_2 readerCodesState, SyviVikState syviVikState) {
        this.syviVikState = syviVikState;
        this.readerCodesState = readerCodesState;
        this.readerCodeLauncher = readerCodeLauncher;
    }

    public final void launch() {
        ReaderCodeData[] fullList;
        int[] filterOutReaderCodeIds;
        // The constants' reader code collection is copied into an array because the parameters
        // object takes an array.
        ReaderCodeData[] readerCodeDataArray = (ReaderCodeData[]) this.syviVikState.getSyviVikConstants().getReaderCodeData().toArray(new ReaderCodeData[0]);
        Iterable readerCodes = (Iterable) this.readerCodesState.getValue();
        // Each picked code adds its internal identifier in iteration order. Duplicates are kept,
        // and an empty picked list yields an empty id array.
        ArrayList<Integer> pickedIds = new ArrayList<>(CollectionsKt.k(readerCodes));
        for (ReaderCodeData it : (Iterable<ReaderCodeData>) readerCodes) {
            pickedIds.add(Integer.valueOf(it.getInternalIdentifier()));
        }
        int[] alreadyPickedIds = CollectionsKt.toIntArray(pickedIds);
        fullList = readerCodeDataArray;
        filterOutReaderCodeIds = alreadyPickedIds;
        // last parameter left at its default value
        this.readerCodeLauncher.launch(new ReaderCodeActivityParameters(fullList, filterOutReaderCodeIds, ReaderCodeFilter.ExcludeSkips.ordinal(), false, 8, null));
    }
}
