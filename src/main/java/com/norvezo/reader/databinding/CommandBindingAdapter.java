/*
 * Wires IViewCommand instances into views. Plain views and AnimatedButtons run the command on
 * click, and a PhotosGridView runs it on an item click after recording the tapped photo. The
 * lazy-load binding runs the command at once during binding rather than on any user action. Each
 * click is logged through Log.user before the command runs.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.norvezo.common.Log;
import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Photo;
import com.norvezo.reader.ui.views.AnimatedButton;
import com.norvezo.reader.ui.views.PhotosGridView;

/**
 * Binding adapters for IViewCommand
 */
public class CommandBindingAdapter {

    @BindingAdapter(value = {"bindViewCommand"})
    public static void bindViewCommand(@NonNull View view, @NonNull IViewCommand command) {
        // The null check runs at click time, so a null command turns clicks into logged no-ops.
        view.setOnClickListener(v -> {
            Log.user("Clicked {}", view);

            if (command == null) {return;}
            command.execute(v);
        });
    }

    @BindingAdapter(value = {"bindlazyLoadCommand"})
    public static void bindlazyLoadCommand(@NonNull View view, @NonNull IViewCommand command) {
        // Runs each time the binding is evaluated, with the view itself as the argument.
        command.execute(view);
    }

    @BindingAdapter(value = {"bindGridCommand"})
    public static void bindGridCommand(@NonNull PhotosGridView view, @NonNull IViewCommand command) {
        view.setOnItemClickListener((parent, pItemView, pPos, pId) -> {
            Log.user("Clicked {}", view);
            // The item is cast to Photo, so the grid's adapter must hold Photo items; the
            // selection is set before the command runs, and the command receives the AdapterView
            // rather than the item view.
            view.setSelectedPhoto((Photo)parent.getItemAtPosition(pPos));

            if (command == null) {return;}
            command.execute(parent);
        });
    }

    /**
     * A separate overload for AnimatedButton under the same attribute name; it behaves like the
     * View version above.
     */
    @BindingAdapter(value = {"bindViewCommand"})
    public static void bindViewCommand(@NonNull AnimatedButton button, @NonNull IViewCommand command) {
        button.setOnClickListener(v -> {
            Log.user("Clicked {}", button);

            if (command == null) {return;}
            command.execute(v);
        });
    }

}
