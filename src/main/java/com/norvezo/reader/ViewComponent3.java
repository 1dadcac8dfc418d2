/*
 * A view-scoped component with no members beyond its base class.
 */
package com.norvezo.reader;

public final class ViewComponent3 extends ReaderApplicationImpl_HiltComponents.ViewComponentImpl {
}
