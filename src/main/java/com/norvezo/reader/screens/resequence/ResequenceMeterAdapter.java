/*
 * Shows a route's meters in a RecyclerView sorted by sequence, with a header row wherever the
 * sequence offset changes, and lets the user select meters and move them to just after a tapped
 * row. The constructor caches each meter's sequence and offset in two maps, sorts the list with
 * the adapter itself as comparator, and derives header positions. getItem and
 * translateIndexToAllowForRouteHeaders map adapter positions back to list indexes by subtracting
 * earlier headers. Tapping rows toggles selection, and rows sharing an offset with a selected
 * meter show an insert control that opens a confirm dialog. Confirming checks that every selected
 * meter shares the target's offset, then renumbers inside a database transaction, saving through
 * the UpdateSequences callback before re-sorting and rebuilding headers.
 */
package com.norvezo.reader.screens.resequence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.ui.OnItemClickListener;
import com.norvezo.reader.R;
import app.db.RouteItem;
import com.norvezo.reader.db.utils.IntUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as its own Comparator so Collections.sort can order meters by the cached sequence map.
 */
public class ResequenceMeterAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Comparator<RouteItem> {

    private static final Logger log = LoggerFactory.getLogger(ResequenceMeterAdapter.class);

    /**
     * Called with the bind-time adapter position whenever a meter row is tapped, before the
     * selection toggles; it must be set before any row is clicked.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Cached sequence per meter; supplies the displayed number and the sort order, and is updated
     * after each saved change so the re-sort sees new values.
     */
    private HashMap<Integer, Integer> midToSequence = new HashMap<>();
    /**
     * Sequence offset per meter, treated as the route identity: headers go where it changes, and
     * moves that would mix values are refused.
     */
    private HashMap<Integer, Integer> midToOffset = new HashMap<>();
    /**
     * Ascending adapter positions of header rows; position lookups rely on this order because they
     * stop at the first header not before the position.
     */
    private List<Integer> routeHeaderPositions;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    /**
     * Mids in the order they were tapped; that order decides which selected meter gets which new
     * sequence.
     */
    private LinkedList<Integer> selectedMids = new LinkedList<>();
    /**
     * Kept sorted by cached sequence; indexes here exclude header rows.
     */
    ArrayList<RouteItem> meters;
    private final Context context;

    /**
     * Callback through which resequenceMeters hands out each new sequence, leaving persistence to
     * the caller.
     */
    public interface UpdateSequences {
        public void updateSequence(int mid, int newSequence);
    }

    /**
     * Gives the changeset consecutive sequences starting one after the sequence of the meter at
     * the given adapter position, then walks later meters on the same offset, moving each to the
     * next number until one already lies beyond the new range. Example: target at 10, two selected
     * become 11 and 12; following meters at 11, 12 and 15 become 13 and 14, and 15 is left as is
     * while the walk goes on.
     */
    public void resequenceMeters(
            LinkedList<Integer> itemsToChange,
            HashMap<Integer, Integer> midToSequence,
            int firstMidAfterIdx,
            UpdateSequences updateSequences
    ) {
        // Adapter positions include the headers, so we need to translate the index to allow for them
        int firstMidAfter = translateIndexToAllowForRouteHeaders(firstMidAfterIdx);

        // Get the meter id of the meter that comes after the set of meters we are changing
        int idOfMidAfter = meters.get(firstMidAfter).getId();

        // Work out what the new sequence of the first meter will be
        int sequenceToApply = midToSequence.get(idOfMidAfter) + 1;

        // Get the route of the meter that comes after the set of meters we are changing
        Integer routeOfMidAfter = midToOffset.get(idOfMidAfter);

        // Update selected meters
        for (Integer item: itemsToChange) {
            if (IntUtils.safeEquals(midToOffset.get(idOfMidAfter), routeOfMidAfter)) {
                // Only update if it comes from the same route
                log.debug("updating mid: "+item+", with new sequence: "+sequenceToApply);
                // Post-increment so the next selected meter, and then the first shifted meter,
                // receive the following number.
                updateSequences.updateSequence(item, sequenceToApply++);
            } else {
                log.warn("Attempted to resequence across routes for mid: "+item+", with new sequence: "+sequenceToApply);
            }
        }

        // Starts after the target row; the list is still in old sequence order, so this visits the
        // meters that followed it.
        for (int i = firstMidAfter+1; i < meters.size(); i++) {
            int midInQuestion = meters.get(i).getMid();
            if (itemsToChange.contains(midInQuestion)) {
                // Meters of the changeset already hold their new sequences
                continue;
            }
            int sequenceOfMidInQuestion = midToSequence.get(midInQuestion);
            // Stop at the first meter that is on another route
            // or already has a sequence after the new range
            if (!IntUtils.safeEquals(midToOffset.get(midInQuestion), routeOfMidAfter) ||
                    sequenceOfMidInQuestion > sequenceToApply) {
                break;
            }
            // Equal sequences are left untouched to avoid a needless save, but the counter still
            // advances past them.
            if (sequenceOfMidInQuestion != sequenceToApply) {
                updateSequences.updateSequence(midInQuestion, sequenceToApply);
            }
            sequenceToApply++;
        }
    }

