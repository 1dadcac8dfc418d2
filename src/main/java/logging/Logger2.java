/*
 * Static logging facade in which each call forwards to the shared Forest TreeGroup. The logging
 * methods cover six named levels plus log with an explicit priority, each taking a formatted
 * message with args, a Throwable, or both. The remaining methods manage which trees receive
 * output: planting one or many, removing one or all, listing them and counting them. Because
 * everything is static, any planted tree serves the whole process.
 */
package logging;

import java.util.ArrayList;
import java.util.List;

public abstract class Logger2 {
    public static final TreeGroup Forest = new TreeGroup(null);
    /**
     * Raw ArrayList, so element types are not checked when it is read here.
     */
    public static final ArrayList trees = new ArrayList<>();

    /**
     * Starts as an empty array; volatile makes a newly assigned array visible to every thread
     * without locking.
     */
    public static volatile LogTree[] treeArray = new LogTree[0];

    public static void v(String message, Object... args) {
        Forest.v(message, args);
    }

    public static void d(String message, Object... args) {
        Forest.d(message, args);
    }

    public static void i(String message, Object... args) {
        Forest.i(message, args);
    }

    public static void w(String message, Object... args) {
        Forest.w(message, args);
    }

    public static void e(String message, Object... args) {
        Forest.e(message, args);
    }

    public static void wtf(String message, Object... args) {
        Forest.wtf(message, args);
    }

    /**
     * The int is the priority, passed to Forest unchanged rather than chosen by method name.
     */
    public static void log(int i, String message, Object... args) {
        Forest.log(i, message, args);
    }

    public static void v(Throwable th) {
        Forest.v(th);
    }

    public static void d(Throwable th) {
        Forest.d(th);
    }

    public static void i(Throwable th) {
        Forest.i(th);
    }

    public static void w(Throwable th) {
        Forest.w(th);
    }

    public static void e(Throwable th) {
        Forest.e(th);
    }

    public static void wtf(Throwable th) {
        Forest.wtf(th);
    }

    public static void log(int i, Throwable th) {
        Forest.log(i, th);
    }

    public static void v(Throwable th, String message, Object... args) {
        Forest.v(th, message, args);
    }

    public static void d(Throwable th, String message, Object... args) {
        Forest.d(th, message, args);
    }

    public static void i(Throwable th, String message, Object... args) {
        Forest.i(th, message, args);
    }

    public static void w(Throwable th, String message, Object... args) {
        Forest.w(th, message, args);
    }

    public static void e(Throwable th, String message, Object... args) {
        Forest.e(th, message, args);
    }

    public static void wtf(Throwable th, String message, Object... args) {
        Forest.wtf(th, message, args);
    }

    public static void log(int i, Throwable th, String message, Object... args) {
        Forest.log(i, th, message, args);
    }

    public static LogTree asTree() {
        return Forest.asTree();
    }

    /**
     * Returns the LogTree that Forest gives for the tag, so the tag belongs to that returned
     * tree's calls.
     */
    public static final LogTree tag(String tag) {
        return Forest.tag(tag);
    }

    public static final void plant(LogTree tree) {
        Forest.plant(tree);
    }

    /**
     * Varargs overload: several trees in one call, handled by Forest's own varargs method.
     */
    public static final void plant(LogTree... trees2) {
        Forest.plant(trees2);
    }

    public static final void uproot(LogTree tree) {
        Forest.uproot(tree);
    }

    public static final void uprootAll() {
        Forest.uprootAll();
    }

    /**
     * Returns whatever list Forest gives back.
     */
    public static final List<LogTree> forest() {
        return Forest.forest();
    }

    public static final int treeCount() {
        return Forest.treeCount();
    }
}
