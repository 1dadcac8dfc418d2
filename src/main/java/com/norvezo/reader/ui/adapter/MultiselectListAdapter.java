package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvezo.reader.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Generic MultiselectListAdapter
 *
 */
public class MultiselectListAdapter<T> extends ArrayAdapter<T> implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * the layout file we want inflated to render a list item
     */
    private final int resourceId;
    private final Context context;

    /**
     * Indicates whether an we should allow more than one selection.
     */
    private boolean multiSelect;
    /**
     * Keeps track of the items selected
     */
    protected final Set<T> selected = new HashSet<T>();

    /**
     * Something we may notify about selection changes.
     */
    private SelectionChangedListener selectionChangedListener;

    public MultiselectListAdapter(Context context, int resource, List<T> objects, boolean multiSelect) {
        super(context, resource, objects);
        this.resourceId = resource;
        this.context = context;
        this.multiSelect = multiSelect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T item = getItem(position);

        if(convertView == null) {

            LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(resourceId, null);
        }

        // tag the checkbox with the item it represents so we can make use of it on checked changed
        View checkItem = convertView.findViewById(R.id.checkItem);
        // The tag must be set before setChecked below, because that call fires onCheckedChanged,
        // which reads the item from the tag.
        checkItem.setTag(item);

        // initialize the view
        initializeView(item, checkItem);

        if (checkItem instanceof CheckBox) {
            CheckBox checkbox = (CheckBox) checkItem;
            // listen for changes
            checkbox.setOnCheckedChangeListener(this);
            // A recycled checkbox still holds the last row's state, so it is reset from the
            // selected set every time.
            checkbox.setChecked(selected.contains(item));
        }



        return convertView;
    }

    /**
     * Clients of this class implement this interface to get updates on the size of the group of selected items
     */
    public interface SelectionChangedListener {
        /**
         * Notifies the client that the size of the selected items has changed
         *
         * @param selectedItemsSize
         */
        public abstract void selectionChanged(int selectedItemsSize);
    }

    /**
     * Override this to modify how an individual item is rendered each time
     * getView is called.
     *
     * @param item
     * @param itemView
     */
    public void initializeView(T item, View itemView) {
    };


    /* (non-Javadoc)
     * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    public void onCheckedChanged(android.widget.CompoundButton compoundButton,
            boolean isChecked) {
        @SuppressWarnings("unchecked")
        T item = (T)compoundButton.getTag();

        // Only a user press can remove an item. A setChecked call can't uncheck an item that is
        // already selected.
        if (compoundButton.isPressed()) {
            //the checkbox was clicked on
            if (isChecked) {
                if (!multiSelect)
                    selected.clear();
                selected.add(item);
                // in single-selection mode the other rows must be redrawn unchecked
                if (!multiSelect)
                    notifyDataSetChanged();
            } else
                selected.remove(item);
        } else {
            // the click originated from a call to setChecked
            // keep items that are already in the selected list checked

            if(selected.contains(item)) {
                compoundButton.setChecked(true);
            }
        }

        // Any check, pressed or set from code, adds the item. The set holds each item once, so
        // repeats do nothing.
        if (isChecked) {
            selected.add(item);
        }

        // The listener gets the size after every checked change, even when the size is unchanged.
        if(selectionChangedListener != null) {
            selectionChangedListener.selectionChanged(selected.size());
        }

    }

    public void setSelectionChangedListener(SelectionChangedListener selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }

    /**
     * Returns a copy in HashSet order, not list order; changing it leaves the selection as it is.
     */
    public List<T> getSelectedItems() {
        List<T> returnList = new ArrayList<T>();

        for(T selectedItem : selected) {
            returnList.add(selectedItem);
        }
        return returnList;
    }

    public void selectAll() {

        for(int i = 0; i < this.getCount(); i++) {
            T io = this.getItem(i);



            // Items are matched by equals and hashCode, so equal items share one selection state.
            selected.add(io);
        }

        notifyDataSetChanged();
    }

    public void toggle(int position) {
        T object = getItem(position);

        // Flips membership for the item at this position and redraws so the checkbox follows.
        if (selected.contains(object)) {
            selected.remove(object);
        } else {
            selected.add(object);
        }
        notifyDataSetChanged();
    }

    public void select(List<T> newSelections) {
        for (T item : newSelections) {
            selected.add(item);
            // When multiSelect is off, only the first new item is added and earlier selections
            // stay. An empty list adds nothing but still redraws.
            if (!multiSelect) {
                // if we are not supposed to allow multiple selection
                // break out of the loop after the first item
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        selected.clear();
        notifyDataSetChanged();
    }
}