    /**
     * Both maps are filled before sorting because compare reads midToSequence; header positions
     * need the sorted list, so they are computed last.
     */
    public ResequenceMeterAdapter(Context context, ArrayList<RouteItem> meters) {
        for(RouteItem routeItemEntity: meters){
            Meter meter = Meter.Companion.getMeterFromDb(routeItemEntity);
            midToSequence.put(routeItemEntity.getId(), meter.getSequence());
            midToOffset.put(meter.getMid(), meter.getSequenceOffset());
        }

        Collections.sort(meters, this);

        this.context = context;
        this.meters = meters;
        routeHeaderPositions = getRouteSeperatorPositions();

        // Stable ids come from getItemId: negative numbers for headers, the mid for meters.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_ITEM) {
            View row = LayoutInflater.from(this.context).inflate(R.layout.resequence_meter_item, parent, false);
            return new ResequenceMeterViewHolder(row);
        }else{
            View row = LayoutInflater.from(this.context).inflate(R.layout.resequence_meter_header, parent, false);
            return new ResequenceHeaderViewHolder(row);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no data, so only meter rows are bound.
        if(holder instanceof ResequenceMeterViewHolder) {
            Meter item = getItem(position);
            ResequenceMeterViewHolder resequenceMeterViewHolder = ((ResequenceMeterViewHolder) holder);
            View itemView = resequenceMeterViewHolder.itemView;
            View insertHere = itemView.findViewById(R.id.insert_here);

            // A selected row hides its insert control because it is one of the meters being moved.
            if (selectedMids.contains(item.getMid())) {
                itemView.setSelected(true);
                insertHere.setVisibility(View.GONE);
            } else {
                itemView.setSelected(false);
                insertHere.setVisibility(View.GONE);

                // The insert control appears only when some selected meter shares this row's
                // offset, so a row on another route can't be chosen as a target from here.
                if (selectedMids.size() > 0) {
                    for (int i = 0; i < selectedMids.size(); i++) {
                        if (midToOffset.get(selectedMids.get(i)).equals(midToOffset.get(item.getMid()))) {
                            insertHere.setVisibility(View.VISIBLE);
                            // Passes the row view so resequenceSelectedMeters can read its adapter
                            // position from the parent RecyclerView.
                            insertHere.setOnClickListener(view -> confirmResequenceSelection(itemView));
                        }
                    }
                } else {
                    insertHere.setVisibility(View.GONE);
                }
            }

            // position is captured at bind time; addRemoveSelectedMid calls notifyDataSetChanged,
            // which rebinds every row and refreshes these listeners.
            itemView.setOnClickListener(view -> {
                itemClickListener.onItemClick(itemView, position);
                addRemoveSelectedMid(item.getMid(), item.getSequence());
            });
            resequenceMeterViewHolder.name.setText(item.getAccountName());
            resequenceMeterViewHolder.address.setText(item.getMostRelevantAddress());
            resequenceMeterViewHolder.postcode.setText(item.getAddressPostcode());
            resequenceMeterViewHolder.serial.setText(item.getDisplaySerial());
            resequenceMeterViewHolder.ref.setText(item.getConnectionRef());
            // The number comes from the cache rather than the Meter, so it shows the value written
            // by the resequence callback.
            resequenceMeterViewHolder.sequence.setText(
                    String.valueOf(midToSequence.get(item.getMid())));
        }
    }

    /**
     * Converts an adapter position to a list index by subtracting the headers that come strictly
     * before it. Example: headers at 2 and 5 and position 6 give index 4. Callers pass meter
     * positions only.
     */
    public Meter getItem(int position) {
        int headersBeforeId = 0;
        for (Integer headerPosition : routeHeaderPositions) {
            if (position > headerPosition) {
                headersBeforeId++;
            } else {
                break;
            }
        }

        int mid = position - headersBeforeId;
        log.debug("Fetching meter with mid "+mid);

        return Meter.Companion.getMeterFromDb(meters.get(mid));
    }

    /**
     * Same header subtraction as getItem, returning the list index for an adapter position without
     * building a Meter.
     */
    public int translateIndexToAllowForRouteHeaders(int position) {
        int translatedPosition = position;
        for (Integer headerPosition : routeHeaderPositions) {
            if (headerPosition < position) {
                translatedPosition--;
            } else {
                break;
            }
        }

        return translatedPosition;
    }

    @Override
    public int getItemCount() {
        // Each header adds one row on top of the meters.
        return meters.size() + routeHeaderPositions.size();
    }

