/*
 * Shows trouble codes as a RecyclerView list and reports row taps by position. The constructor
 * fixes the list once, as either all non-child codes or a filtered subset. Each row binds its
 * code, and a details marker appears only when that code has children in the route's code tree.
 */
package com.norvezo.reader.ui.adapter;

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

public class TroubleCodeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final RouteTroubleCodes comments;
    private final List<TroubleCode> troubleCodes;
    private OnItemClickListener onItemClickListener;

    public TroubleCodeCategoryAdapter(Context context, RouteTroubleCodes comments, TroubleCodeSelectionArgs troubleCodeSelectionArgs) {
        this.context = context;
        this.comments = comments;
        // With no selection args the list holds every non-child code. Otherwise filter decides the
        // subset. Either way, getItemCount and getItem read this same list.
        troubleCodes = troubleCodeSelectionArgs == null ? comments.toNonChildList() : troubleCodeSelectionArgs.filter(comments);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.readercomment_item, parent, false);
        return new ReaderCommentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ReaderCommentHolder readerCommentHolder = (ReaderCommentHolder) holder;
        TroubleCode data = troubleCodes.get(position);

        ReadercommentItemBinding binder = readerCommentHolder.getBinding();
        binder.setComment(data);
        // The marker is shown only when the code has at least one child. For example, 2 children
        // gives VISIBLE and 0 gives GONE.
        binder.moreDetails.setVisibility(comments.getChildren(data).size() > 0? View.VISIBLE: View.GONE);

        // The position is captured when the row is bound. The listener is checked at click time,
        // so it can be set or changed after binding.
        binder.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return troubleCodes.size();
    }

    public TroubleCode getItem(int position) {
        return troubleCodes.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected static class ReaderCommentHolder extends RecyclerView.ViewHolder {

        private ReadercommentItemBinding binding;

        public ReaderCommentHolder(View view) {
            super(view);
            // Binding happens once per holder, and rebinding reuses this binding object.
            binding = DataBindingUtil.bind(view);
        }

        public ReadercommentItemBinding getBinding() {
            return binding;
        }
    }
}
