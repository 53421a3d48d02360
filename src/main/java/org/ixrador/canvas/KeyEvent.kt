/*
 * Key event view: key code, typed character and modifier state.
 */
package org.ixrador.canvas

interface KeyEvent {
    fun getKeyCode(): Int
    fun getKeyChar(): Char
    fun isShiftKeyDown(): Boolean
    fun isAltKeyDown(): Boolean
    fun isMenuShortcutKeyDown(): Boolean
}
