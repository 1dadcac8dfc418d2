/*
 * Implements MeterListDataSource by calling the matching repo method on BravaRixViewModel with the
 * same argument and continuation, and returns whatever value or suspension marker comes back.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.ImmutableIntArray;
import com.norvezo.reader.bravarix.api.MeterListItemData;

import app.model.RenviTiaListItemData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Thin adapter that sends each load to the view model's bravaRixRepo. Results and suspension come
 * straight from the repo.
 */
public final class MeterListDataSourceImpl implements MeterListDataSource {

    /**
     * bravaRixRepo is read from this view model on every call, so it must be set before the first
     * load.
     */
    public final BravaRixViewModel viewModel;

    public MeterListDataSourceImpl(BravaRixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object loadRenviTiaListItemData(int gid, Continuation<? super RenviTiaListItemData> continuation) {
        return viewModel.bravaRixRepo.getRenviTiaListItemDataForGid(gid, continuation);
    }

    @Override
    public Object loadMeterListItemData(int mid, Continuation<? super MeterListItemData> continuation) {
        return viewModel.bravaRixRepo.getMeterListItemDataForMid(mid, continuation);
    }

    @Override
    public Object batchLoadMeterListData(ImmutableIntArray mids, Continuation<? super List<MeterListItemData>> continuation) {
        // The batch goes to getMeterListItemDataUnordered, so the list comes back in whatever
        // order that method gives, not necessarily the order of mids.
        return viewModel.bravaRixRepo.getMeterListItemDataUnordered(mids, continuation);
    }
}
