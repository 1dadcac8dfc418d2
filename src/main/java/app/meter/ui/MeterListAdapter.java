/*
 * Shows route items as a RecyclerView list ordered by sequence number, with a separator row
 * wherever the sequence offset changes between neighbouring items. The constructor caches each
 * item's sequence by entity id and its offset by mid, sorts the items with the adapter's own
 * compare, and then computes separator positions. Adapter positions therefore mix separator and
 * meter rows, and getItem and translateIndexToAllowForRouteHeaders map them back to list indexes.
 * Taps toggle mids in a selection, and resequenceMeters writes new numbers for selected meters of
 * one route through a SequenceUpdater, pushing back later meters of that route.
 */
package app.meter.ui;

import app.db.dao.RouteItemEntity;

import app.ui.dialogs.CancelOrDismissListener;
import app.ui.listeners.TroubleCodeSelectButtonListener;
import callbacks.CallbackAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.x_2;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.ui.OnItemClickListener;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.NumberUtils2;
import com.norvezo.reader.model.DialogActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MeterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Comparator<RouteItemEntity> {
   public static final Logger LOG = LoggerFactory.getLogger(MeterListAdapter.class);
   /**
    * Sequence number keyed by entity id, filled once in the constructor; compare orders items by
    * it and onBindViewHolder displays it.
    */
   public final HashMap<Integer, Integer> sequenceById = new HashMap<>();
   /**
    * Sequence offset keyed by mid; consecutive meters with equal offsets form one route group
    * between separator rows.
    */
   public final HashMap<Integer, Integer> sequenceOffsetByMid = new HashMap<>();
   /**
    * Mids the user has toggled on, in tap order; a mid appears at most once because
    * addRemoveSelectedMid removes it if already present.
    */
   public final LinkedList<Integer> selectedMids = new LinkedList<>();
   public OnItemClickListener itemClickListener;
   public final ArrayList<RouteItemEntity> meters;
   /**
    * Adapter positions of separator rows in ascending order, recomputed whenever the list is
    * resorted.
    */
   public List<Integer> routeSeparatorPositions;
   public final Context context;

   public MeterListAdapter(Context context, ArrayList<RouteItemEntity> routeItems) {
      Iterator<RouteItemEntity> iterator = routeItems.iterator();

      while (iterator.hasNext()) {
         RouteItemEntity entity = iterator.next();
         Meter meter = Meter.Companion.getMeterFromDb(entity);
         this.sequenceById.put(entity.getId(), meter.getSequence());
         this.sequenceOffsetByMid.put(meter.getMid(), meter.getSequenceOffset());
      }

      // Must run after both maps are filled, since compare reads sequenceById; the caller's list
      // is sorted in place and then kept as meters.
      Collections.sort(routeItems, this);
      this.context = context;
      this.meters = routeItems;
      // Depends on meters being assigned and already sorted, because separators follow the sorted
      // order.
      this.routeSeparatorPositions = this.getRouteSeperatorPositions();
      // Stable ids work because getItemId gives separators negative ids and meters their mids.
      this.setHasStableIds(true);
   }

   public void addRemoveSelectedMid(int position, int position1) {
      LinkedList<Integer> ids = this.selectedMids;
      if (ids.contains(position)) {
         // Boxing with Integer.valueOf selects remove(Object), so the matching mid is removed and
         // not the element at that index.
         ids.remove(Integer.valueOf(position));
      } else {
         ids.add(position);
      }

      // Rebinds every row so that selection states and the same-route indicators refresh together.
      this.notifyDataSetChanged();
   }

   public void confirmResequenceSelection(View view) {
      (new AlertDialog.Builder(this.context))
         .setTitle(R.string.meter_resequencing_confirmation_title)
              .setMessage(R.string.meter_resequencing_confirmation_message)
              .setPositiveButton(R.string.ok, new DialogActionListener(4, this,
                      view))
              .setNegativeButton(R.string.cancel, new CancelOrDismissListener(28))
              .show();
   }

   /**
    * Maps an adapter position to a meter by subtracting the separator rows at positions strictly
    * before it. For separators [2, 5], position 4 counts 2, stops at 5, and reads list index 3. It
    * is meant for meter rows only.
    */
   public Meter getItem(int position) {
      // Skip the separator rows that come before this position
      Iterator<Integer> iterator = this.routeSeparatorPositions.iterator();
      int separatorsBeforeIndex = 0;
      while (iterator.hasNext() && position > iterator.next().intValue()) {
         ++separatorsBeforeIndex;
      }

      int mid = position - separatorsBeforeIndex;
      LOG.debug("Fetching meter with mid " + mid);
      return Meter.Companion.getMeterFromDb(meters.get(mid));
   }

   @Override
   public int getItemCount() {
      // Each meter and each separator takes one row.
      return this.meters.size() + this.routeSeparatorPositions.size();
   }

   @Override
   public long getItemId(int position) {
      LOG.debug("Getting item at position " + position);
      // Separators get ids -1, -2, and so on by their place in routeSeparatorPositions, so they
      // differ from each other and from non-negative mids.
      int separatorIndex = this.routeSeparatorPositions.indexOf(position);
      if (separatorIndex >= 0) {
         return -1L - separatorIndex;
      }
      Meter meter = this.getItem(position);
      return meter.getMid();
   }

   @Override
   public int getItemViewType(int position) {
      // Type 0 is a separator and 1 a meter row; onCreateViewHolder picks the layout from these
      // values.
      return this.routeSeparatorPositions.contains(position) ? 0 : 1;
   }

   public List<Integer> getRouteSeperatorPositions() {
      // A separator row goes wherever the sequence offset changes
      ArrayList<Integer> positions = new ArrayList<>();
      // Example with offsets [0, 0, 5, 5, 7] gives [2, 5]: rows m0, m1, sep, m2, m3, sep, m4.
      // Index 0 gives the first group's offset, and items without an offset never start a group.
      Integer last = this.meters.isEmpty() ? null : sequenceOffsetByMid.get(this.meters.get(0).getMid());
      // With an empty list or no offset for the first item, the first group counts as offset 0, so
      // a later item with offset 0 opens no separator.
      if (last == null) {
         last = 0;
      }
      // amountAdded is the adapter position the item at index will take: 1 for the second item,
      // plus one for each separator already inserted ahead of it.
      int amountAdded = 1;
      int index = 1;
      while (index < this.meters.size()) {
         RouteItemEntity entity = this.meters.get(index);
         Integer sequenceOffset = sequenceOffsetByMid.get(entity.getMid());
         // equals compares the boxed values; == would compare references and could split a group
         // of equal offsets.
         if (sequenceOffset != null && !sequenceOffset.equals(last)) {
            positions.add(amountAdded);
            last = sequenceOffset;
            ++amountAdded;
         }

         ++amountAdded;
         ++index;
      }

      return positions;
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // Separator rows have nothing to bind.
      if (holder instanceof MeterViewHolder) {
         Meter meter = this.getItem(position);
         MeterListAdapter.MeterViewHolder meterHolder = (MeterViewHolder)holder;
         final View itemView = meterHolder.itemView;
         View selectedIndicator = itemView.findViewById(R.id.resequence_meter_selected_icon);
         LinkedList<Integer> ids = this.selectedMids;
         // A selected row is marked selected and hides its indicator. An unselected row shows the
         // indicator only when some selected meter shares its sequence offset, which keeps
         // resequencing inside one route.
         if (ids.contains(meter.getMid())) {
            itemView.setSelected(true);
            selectedIndicator.setVisibility(View.GONE);
         } else {
            itemView.setSelected(false);
            selectedIndicator.setVisibility(View.GONE);
            if (ids.size() > 0) {
               for(int i = 0; i < ids.size(); ++i) {
                  // Every selected mid needs an entry in sequenceOffsetByMid, because equals is
                  // called on that value.
                  if (this.sequenceOffsetByMid.get(ids.get(i)).equals(this.sequenceOffsetByMid.get(meter.getMid()))) {
                     selectedIndicator.setVisibility(View.VISIBLE);
                     selectedIndicator.setOnClickListener(new TroubleCodeSelectButtonListener(7, this, itemView));
                  }
               }
            } else {
               selectedIndicator.setVisibility(View.GONE);
            }
         }

         // A new listener is made on each bind so that it carries this row's current position and
         // meter.
         itemView.setOnClickListener(new MeterClickListener(this, itemView, position, meter));
         meterHolder.name.setText(meter.getAccountName());

         meterHolder.address.setText(meter.getMostRelevantAddress());

         meterHolder.postcode.setText(meter.getAddressPostcode());

         meterHolder.serial.setText(meter.getDisplaySerial());

         meterHolder.ref.setText(meter.getConnectionRef());

         // The number shown comes from the cached sequenceById of the item at the translated list
         // index, not from the Meter object.
         meterHolder.sequence.setText(String.valueOf(this.sequenceById.get(this.meters.get(this.translateIndexToAllowForRouteHeaders(position)).getId())));
      }

   }

   @Override
   @NonNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewType == 1) {
         View view = LayoutInflater.from(this.context).inflate(R.layout.meter_information_row_resequencing, parent, false);
         return new MeterViewHolder(view);
      } else {
         View view = LayoutInflater.from(this.context).inflate(R.layout.list_separator_layout, parent, false);
         return new MeterListAdapter.SeparatorViewHolder(view);
      }
   }

   /**
    * Numbers the given mids in list order from one past the current sequence of the meter at the
    * adapter position. Mids from another route are skipped with a warning and use up no number. It
    * then moves the following unselected meters of the same route behind them. For example, a
    * target at sequence 4 with mids [9, 12] gives 5 and 6. Following meters at 5, 6 and 12 then
    * get 7 and 8, and the loop stops at 12 because 12 > 9.
    */
   public void resequenceMeters(LinkedList<Integer> mids, HashMap<Integer, Integer> currentSequences, int position, SequenceUpdater adapter) {
      int index = translateIndexToAllowForRouteHeaders(position);
      int id = meters.get(index).getMid();
      // currentSequences must contain the target's mid, because the value is unboxed before adding
      // one.
      int sequence = (currentSequences.get(id) + 1);
      Integer sequenceOffset = sequenceOffsetByMid.get(id);

      for (Integer mid : mids) {
         if (NumberUtils2.safeEquals(sequenceOffsetByMid.get(mid), sequenceOffset)) {
            LOG.debug("updating mid: " + mid + ", with new sequence: " + sequence);
            ((CallbackAdapter)adapter).updateSequence(mid, sequence);
            ++sequence;
         } else {
            LOG.warn("Attempted to resequence across routes for mid: " + mid + ", with new sequence: " + sequence);
         }
      }

      // Move the following meters of the same route up behind the resequenced ones
      ++index;
      int size = this.meters.size();
      for (; index < size; ++index) {
         int mid = this.meters.get(index).getMid();
         if (mids.contains(mid)) {
            // Selected meters already hold their new numbers.
            continue;
         }
         Integer nextSequenceOffset = sequenceOffsetByMid.get(mid);
         // Each meter reached here needs an entry in currentSequences, because its value is
         // unboxed into an int.
         int currentSequence = currentSequences.get(mid);
         if (!NumberUtils2.safeEquals(nextSequenceOffset, sequenceOffset) ||
              currentSequence > sequence) {
            // Stops at the route's end, or once the numbers no longer
            // collide.
            break;
         }

         // A meter already holding the right number is not rewritten, but it still advances the
         // counter.
         if (currentSequence != sequence) {
            ((CallbackAdapter)adapter).updateSequence(mid, sequence);
         }
         ++sequence;
      }
   }

   /**
    * Runs the resequencing in one database transaction only when something is selected. In every
    * case it then clears the selection, resorts by sequenceById, rebuilds the separators and
    * refreshes the list.
    */
   public void resequenceSelectedMeters(View view) {
      LinkedList<Integer> ids = this.selectedMids;
      if (ids.size() > 0) {
         Route.getInstance().databaseDao.runInTransaction(new x_2(25, this, view));
      }

      ids.clear();
      Collections.sort(this.meters, this);
      this.routeSeparatorPositions = this.getRouteSeperatorPositions();
      this.notifyDataSetChanged();
   }

   public void setItemClickListener(OnItemClickListener itemClickListener) {
      this.itemClickListener = itemClickListener;
   }

   /**
    * Uses the same mapping as getItem and subtracts one for each separator strictly below
    * position; for separators [2, 5], position 6 gives 4.
    */
   public int translateIndexToAllowForRouteHeaders(int position) {
      Iterator<Integer> iterator = this.routeSeparatorPositions.iterator();

      int translated = position;
      while(iterator.hasNext() && iterator.next().intValue() < position) {
         --translated;
      }

      return translated;
   }

   /**
    * Orders items by their cached sequence; both ids must be in sequenceById, or unboxing the
    * first throws a NullPointerException.
    */
   public int compare(@NonNull RouteItemEntity first, @NonNull RouteItemEntity second) {
      return sequenceById.get(first.getId()).compareTo(sequenceById.get(second.getId()));
   }

   /**
    * Looks up the row's text views once at creation so binding only sets their text.
    */
   public static class MeterViewHolder extends RecyclerView.ViewHolder {
      public TextView address;
      public TextView name;
      public TextView postcode;
      public TextView ref;
      public TextView sequence;
      public TextView serial;

      public MeterViewHolder(View itemView) {
         super(itemView);
         this.name = itemView.findViewById(R.id.meter_information_account_name);
         this.address = itemView.findViewById(R.id.meter_information_address);
         this.postcode = itemView.findViewById(R.id.meter_information_postcode);
         this.serial = itemView.findViewById(R.id.meter_information_serial);
         this.sequence = itemView.findViewById(R.id.meter_resequencing_sequence_number);
         this.ref = itemView.findViewById(R.id.meter_information_reference);
      }
   }

   /**
    * Holds a separator row, which onBindViewHolder leaves unbound.
    */
   public static class SeparatorViewHolder extends RecyclerView.ViewHolder {
      public SeparatorViewHolder(View itemView) {
         super(itemView);
      }
   }
}
