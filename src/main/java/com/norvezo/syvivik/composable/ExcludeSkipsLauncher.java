/*
 * Launches the reader-code activity through the supplied ManagedActivityResultLauncher. It passes
 * every reader code from the state's constants, the internal identifiers of the currently selected
 * codes, and the ExcludeSkips filter. invoke only delegates to launch and returns Unit, so an
 * instance can be handed over as a no-argument callback.
 */
package com.norvezo.syvivik.composable;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.norvezo.syvivik.contracts.ReaderCodeActivityParameters;
import com.norvezo.syvivik.contracts.ReaderCodeFilter;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.syvivik.state.SyviVikState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ExcludeSkipsLauncher implements Function0 {
    public final SyviVikState constants;
    public final androidx.compose.runtime.A2_2 readerCodeSelection;
    public final ManagedActivityResultLauncher launcher;

    @Override
    public Object invoke() {
        launch();
        return Unit.INSTANCE;
    }

    public ExcludeSkipsLauncher(ManagedActivityResultLauncher launcher, androidx.compose.runtime.A2_2 readerCodeSelection,
            SyviVikState constants) {
        this.constants = constants;
        this.readerCodeSelection = readerCodeSelection;
        this.launcher = launcher;
    }

    public final void launch() {
        // Copies the full reader-code list from the constants at call time; an empty list gives an
        // empty array.
        ReaderCodeData[] readerCodes = (ReaderCodeData[]) this.constants.getSyviVikConstants().getReaderCodeData()
                .toArray(new ReaderCodeData[0]);
        Iterable selectedReaderCodes = (Iterable) this.readerCodeSelection.getValue();
        ArrayList<Integer> identifiers = new ArrayList<>(CollectionsKt.k(selectedReaderCodes));
        // Keeps selection order, so selected codes with identifiers 7 and 3 give the int array [7,
        // 3]; an empty selection gives an empty array.
        for (ReaderCodeData readerCode : (Iterable<ReaderCodeData>) selectedReaderCodes) {
            identifiers.add(Integer.valueOf(readerCode.getInternalIdentifier()));
        }
        // The filter is passed as its ordinal int, not the enum, and the fourth argument is false
        // here, where IncludeSkipsOnlyLauncher passes true.
        ReaderCodeActivityParameters parameters = new ReaderCodeActivityParameters(readerCodes, CollectionsKt.toIntArray(identifiers), ReaderCodeFilter.ExcludeSkips.ordinal(), false, 8, null);
        this.launcher.launch(parameters);
    }
}
