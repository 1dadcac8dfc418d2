/*
 * Opens the reader code screen through an activity result launcher, supplying every known
 * ReaderCodeData entry, the identifiers of the selected entries and the ExcludeSkips filter. The
 * full list is taken from the content's constants and the selection from the observed State when
 * invoke runs. Apart from the filter constant, the steps are the same as for the launch with every
 * code shown.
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

public final class LaunchReaderCodesExcludeSkipsAction implements Function0 {
    public final SyviVikContent state;
    /**
     * Must hold an Iterable of ReaderCodeData, since each element is cast to that type while
     * collecting identifiers.
     */
    public final State valueState;
    public final ManagedActivityResultLauncher launcher;

    public LaunchReaderCodesExcludeSkipsAction(ManagedActivityResultLauncher managedActivityResultLauncher, State state, SyviVikContent syviVikContent) {
        this.state = syviVikContent;
        this.valueState = state;
        this.launcher = managedActivityResultLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        launchReaderCodesExcludeSkips();
        return Unit.INSTANCE;
    }

    public final void launchReaderCodesExcludeSkips() {
        // The whole reader code list is copied into a ReaderCodeData array, and an empty list
        // yields a zero-length array.
        Object[] array = this.state.getSyviVikConstants().getReaderCodeData().toArray(new ReaderCodeData[0]);
        Iterable iterable = (Iterable) this.valueState.getValue();
        // The list is sized from the selection when it is a Collection, else with capacity 10, and
        // then filled with each item's internal identifier in iteration order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(((ReaderCodeData) it.next()).getInternalIdentifier()));
        }
        // Example: a selection with identifiers 2, 5 and 11 gives int[] {2, 5, 11}.
        int[] selectedIdentifiers = CollectionsKt.toIntArray(arrayList);
        ReaderCodeFilter readerCodeFilter = ReaderCodeFilter.ExcludeSkips;
        // ExcludeSkips travels as its ordinal, so changing the order of ReaderCodeFilter's
        // constants changes what the launched screen receives.
        ReaderCodeActivityParameters readerCodeActivityParameters = new ReaderCodeActivityParameters((ReaderCodeData[]) array, selectedIdentifiers, readerCodeFilter.ordinal(), false, 8, null);
        this.launcher.launch(readerCodeActivityParameters);
    }
}
