/*
 * Drives a RecyclerView of route items in which each row is a ComposeView that draws a meter or a
 * group through RouteItemContent. The order lives in routeIdSequence: a position whose mid is
 * negative is a group row keyed by its route item id, and any other position is a meter row keyed
 * by its mid. Row data sits in the two snapshot maps, not here. Binding asks the load callbacks
 * for missing entries, and the rows recompose once those entries arrive. updateListContent and
 * updateListSequence swap the sequence and rebuild the id-to-position index that
 * updateMeterContent uses to refresh a single row.
 */
package com.norvezo.reader.bravarix.ui

import android.annotation.SuppressLint
import android.location.Location
import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvezo.domain.ImmutableRouteItemIdArray
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.system.TorteTixState
import com.norvezo.reader.bravarix.CoroutineUtils
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.syvivik.state.RenviTiaReadingState
import app.model.RenviTiaListItemData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.l4digital.fastscroll.FastScroller
import org.maplibre.android.geometry.LatLng

class MeterListRecyclerAdapter(
  val routeSequenceData: StateFlow<RouteSequenceData>,
  readerLocation: StateFlow<Location?>,
  private val loadDataForId: Function1<Int, Unit>,
  private val loadGroupDataForId: Function1<Int, Unit>,
  val lifecycleScope: kotlinx.coroutines.CoroutineScope,
  private val onMidSequenceChanged: Function1<Int, Unit>,
  private val dataMap: SnapshotStateMap<Int, MeterListItemData>,
  private val groupDataMap: SnapshotStateMap<Int, RenviTiaListItemData>,
  private val torteTixState: State<TorteTixState>,
  private val onItemSelected: Function1<MeterListItemData, Unit>,
  private val onItemLongPressed: Function1<MeterListItemData, Unit>,
  private val onGroupSelected: Function1<Int, Unit>,
  private val groupUiStateFlow: State<RenviTiaReadingState?>,
) : RecyclerView.Adapter<MeterListRecyclerAdapter.ComposeViewHolder>(), FastScroller.SectionIndexer {

  /**
   * Passed to notifyItemChanged by updateMeterContent to mark the change as a meter content
   * update.
   */
  enum class RowPayload {
    MeterContent,
  }

  inner class ComposeViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

  /**
   * Seeded from the flow's current value, so rows bound before the collector first runs already
   * get the right active mid.
   */
  private val activeMidState = mutableIntStateOf(routeSequenceData.value.activeMid)
  /**
   * Stays null until the throttled location flow emits, and rows get a null reader position until
   * then.
   */
  private val readerLocationState = mutableStateOf<Location?>(null)
  /**
   * Starts as the array built from Builder(0); rows come from whatever updateListContent or
   * updateListSequence installs later.
   */
  private var routeIdSequence: ImmutableRouteItemIdArray = ImmutableRouteItemIdArray.Builder(0).build()
  /**
   * Maps route item id to adapter position. It is rebuilt on every sequence change, and put
   * overwrites, so an id listed twice maps to its last position.
   */
  private val indexByRouteItemId = android.util.SparseIntArray()
  /**
   * -1 means not yet computed; the first onCreateViewHolder fills it and every later row reuses
   * it.
   */
  private var itemHeight: Int = -1

  init {
    // Both collectors run in lifecycleScope and stop when it is cancelled. Each writes into
    // Compose state that bound rows read during composition.
    routeSequenceData
      .onEach { activeMidState.intValue = it.activeMid }
      .launchIn(lifecycleScope)

    // Locations pass through CoroutineUtils.throttleLatest with 2000 ms before reaching
    // readerLocationState.
    with(CoroutineUtils) { readerLocation.throttleLatest(2000L) }
      .onEach { readerLocationState.value = it }
      .launchIn(lifecycleScope)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeViewHolder {
    val composeView = ComposeView(parent.context)

    // Converted from dp to px once, using the first parent's display metrics. At density 2.0, 186
    // dp gives 372 px, and toInt truncates any fraction.
    if (itemHeight < 0) {
      itemHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        188f - 2f,
        parent.context.resources.displayMetrics,
      ).toInt()
    }

    // Every row gets the same fixed height and fills the list's width.
    composeView.layoutParams = RecyclerView.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      itemHeight,
    )

    return ComposeViewHolder(composeView)
  }

  override fun onBindViewHolder(holder: ComposeViewHolder, position: Int) {
    // A negative mid marks a group row, so the route item id at that position is used as the group
    // key.
    val midAtPosition = routeIdSequence.getMid(position)
    if (midAtPosition < 0) {
      val routeItemGroupId = routeIdSequence.getRouteItemId(position)
      // A load is requested only when the entry is missing. Until it lands the row draws nothing,
      // then recomposes from the snapshot map.
      if (groupDataMap[routeItemGroupId] == null) {
        loadGroupDataForId(routeItemGroupId)
      }
      // Group rows get no-op meter callbacks and react only through onGroupSelected.
      holder.composeView.setContent {
        RouteItemContent(
          routeItemId = routeItemGroupId,
          isGroup = true,
          onItemSelected = { _ -> },
          onItemLongPressed = { _ -> },
          onGroupSelected = onGroupSelected,
          dataMap = dataMap,
          groupDataMap = groupDataMap,
          torteTixState = torteTixState,
          groupUiStateFlow = groupUiStateFlow,
          activeMid = activeMidState.intValue,
          readerLocation = readerLocationState.value,
        )
      }
      return
    }

    if (dataMap[midAtPosition] == null) {
      loadDataForId(midAtPosition)
    }
    // setContent replaces the recycled view's composition. The state values read inside the lambda
    // are read during composition, so later active-mid or location changes recompose the row
    // without a rebind.
    holder.composeView.setContent {
      RouteItemContent(
        routeItemId = midAtPosition,
        isGroup = false,
        onItemSelected = onItemSelected,
        onItemLongPressed = onItemLongPressed,
        onGroupSelected = { _ -> },
        dataMap = dataMap,
        groupDataMap = groupDataMap,
        torteTixState = torteTixState,
        groupUiStateFlow = groupUiStateFlow,
        activeMid = activeMidState.intValue,
        readerLocation = readerLocationState.value,
      )
    }
  }

  private fun rebuildIndex(array: ImmutableRouteItemIdArray) {
    indexByRouteItemId.clear()
    // Walks every position in order, so for duplicate ids the later position wins.
    for (pos in array.indices) {
      indexByRouteItemId.put(array.getRouteItemId(pos), pos)
    }
  }

  /**
   * Hands back the array the adapter currently holds.
   */
  fun getCurrentRouteIdSequence(): ImmutableRouteItemIdArray = routeIdSequence

  override fun getItemCount(): Int = routeIdSequence.size

  /**
   * The fast scroller bubble shows the zero-based position as text.
   */
  override fun getSectionText(position: Int): CharSequence {
    return position.toString()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updateListContent(newRouteIdSequence: ImmutableRouteItemIdArray) {
    // The sequence and index are swapped before notifyDataSetChanged, so every row rebound
    // afterwards reads the new order; nothing is diffed or animated.
    routeIdSequence = newRouteIdSequence
    rebuildIndex(newRouteIdSequence)
    onMidSequenceChanged(newRouteIdSequence.size)
    notifyDataSetChanged()
  }

  fun updateListSequence(newRouteIdSequence: ImmutableRouteItemIdArray) {
    val oldRouteIdSequence = routeIdSequence
    // The diff needs the old array, so it is computed before the swap on the calling thread. The
    // swap must come before dispatchUpdatesTo, because the dispatched notifications make
    // RecyclerView query the count and bind against the new sequence.
    val calculateDiff =
      DiffUtil.calculateDiff(
        RouteItemDiffCallback(
          oldRouteIdSequence,
          newRouteIdSequence,
        ),
      )
    routeIdSequence = newRouteIdSequence
    rebuildIndex(newRouteIdSequence)
    onMidSequenceChanged(newRouteIdSequence.size)
    calculateDiff.dispatchUpdatesTo(this)
  }

  fun updateMeterContent(routeItemId: Int) {
    // Ids not in the current sequence return -1 and are ignored. An id at position 5 triggers
    // notifyItemChanged(5, MeterContent).
    val position = indexByRouteItemId.get(routeItemId, -1)
    if (position >= 0) {
      notifyItemChanged(position, RowPayload.MeterContent)
    }
  }

}

