/*
 * Starts the reader code screen through an activity result launcher. It sends all reader code data
 * from the content constants, the internal identifiers of the codes currently held in state, and a
 * filter fixed to IncludeSkipsOnly. The result comes back through the launcher's own callback, not
 * through this class.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.syvivik.state.SyviVikContent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ReaderCodeActivityLauncher implements kotlin.jvm.functions.Function0 {

    public final SyviVikContent syviVikState;
    public final androidx.compose.runtime.B1_2 readerCodesState;
    public final ManagedActivityResultLauncher launcher;

    public ReaderCodeActivityLauncher(ManagedActivityResultLauncher launcher, androidx.compose.runtime.B1_2 readerCodesState, SyviVikContent syviVikState) {
        this.syviVikState = syviVikState;
        this.readerCodesState = readerCodesState;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        launchReaderCodeActivity();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * readerCodesState must hold an Iterable of ReaderCodeData, or the loop below throws
     * ClassCastException.
     */
    public final void launchReaderCodeActivity() {
        ReaderCodeData[] readerCodeData = syviVikState.getSyviVikConstants().getReaderCodeData().toArray(new ReaderCodeData[0]);
        Iterable readerCodes = (Iterable) readerCodesState.getValue();
        // The list is only presized here; the identifiers are added by the loop below.
        ArrayList<Integer> identifiers = new ArrayList<>(CollectionsKt.k(readerCodes));
        // Keeps state order, so identifiers line up with the codes as held; an empty state yields
        // an empty array.
        for (ReaderCodeData data : (Iterable<ReaderCodeData>) readerCodes) {
            identifiers.add(Integer.valueOf(data.getInternalIdentifier()));
        }
        int[] intArray = CollectionsKt.toIntArray(identifiers);

        ReaderCodeFilter readerCodeFilter = ReaderCodeFilter.IncludeSkipsOnly;
        // The filter crosses as its ordinal, so reordering ReaderCodeFilter constants changes what
        // the receiving screen reads.
        ReaderCodeActivityParameters readerCodeActivityParameters = new ReaderCodeActivityParameters(readerCodeData, intArray, readerCodeFilter.ordinal(), true);

        launcher.launch(readerCodeActivityParameters);
    }

}
