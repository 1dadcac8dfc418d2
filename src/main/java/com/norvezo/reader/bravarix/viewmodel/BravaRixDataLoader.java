/*
 * Meets ListItemDataLoader by forwarding each request to the view model's bravaRixRepo: an
 * ImmutableIntArray batch, a single gid, or a single mid. Each method passes the caller's
 * Continuation straight through, so it returns whatever the repository call returns, including a
 * coroutine suspension marker. The view model supplies the repository, and this class holds no
 * state of its own.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.ImmutableIntArray;
import com.norvezo.reader.syvivik.BravaRixModule$provideRepo$1;
import com.norvezo.reader.bravarix.api.MeterListItemData;

import java.util.List;

import kotlin.coroutines.Continuation;

import walkbydata.RenviTiaListItemData;

public final class BravaRixDataLoader implements ListItemDataLoader {
    /**
     * The repository is read through this reference on every call rather than captured once in the
     * constructor.
     */
    public final BravaRixViewModel viewModel;

    public BravaRixDataLoader(BravaRixViewModel bravaRixViewModel) {
        this.viewModel = bravaRixViewModel;
    }

    @Override
    public Object batchLoadMeterListData(ImmutableIntArray immutableIntArray, Continuation<? super List<MeterListItemData>> continuation) {
        // bravaRixRepo must be a BravaRixModule$provideRepo$1, or this cast throws ClassCastException.
        // The same applies to the two loaders below.
        return ((BravaRixModule$provideRepo$1) this.viewModel.bravaRixRepo).getMeterListItemDataUnordered(immutableIntArray, continuation);
    }

    @Override
    public Object loadRenviTiaListItemData(int gid, Continuation<? super RenviTiaListItemData> continuation) {
        // gid is passed on unchanged, and no range or existence check happens here.
        return ((BravaRixModule$provideRepo$1) this.viewModel.bravaRixRepo).getRenviTiaListItemDataForGid(gid, continuation);
    }

    @Override
    public Object loadMeterListItemData(int mid, Continuation<? super MeterListItemData> continuation) {
        return ((BravaRixModule$provideRepo$1) this.viewModel.bravaRixRepo).getMeterListItemDataForMid(mid, continuation);
    }
}
