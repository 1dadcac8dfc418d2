package app.binding;

import com.norvezo.common.Log;

/** Click listener that runs one of several actions, chosen by {@code kind}, on its captured values. */
public final class ClickListener implements android.view.View.OnClickListener {

    /**
     * Each kind expects fixed types. 0 takes an AnimatedButton and an IViewCommand, 1 a View and
     * an IViewCommand, 2 an OnClickListener payload, 3 a MeterListMeterViewHolder and a View, 4
     * a PhotoListAdapter and a PhotosAndHeaders, 5 a ResequenceMeterAdapter and a View, any other a
     * TroubleCodeListFragment and a TroubleCode. A mismatch throws ClassCastException on click.
     */
    public final int kind; // selects the action run on click
    public final Object subject;
    public final Object payload;

    public ClickListener(int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (kind) {
            case 0: {
                Log.user("Clicked {}", (com.norvezo.reader.ui.views.AnimatedButton) subject);
                com.norvezo.common.command.IViewCommand viewCommand = (com.norvezo.common.command.IViewCommand) payload;
                // A null command is allowed, and the click is still logged.
                if (viewCommand != null) {
                    viewCommand.execute(v);
                }
                break;
            }
            case 1: {
                com.norvezo.common.command.IViewCommand viewCommand = (com.norvezo.common.command.IViewCommand) payload;
                Log.user("Clicked {}", (android.view.View) this.subject);
                if (viewCommand != null) {
                    viewCommand.execute(v);
                }
                break;
            }
            case 2: {
                com.google.android.material.snackbar.Snackbar owner = (com.google.android.material.snackbar.Snackbar) subject;
                android.view.View.OnClickListener listener = (android.view.View.OnClickListener) payload;
                // The wrapped listener runs before the dismiss call and must not be null.
                listener.onClick(v);
                owner.dismiss();
                break;
            }
            case 3: {
                com.norvezo.reader.screens.meterlist.adapters.MeterListMeterViewHolder holder = (com.norvezo.reader.screens.meterlist.adapters.MeterListMeterViewHolder) subject;
                com.norvezo.common.ui.OnItemClickListener listener = holder.getMeterListAdapter().getItemClickListener();
                // Without an item listener the click is ignored. The position is read from the
                // holder at click time, not when bound.
                if (listener != null) {
                    int itemIndex = holder.getRouteItemPosition();
                    listener.onItemClick((android.view.View) payload, itemIndex);
                }
                break;
            }
            case 4: {
                com.norvezo.reader.ui.adapter.PhotoListAdapter adapter = (com.norvezo.reader.ui.adapter.PhotoListAdapter) subject;
                com.norvezo.reader.ui.adapter.PhotosAndHeaders photoItem = (com.norvezo.reader.ui.adapter.PhotosAndHeaders) payload;
                adapter.getViewModel().navigate(photoItem.getPhoto());
                break;
            }
            case 5: {
                com.norvezo.reader.screens.resequence.ResequenceMeterAdapter adapter = (com.norvezo.reader.screens.resequence.ResequenceMeterAdapter) subject;
                adapter.confirmResequenceSelection((android.view.View) payload);
                break;
            }
            default: {
                // Puts the clicked trouble code first and passes the selection on.
                com.norvezo.reader.screens.troublecodes.TroubleCodeListFragment fragment =
                        (com.norvezo.reader.screens.troublecodes.TroubleCodeListFragment) subject;
                com.norvezo.common.model.TroubleCode primary = (com.norvezo.common.model.TroubleCode) payload;
                java.util.List selected = fragment.adapter.getSelectedItems();
                // An empty selection passes nothing on, so the clicked code is never reported
                // alone.
                if (selected.size() > 0) {
                    selected.add(0, primary);
                    fragment.callback.onCommentsSelected(selected);
                }
                break;
            }
        }
    }
}
