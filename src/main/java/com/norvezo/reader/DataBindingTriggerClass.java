/*
 * Empty class; it declares no fields, methods or constructors.
 */
package com.norvezo.reader;

public class DataBindingTriggerClass {
}
