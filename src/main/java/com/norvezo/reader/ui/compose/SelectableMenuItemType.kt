/*
 * Names three ways a selectable menu item shows its selection control.
 */
package com.norvezo.reader.ui.compose

enum class SelectableMenuItemType {
    TickOnTheLeft,

    SwitchOnTheRight,

    CheckBoxOnTheRight
}
