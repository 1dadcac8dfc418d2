/*
 * Base for adapters that show an ObservableArrayList through data-binding rows. The constructor
 * registers a callback so any change to the list, whole or by range, triggers a full
 * notifyDataSetChanged. getItem and getCount read the observable list directly, while getView
 * inflates one binding per row view, keeps it in the view's tag and passes each item with its
 * binding to the subclass's bindItem.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class ObservableArrayAdapter<T, U extends ViewDataBinding> extends ArrayAdapter<T> {

    private static final Logger log = LoggerFactory.getLogger(ObservableArrayAdapter.class);

    private final int resource;
    private final ObservableArrayList<T> list;

    /**
     * Create a new ArrayAdapter.
     *
     * @param context       The current context.
     * @param resource      The resource ID for the layout file of a list item.
     * @param observableArrayList The object which contains the list of T.
     */
    public ObservableArrayAdapter(Context context, @LayoutRes int resource, ObservableArrayList<T> observableArrayList) {
        // No items go to ArrayAdapter's own storage; the overrides of getItem and getCount make
        // the observable list the only source.
        super(context, resource);
        list = observableArrayList;
        this.resource = resource;
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> keyModels) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> keyModels, int positionStart, int itemCount) {
                // Positions are ignored; every kind of change redraws the whole list.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> keyModels, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> keyModels, int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> keyModels, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void refreshDataList() {
        try {

            notifyDataSetChanged();

        } catch (Exception e) {
            // Only the exception message is logged; the stack trace is dropped.
            log.error("Error init keys :" + e.getMessage());

        }
    }

    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {

        final T object = getItem(position);
        final U keyListBinding;

        if (view == null) {
            keyListBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), resource, parent, false);

            view = keyListBinding.getRoot();

            /**
             * Keep the binding in the view's tag so a recycled view can reuse it.
             * */
            view.setTag(keyListBinding);
        } else {
            // The tag holds the binding set when this adapter inflated the view, so the unchecked
            // cast depends on views coming from this adapter.
            keyListBinding = (U) view.getTag();
        }
        // Runs for new and recycled rows alike, so bindItem must set every bound value or old data
        // stays visible.
        bindItem (object, keyListBinding);

        return view;
    }

    abstract void bindItem (T value, U keyListBinding);

    @Nullable
    @Override
    public T getItem(int position) {
        // A position outside the list throws, as list.get does.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
