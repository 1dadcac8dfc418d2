/*
 * Launches the reader code screen through an activity result launcher. It passes every known
 * ReaderCodeData entry, the identifiers of the currently selected entries and the All filter. The
 * full list comes from the content's constants and the selection comes from the observed State,
 * both read at the moment invoke runs, so each launch uses the latest values.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.State;

import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.syvivik.state.SyviVikContent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LaunchAllReaderCodesAction implements Function0 {
    public final ManagedActivityResultLauncher launcher;
    public final SyviVikContent state;
    public final State valueState;

    public LaunchAllReaderCodesAction(ManagedActivityResultLauncher managedActivityResultLauncher, State state, SyviVikContent syviVikContent) {
        this.launcher = managedActivityResultLauncher;
        this.state = syviVikContent;
        this.valueState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        launchAllReaderCodes();
        return Unit.INSTANCE;
    }

    public final void launchAllReaderCodes() {
        // Copies the full reader code list into a typed array, and an empty list gives a
        // zero-length array.
        Object[] array = this.state.getSyviVikConstants().getReaderCodeData().toArray(new ReaderCodeData[0]);
        Iterable iterable = (Iterable) this.valueState.getValue();
        // Presizes to the selection's size when the Iterable is a Collection, else to 10, then
        // maps each selected item to its internal identifier.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((ReaderCodeData) it.next()).getInternalIdentifier()));
        }
        // Example: selected items with identifiers 4 and 9 become int[] {4, 9}, and an empty
        // selection gives an empty array.
        int[] selectedIdentifiers = CollectionsKt.toIntArray(arrayList);
        ReaderCodeFilter readerCodeFilter = ReaderCodeFilter.All;
        // The filter is sent as its ordinal, so the receiving side depends on the declaration
        // order of ReaderCodeFilter's constants.
        ReaderCodeActivityParameters readerCodeActivityParameters = new ReaderCodeActivityParameters((ReaderCodeData[]) array, selectedIdentifiers, readerCodeFilter.ordinal(), false, 8, null);
        this.launcher.launch(readerCodeActivityParameters);
    }
}
