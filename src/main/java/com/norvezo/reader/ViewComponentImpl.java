/*
 * View-level component with no members of its own beyond ViewC.
 */
package com.norvezo.reader;

public final class ViewComponentImpl extends ReaderApplicationImpl_HiltComponents.ViewC {
}
