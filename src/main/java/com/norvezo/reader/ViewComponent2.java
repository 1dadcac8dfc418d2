/*
 * Empty subclass of the view-with-fragment component. It adds no bindings or state of its own.
 */
package com.norvezo.reader;

public final class ViewComponent2 extends ReaderApplicationImpl_HiltComponents.ViewWithFragmentComponentImpl {
}
