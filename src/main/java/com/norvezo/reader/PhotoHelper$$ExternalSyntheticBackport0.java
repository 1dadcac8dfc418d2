/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.norvezo.reader;

public final class PhotoHelper$$ExternalSyntheticBackport0
{
}
