package com.norvezo.reader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reads and drives a Compose screen in the tests through its semantics tree (what a user sees and
 * taps: texts, content descriptions, click and set-text actions), the way Compose's own test rules do.
 */
public final class ComposeScreen {
    private ComposeScreen() {}

    /**
     * The merged semantics nodes of every Compose root in the activity's window, once each root has
     * measured and laid out what it has pending, as it does when the display draws it.
     */
    public static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        List<RootForTest> roots = new ArrayList<>();
        collectRoots(activity.getWindow().getDecorView(), roots);
        for (RootForTest root : roots) {
            root.measureAndLayoutForTest();
            walk(root.getSemanticsOwner().getRootSemanticsNode(), out);
        }
        return out;
    }

    private static void collectRoots(View view, List<RootForTest> roots) {
        if (view instanceof RootForTest)
            roots.add((RootForTest) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectRoots(((ViewGroup) view).getChildAt(i), roots);
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren())
            walk(child, out);
    }

    /** The texts and content descriptions of a node (its merged descendants' too). */
    public static String label(SemanticsNode node) {
        StringBuilder sb = new StringBuilder();
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null)
            for (AnnotatedString t : texts)
                sb.append(t.getText()).append(' ');
        List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null)
            for (String d : descriptions)
                sb.append(d).append(' ');
        AnnotatedString edited = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edited != null)
            sb.append(edited.getText()).append(' ');
        return sb.toString();
    }

    /** Every text on the screen, one string. */
    public static String allText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        for (SemanticsNode node : nodes(activity))
            sb.append(label(node)).append('|');
        return sb.toString();
    }

    /** The first node showing the text that has the action, or null. */
    public static SemanticsNode withAction(Activity activity, String text, androidx.compose.ui.semantics.SemanticsPropertyKey<?> action) {
        for (SemanticsNode node : nodes(activity))
            if (node.getConfig().contains(action) && label(node).contains(text))
                return node;
        return null;
    }

    /** Taps the clickable element showing the text; false when there is none (yet). */
    @SuppressWarnings("unchecked")
    public static boolean click(Activity activity, String text) {
        SemanticsNode node = withAction(activity, text, SemanticsActions.INSTANCE.getOnClick());
        if (node == null)
            return false;
        AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        return true;
    }

    /**
     * Draws a stroke on the screen's signature pad (the signature library's view inside the Compose
     * screen), as a finger does; false when there is none (yet).
     */
    public static boolean sign(Activity activity) {
        View pad = signaturePad(activity.getWindow().getDecorView());
        if (pad == null)
            return false;
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++)
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, 20 + 15 * i, 20 + 8 * i, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, 170, 100, 0));
        return true;
    }

    private static View signaturePad(View view) {
        if (view.getClass().getName().equals("se.warting.signatureview.views.SignaturePad"))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View pad = signaturePad(((ViewGroup) view).getChildAt(i));
                if (pad != null)
                    return pad;
            }
        return null;
    }

    /** Types the value into the text field showing the label; false when there is none (yet). */
    public static boolean type(Activity activity, String label, String value) {
        SemanticsNode node = withAction(activity, label, SemanticsActions.INSTANCE.getSetText());
        if (node == null)
            return false;
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        return true;
    }
}
