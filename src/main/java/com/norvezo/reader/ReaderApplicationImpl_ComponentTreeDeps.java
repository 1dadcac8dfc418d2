/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.norvezo.reader;

public final class ReaderApplicationImpl_ComponentTreeDeps {
}
