/*
 * States of a key request row; onPostExecute moves PENDING rows to FOUND or MISSING.
 */
package com.norvezo.reader.screens.offlinemode

enum class KeyStatus {
    EXISTING,
    PENDING,
    FOUND,
    MISSING
}