    @Override
    public long getItemId(int position) {
        log.debug("Getting item at position " + position);
        int headerIndex = routeHeaderPositions.indexOf(position);
        if (headerIndex >= 0) {
            // Headers get -1, -2 and so on by their order, keeping their ids distinct from each
            // other while meters use their mid.
            return -1L - headerIndex;
        }
        return getItem(position).getMid();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public int getItemViewType(int position) {
        if(routeHeaderPositions.contains(position)){
            return TYPE_HEADER;
        }else{
            return TYPE_ITEM;
        }
    }

    /**
     * Orders by the cached sequence keyed by item id; used when sorting in the constructor and
     * after each move.
     */
    @Override
    public int compare(RouteItem o1, RouteItem o2) {
        return midToSequence.get(o1.getId())
                            .compareTo(midToSequence.get(o2.getId()));
    }

    /**
     * Holds the text views of one meter row, looked up once when the row is created.
     */
    public static class ResequenceMeterViewHolder
            extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView address;
        public TextView postcode;
        public TextView serial;
        public TextView sequence;
        public TextView ref;

        public ResequenceMeterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            postcode = itemView.findViewById(R.id.postcode);
            serial = itemView.findViewById(R.id.serial);
            sequence = itemView.findViewById(R.id.sequence);
            ref = itemView.findViewById(R.id.ref);
        }
    }

    /**
     * Header rows are not bound, so this holder keeps no view references.
     */
    public static class ResequenceHeaderViewHolder extends RecyclerView.ViewHolder {


        public ResequenceHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Toggles a mid in the selection, appending new ones so selection order is kept.
     */
    public void addRemoveSelectedMid(int mid, int sequence) {
        if(selectedMids.contains(mid)){
            // Boxing selects remove(Object); an int argument would remove by index instead.
            selectedMids.remove((Integer)mid);
        }else {
            selectedMids.add(mid);
        }
        // Rebinds every row because the insert controls on all rows depend on the whole selection.
        notifyDataSetChanged();
    }


    public void resequenceSelectedMeters(View view){
        if(selectedMids.size() > 0){
            Route.getInstance().databaseDao.runInTransaction(() -> {
                // The view is a meter row whose parent is the RecyclerView, giving the adapter
                // position of the insertion target.
                int itemToMove = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);

                Meter itemToMoveMeter = getItem(itemToMove);

                // Offset of the target; each selected meter must match it.
                int initialRoute = midToOffset.get(itemToMoveMeter.getId());

                for(Integer mid: selectedMids){
                    Integer route = midToOffset.get(mid);
                    if(!IntUtils.safeEquals(initialRoute, route)){
                        displayCantResequenceAcrossRoutesDialog();
                        // Returns from the transaction body with nothing written; the selection is
                        // still cleared below.
                        return;
                    }
                }

                log.debug("Moving "+selectedMids.size() + " meters after " +itemToMoveMeter.getSerial());

                // Passes the field map itself, so each saved sequence is also cached for the
                // re-sort that follows.
                resequenceMeters(selectedMids, midToSequence, itemToMove, (mid, newSeq) -> {
                    Meter meter = Route.getMeterByMid(mid);
                    if (meter != null) {
                        meter.setSequence(newSeq);
                        meter.getRouteItemEntity().setSequence(newSeq);
                        meter.saveToDb();
                        // Cached only when the meter is found; unknown mids keep their old
                        // sequence.
                        midToSequence.put(mid, newSeq);
                    }
                });
            });

        }
        // Runs whether or not anything was moved, so the user starts a fresh selection.
        selectedMids.clear();
        // Re-sorting by the updated cache changes list order, so header positions must be
        // recomputed before notifying.
        Collections.sort(meters, this);
        routeHeaderPositions = getRouteSeperatorPositions();
        notifyDataSetChanged();
    }

    private void displayCantResequenceAcrossRoutesDialog() {
        new AlertDialog.Builder(this.context)
            .setTitle(R.string.reseq_multiple_routes_title)
            .setMessage(R.string.reseq_multiple_routes_message)
            .setPositiveButton(R.string.ok, null)
            .show();
    }

    /**
     * Only OK triggers the move, passing along the tapped row view; cancel just closes the dialog.
     */
    public void confirmResequenceSelection(View view) {
        new AlertDialog.Builder(this.context)
                .setTitle(R.string.re_sequence_meters)
                .setMessage(R.string.re_sequence_meters_confirm)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        resequenceSelectedMeters(view);
                        dialogInterface.cancel();})
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel())
                .show();
    }

    /**
     * Records the adapter position of a header before each meter whose offset differs from the
     * last known offset; no header precedes the first group, and meters without an offset neither
     * add a header nor change the current offset.
     */
    public List<Integer> getRouteSeperatorPositions(){
        List<Integer> routeSeperatorPositions = new ArrayList<>();
        Integer firstRoute = meters.isEmpty() ? null : midToOffset.get(meters.get(0).getId());
        int currentRoute = firstRoute == null ? 0 : firstRoute;
        // index is the adapter position of meters[i], growing by one extra for each header already
        // inserted. Example: offsets A, A, B, B, C give headers at 2 and 5.
        int index = 1;

        for(int i = 1; i<meters.size(); i++){
            RouteItem meter = meters.get(i);
            Integer route = midToOffset.get(meter.getId());

            if(route != null){
                // route is unboxed against the int currentRoute, so this compares values, not
                // references.
                if(route != currentRoute){
                    routeSeperatorPositions.add(index++);
                    currentRoute = route;
                }
            }
            index++;
        }

        return routeSeperatorPositions;
    }
}
