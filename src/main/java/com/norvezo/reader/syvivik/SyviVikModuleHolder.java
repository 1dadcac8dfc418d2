/*
 * Holds one SyviVikDefaults, created when the class is first loaded.
 */
package com.norvezo.reader.syvivik;

// Shared SyviVikDefaults instance.
public abstract class SyviVikModuleHolder {
    public static final SyviVikDefaults instance = new SyviVikDefaults();
}
