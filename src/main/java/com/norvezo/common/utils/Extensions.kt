/*
 * Replaces spaces, hyphens, slashes, dots, @ and % with underscores, and null becomes empty, so
 * "AB-1/2" gives "AB_1_2".
 */
package com.norvezo.common.utils

fun String?.toCharSafeSerial() = (this ?: "")
                                    .replace(' ', '_')
                                    .replace('-', '_')
                                    .replace('/', '_')
                                    .replace('.', '_')
                                    .replace('@', '_')
                                    .replace('%', '_')
