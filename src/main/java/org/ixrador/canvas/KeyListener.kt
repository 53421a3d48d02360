/*
 * Receives key presses, releases and typed characters from the canvas.
 */
package org.ixrador.canvas

interface KeyListener {
    fun keyPressed(e: KeyEvent)
    fun keyReleased(e: KeyEvent)
    fun keyTyped(e: KeyEvent)
}
