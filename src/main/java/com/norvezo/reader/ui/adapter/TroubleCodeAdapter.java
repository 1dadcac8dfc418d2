package com.norvezo.reader.ui.adapter;

import app.binding.ActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.TroubleCodeSelectionArgs;
import com.norvezo.common.model.RouteTroubleCodes;
import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.ui.OnItemClickListener;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.ReadercommentItemBinding;

import java.util.List;

public class TroubleCodeAdapter extends RecyclerView.Adapter<TroubleCodeAdapter.TroubleCodeViewHolder> {

    /**
     * Fixed at construction. Positions and the item count refer to this filtered list, not to
     * routeTroubleCodes.
     */
    public final List codes;
    public final RouteTroubleCodes routeTroubleCodes;
    /**
     * This stays null until setOnItemClickListener is called.
     */
    public OnItemClickListener onItemClickListener;
    public final Context context;

    public TroubleCodeAdapter(Context context, RouteTroubleCodes codes,
                              TroubleCodeSelectionArgs troubleCodeSelectionArgs) {
        this.context = context;
        this.routeTroubleCodes = codes;
        // If the troubleCodeSelectionArgs parameter is null, there can be no filters,
        // so we pass up a list of all of the non-child top level codes. Otherwise,
        // the filtering logic will be done by the troubleCodeSelectionArgs object.
        this.codes = troubleCodeSelectionArgs == null
                ? codes.toNonChildList()
                : troubleCodeSelectionArgs.filter(codes);
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public TroubleCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TroubleCodeViewHolder(LayoutInflater.from(context).inflate(R.layout.readercomment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TroubleCodeViewHolder holder, int position) {
        TroubleCode code = (TroubleCode) codes.get(position);
        ReadercommentItemBinding binding = holder.getBinding();
        binding.setComment(code);
        // We only want to show the 'More Detail' icon if this item in the list
        // has more details in the form of children codes.
        binding.moreDetails.setVisibility(routeTroubleCodes.getChildren(code).size() > 0 ? View.VISIBLE : View.GONE);
        // A new listener is created on every bind and captures the position at bind time, so rows
        // must be rebound whenever items move.
        binding.getRoot().setOnClickListener(new ActionClickListener(this, position, 3));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Reads the same filtered list as onBindViewHolder, so positions from clicks map to the same
     * code.
     */
    public TroubleCode getItem(int position) {
        return (TroubleCode) codes.get(position);
    }

    public static class TroubleCodeViewHolder extends RecyclerView.ViewHolder {

        public final ReadercommentItemBinding binding;

        public TroubleCodeViewHolder(View root) {
            super(root);
            // The binding is created once per holder. The row layout must be a data-binding layout
            // of this type.
            binding = (ReadercommentItemBinding) DataBindingUtil.bind(root);
        }

        public ReadercommentItemBinding getBinding() {
            return binding;
        }
    }
}
