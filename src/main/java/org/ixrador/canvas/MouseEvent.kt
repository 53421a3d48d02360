/*
 * Mouse event view with integer coordinates, modifier and button queries, click count and a way to
 * stop propagation.
 */
package org.ixrador.canvas

interface MouseEvent {
    val x: Int
    val y: Int

    fun isMenuShortcutKeyDown(): Boolean
    fun isAltKeyDown(): Boolean
    fun isShiftKeyDown(): Boolean
    fun isMultipleSelectionKey(): Boolean
    fun isPopupTrigger(): Boolean
    fun isLeftMouseButton(): Boolean
    fun isMiddleMouseButton(): Boolean
    fun stopPropagation()
    fun getClickCount(): Int
}