/**
 * One row of the meter list: a meter's row (the route item id is its mid) or a group's row (the
 * route item id is the group id). Nothing is drawn until the row's data is in its map; the adapter
 * asks for the load when it binds the row, and the row recomposes once the data arrives.
 */
@Composable
internal fun RouteItemContent(
  routeItemId: Int,
  isGroup: Boolean,
  onItemSelected: (MeterListItemData) -> Unit,
  onItemLongPressed: (MeterListItemData) -> Unit,
  onGroupSelected: (Int) -> Unit,
  dataMap: SnapshotStateMap<Int, MeterListItemData>,
  groupDataMap: SnapshotStateMap<Int, RenviTiaListItemData>,
  torteTixState: State<TorteTixState>,
  groupUiStateFlow: State<RenviTiaReadingState?>,
  activeMid: Int,
  readerLocation: Location?,
) {
  if (isGroup) {
    val groupData = groupDataMap[routeItemId] ?: return
    // The click handler reports this row's group id.
    RenviTiaItemComposables.RenviTiaListItem(groupData, groupUiStateFlow) { onGroupSelected(routeItemId) }
  } else {
    val meterData = dataMap[routeItemId] ?: return
    // The active meter's row is the selected one.
    val isSelected = rememberUpdatedState(routeItemId == activeMid)
    // The Location is turned into a LatLng, and a null location stays null. Wrapping both values
    // as State lets MeterListItem read the latest ones.
    val readerPosition = rememberUpdatedState(readerLocation?.let { LatLng(it.latitude, it.longitude) })
    MeterList.MeterListItem(
      meterListItemData = meterData,
      torteTixState = torteTixState,
      isSelected = isSelected,
      readerPosition = readerPosition,
      onClick = { onItemSelected(meterData) },
      onLongClick = { onItemLongPressed(meterData) },
    )
  }
}
