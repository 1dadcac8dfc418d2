/*
 * Binding helpers that attach an IViewCommand to a view. Clicks go through ClickListener, with
 * kind 0 for AnimatedButton and kind 1 for any other view; grid item clicks go through an
 * ItemClickHandler; and the lazy-load binding runs its command as soon as the binding applies.
 */
package app.binding;

public class ViewCommandBindings {
    // --- view-command click / lazy-load forwarders ----------------

    public static void bindViewCommand(android.view.View view, com.norvezo.common.command.IViewCommand onClick) {
        // Kind 1 casts its subject to View, which matches the view passed here.
        view.setOnClickListener(new ClickListener(1, view, onClick));
    }

    public static void bindViewCommand(com.norvezo.reader.ui.views.AnimatedButton view, com.norvezo.common.command.IViewCommand onClick) {
        view.setOnClickListener(new ClickListener(0, view, onClick));
    }

    public static void bindGridCommand(com.norvezo.reader.ui.views.PhotosGridView view, com.norvezo.common.command.IViewCommand onClick) {
        view.setOnItemClickListener(new app.leakdetection.ItemClickHandler(1, view, onClick));
    }

    /** Runs the command right away with the bound view. */
    public static void bindlazyLoadCommand(android.view.View view, com.norvezo.common.command.IViewCommand lazyLoadCommand) {
        lazyLoadCommand.execute(view);
    }
}
