/*
 * Starts the reader-code activity through the given launcher when invoked. It sends every reader
 * code held in the state's constants together with the identifiers of the codes currently
 * selected.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.syvivik.state.SyviVikState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ReaderCodeLauncherAction implements kotlin.jvm.functions.Function0 {
    public final ManagedActivityResultLauncher $launcher;
    public final SyviVikState $syviVikState;
    public final androidx.compose.runtime.State $selectedIds;

    public ReaderCodeLauncherAction(ManagedActivityResultLauncher managedActivityResultLauncher, androidx.compose.runtime.State selectedIds, SyviVikState syviVikState) {
        this.$launcher = managedActivityResultLauncher;
        this.$syviVikState = syviVikState;
        this.$selectedIds = selectedIds;
    }

    @Override
    public Object invoke() {
        launchReaderCodes();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reads both the full list and the selection at call time, so each launch reflects the latest
     * State value rather than the one present when the lambda was built.
     */
    public final void launchReaderCodes() {
        ReaderCodeData[] readerCodeDataArr = (ReaderCodeData[]) this.$syviVikState.getSyviVikConstants().getReaderCodeData().toArray(new ReaderCodeData[0]);
        Iterable iterable = (Iterable) this.$selectedIds.getValue();
        // Each selected ReaderCodeData is mapped to its internal identifier in iteration order;
        // for example, two selected codes with ids 4 and 9 yield [4, 9], and an empty selection
        // sends an empty array.
        ArrayList arrayList = new ArrayList(CollectionsKt.k(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((ReaderCodeData) it.next()).getInternalIdentifier()));
        }
        // The filter is sent as the ordinal of ReaderCodeFilter.All, so reordering that enum
        // changes the number the activity receives.
        this.$launcher.launch(new ReaderCodeActivityParameters(readerCodeDataArr, CollectionsKt.toIntArray(arrayList), ReaderCodeFilter.All.ordinal(), false, 8, null));
    }
}
