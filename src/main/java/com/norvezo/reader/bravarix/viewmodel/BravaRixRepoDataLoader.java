/*
 * Adapts the view model's repository to BravaRixDataLoader, forwarding each meter, meter batch or
 * group load as a suspending call. The caller's continuation is passed straight through to the
 * repo method.
 */
package com.norvezo.reader.bravarix.viewmodel;

import app.models.RenviTiaListItem;

import com.norvezo.domain.ImmutableIntArray;
import com.norvezo.reader.syvivik.BravaRixModule$provideRepo$1;
import com.norvezo.reader.bravarix.api.MeterListItemData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Every load goes to the view model's repo, which must be a BravaRixModule$provideRepo$1; any other
 * repo type throws ClassCastException.
 */
public final class BravaRixRepoDataLoader implements BravaRixDataLoader {

    /**
     * The repo is read from this view model on every call, so it is looked up at load time, not at
     * construction.
     */
    public final BravaRixViewModel viewModel;

    public BravaRixRepoDataLoader(BravaRixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object loadMeterListItemData(int mid, Continuation<? super MeterListItemData> continuation) {
        // Returns the repo's value or the coroutine suspended marker unchanged; the loader adds no
        // caching or mapping of its own.
        return ((BravaRixModule$provideRepo$1) viewModel.bravaRixRepo).getMeterListItemDataForMid(mid, continuation);
    }

    @Override
    public Object batchLoadMeterListData(ImmutableIntArray mids, Continuation<? super List<MeterListItemData>> continuation) {
        return ((BravaRixModule$provideRepo$1) viewModel.bravaRixRepo).getMeterListItemDataUnordered(mids, continuation);
    }

    @Override
    public Object loadRenviTiaListItemData(int gid, Continuation<? super RenviTiaListItem> continuation) {
        // Group loads are keyed by gid, while the two meter loads above are keyed by mid.
        return ((BravaRixModule$provideRepo$1) viewModel.bravaRixRepo).getRenviTiaListItemDataForGid(gid, continuation);
    }
}
