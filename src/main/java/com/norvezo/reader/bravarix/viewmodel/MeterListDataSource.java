/*
 * Declares three suspending loads in continuation-passing form: one RenviTia list item by gid, one
 * meter list item by mid, and meter list items for a batch of mids.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.ImmutableIntArray;
import com.norvezo.reader.bravarix.api.MeterListItemData;

import app.model.RenviTiaListItemData;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Interface for loading meter list item data.
 */
public interface MeterListDataSource {
    Object loadRenviTiaListItemData(int gid, Continuation<? super RenviTiaListItemData> continuation);
    Object loadMeterListItemData(int mid, Continuation<? super MeterListItemData> continuation);
    Object batchLoadMeterListData(ImmutableIntArray mids, Continuation<? super List<MeterListItemData>> continuation);
}
