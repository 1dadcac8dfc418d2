/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvezo.common.api;

public class Hooks
{
}
