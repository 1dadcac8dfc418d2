/*
 * Launches the reader-code activity with three inputs: every reader code from the form's
 * constants, the internal identifiers of the codes already selected, and the All filter. invoke
 * only forwards to launchReaderCodes and returns Unit.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.State;

import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.syvivik.state.SyviVikState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ReaderCodeLauncher implements Function0 {

    public final ManagedActivityResultLauncher launcher;
    public final SyviVikState formState;
    public final State<List<ReaderCodeData>> selectedReaderCodes;

    public ReaderCodeLauncher(
        ManagedActivityResultLauncher launcher,
        State<List<ReaderCodeData>> selectedReaderCodes,
        SyviVikState formState
    ) {
        this.launcher = launcher;
        this.formState = formState;
        this.selectedReaderCodes = selectedReaderCodes;
    }

    @Override
    public Object invoke() {
        launchReaderCodes();
        return Unit.INSTANCE;
    }

    public final void launchReaderCodes() {
        // The full list of codes is passed, not only unselected ones, and the alreadyRead ids
        // travel alongside, so the launched activity receives both.
        var array = formState.getSyviVikConstants().getReaderCodeData().toArray(new ReaderCodeData[0]);
        var read = selectedReaderCodes.getValue();
        // Identifiers keep the order of the selected list, and an empty selection yields an empty
        // int array.
        List<Integer> alreadyReadIds = new ArrayList<>(CollectionsKt.k(read));
        for (var code : read) {
            alreadyReadIds.add(code.getInternalIdentifier());
        }
        // The boxed id list is unboxed into a primitive int array for the parameters object.
        int[] alreadyRead = CollectionsKt.toIntArray(alreadyReadIds);
        // The filter is sent as the enum ordinal, so reordering ReaderCodeFilter constants changes
        // the value sent.
        var filter = ReaderCodeFilter.All.ordinal();
        var parameters = new ReaderCodeActivityParameters(
            array,
            alreadyRead,
            filter,
            false,
            8,
            null
        );
        launcher.launch(parameters);
    }
}
