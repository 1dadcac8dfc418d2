package com.norvezo.reader.bravarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.norvezo.common.model.Read;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.AppStart;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.mainmenu.MenuItem2;
import com.norvezo.stubs.backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4: a developer (who gets the "New Walk-By" tile) opens the new walk-by from the main menu: the
 * route's meters show in the list, a row's click opens the meter's reading form, and an index typed
 * into the form's register field and saved with the form's button is stored as the meter's read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWalkByTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend(0);
    }

    @After
    public void tearDown() {
        if (server != null)
            server.close();
    }

    @Test
    public void walkByShowsTheRoutesMetersAndSavesAReading() throws Exception {
        Activity activity = openWalkBy();

        // the list counts the route's five meters and shows the rows that fit the screen
        assertNotNull("no meter count: " + texts(activity), awaitNode(activity, "5 meters"));
        for (String serial : new String[] {"SN1001", "SN1002"})
            assertNotNull(serial + " is not in the list: " + texts(activity) + " " + tree(activity.getWindow().getDecorView()), awaitNode(activity, serial));

        // a meter's row opens its reading form, which opens locked: the reader unlocks it, types an
        // index into the register's field and saves
        openForm(activity, "SN1001");
        saveIndex(activity, "4321");

        Read read = AppUi.await(() -> {
            frame();
            return Route.getInstance().readDao.getMeterCurrentRead(1001);
        });
        assertNotNull("no read was saved for meter 1001", read);
        assertEquals("4321", read.getEnteredIndex());
    }

    /** Opens the new walk-by from the main menu as user dev.alpha and pages through its tutorial. */
    static Activity openWalkBy() throws Exception {
        return openWalkBy("dev.alpha", "devalphapass");
    }

    /** As {@link #openWalkBy()}, as another user with the "New Walk-By" tile (its network's first route). */
    static Activity openWalkBy(String user, String password) throws Exception {
        Activity menu = AppUi.signInToMenu(user, password);
        GridView grid = menu.findViewById(R.id.mainmenu_grid_view);
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (((MenuItem2) grid.getAdapter().getItem(i)).id == 9)
                position = i;
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent walkBy = AppUi.nextStarted();
        assertEquals(BravaRixActivity.class.getName(), walkBy.getComponent().getClassName());
        // the reading screen binds the app's own plugin service, which Android creates on binding;
        // as on Android, unbinding a connection does not call its onServiceDisconnected
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent pluginIntent = new Intent(app, com.norvezo.common.api.PluginService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(pluginIntent,
                new android.content.ComponentName(app, com.norvezo.common.api.PluginService.class),
                org.robolectric.Robolectric.buildService(com.norvezo.common.api.PluginService.class, pluginIntent).create().get().onBind(pluginIntent));
        // the walk-by resumes background reading through the app's own background-reading service
        Intent torteTixIntent = new Intent(app, com.norvezo.reader.tortetix.service.TorteTixService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(torteTixIntent,
                new android.content.ComponentName(app, com.norvezo.reader.tortetix.service.TorteTixService.class),
                org.robolectric.Robolectric.buildService(com.norvezo.reader.tortetix.service.TorteTixService.class, torteTixIntent).create().get().onBind(torteTixIntent));
        Activity activity = AppUi.start(walkBy);
        shown = activity;

        // R100 (and R300) have background reading on: the first walk-by shows its tutorial once, paged through to Done
        assertNotNull("no tutorial: " + texts(activity), awaitNode(activity, "Next"));
        for (int page = 0; page < 20 && !texts(activity).contains("Done"); page++)
            click(awaitNode(activity, "Next"));
        click(awaitNode(activity, "Done"));
        return activity;
    }

    /** Types the index into the open form's register field and saves. */
    static void saveIndex(Activity activity, String typed) throws InterruptedException {
        SemanticsNode index = awaitField(activity, "Index");
        assertNotNull("no index field: " + texts(activity), index);
        type(index, typed);
        SemanticsNode save = awaitNode(activity, "Save read");
        assertNotNull("no save button: " + texts(activity), save);
        click(save);
    }

    /** A meter's row opens its reading form, which opens locked: the reader unlocks it. */
    static void openForm(Activity activity, String serial) throws InterruptedException {
        click(awaitNode(activity, serial));
        SemanticsNode unlock = awaitNode(activity, "Unlock");
        assertNotNull("the reading form did not show: " + texts(activity), unlock);
        click(unlock);
    }

    static SemanticsNode awaitNode(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            frame();
            for (SemanticsNode root : roots(activity)) {
                SemanticsNode node = find(root, text);
                if (node != null)
                    return node;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** The text field (a node that takes text) labelled [label]. */
    static SemanticsNode awaitField(Activity activity, String label) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            frame();
            for (SemanticsNode root : roots(activity)) {
                SemanticsNode node = findField(root, label);
                if (node != null)
                    return node;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static SemanticsNode findField(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && labelled(node, label))
            return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findField(child, label);
            if (found != null)
                return found;
        }
        return null;
    }

    static boolean labelled(SemanticsNode node, String label) {
        if (textsOf(node).contains(label))
            return true;
        for (SemanticsNode child : node.getChildren())
            if (labelled(child, label))
                return true;
        return false;
    }

    /** Types the text into the field, as the keyboard does. */
    static void type(SemanticsNode field, String text) {
        AccessibilityAction<kotlin.jvm.functions.Function1<AnnotatedString, Boolean>> action =
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        action.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        frame();
    }

    /** The screen on show, which each frame lays out as the display would. */
    static Activity shown;

    /**
     * One display frame: the main looper runs for 16 ms, then the Compose views of the window
     * measure and lay out what they have pending, as they do when the display draws them (the
     * views Compose embeds, such as the meter list's recycler view, are laid out there).
     */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (shown != null)
            for (View window : windows(shown))
                layOut(window);
    }

    static void layOut(View view) {
        if (view instanceof ViewRootForTest)
            ((ViewRootForTest) view).measureAndLayoutForTest();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                layOut(((ViewGroup) view).getChildAt(i));
    }

    /** The semantics roots of every Compose view on the screen (the list's rows are Compose views of their own). */
    static List<SemanticsNode> roots(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View window : windows(activity))
            composeRoots(window, out);
        return out;
    }

    /** The root views of every window on show (the activity's, and its dialogs and pop-ups). */
    @SuppressWarnings("unchecked")
    static List<View> windows(Activity activity) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            return java.util.Collections.singletonList(activity.getWindow().getDecorView());
        }
    }

    static void composeRoots(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest)
            out.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                composeRoots(((ViewGroup) view).getChildAt(i), out);
    }

    static SemanticsNode find(SemanticsNode node, String text) {
        if (node == null)
            return null;
        for (String t : textsOf(node))
            if (t.contains(text))
                return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null)
                return found;
        }
        return null;
    }

    static List<String> textsOf(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText()))
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText()))
                out.add(s.getText());
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText()))
            out.add(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription()))
            out.addAll(node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()));
        return out;
    }

    static String tree(View view) {
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName()).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof ViewGroup) {
            out.append('[');
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(tree(((ViewGroup) view).getChildAt(i))).append(',');
            out.append(']');
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null) {
            out.append(" items=").append(((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount());
        }
        return out.toString();
    }

    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode root : roots(activity))
            collect(root, out);
        return out;
    }

    static void collect(SemanticsNode node, List<String> out) {
        if (node == null)
            return;
        out.addAll(textsOf(node));
        for (SemanticsNode child : node.getChildren())
            collect(child, out);
    }

    /** Clicks the node or the nearest clickable node around it. */
    static void click(SemanticsNode node) {
        for (SemanticsNode n = node; n != null; n = n.getParent())
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> action =
                        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                action.getAction().invoke();
                frame();
                return;
            }
        throw new AssertionError("nothing clickable at " + node);
    }
}
