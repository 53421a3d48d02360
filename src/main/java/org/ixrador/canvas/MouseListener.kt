/*
 * Receives clicks, presses, releases and pointer entry and exit over the canvas.
 */
package org.ixrador.canvas

interface MouseListener {
    fun mouseClicked(e: MouseEvent)
    fun mousePressed(e: MouseEvent)
    fun mouseReleased(e: MouseEvent)
    fun mouseEntered(e: MouseEvent)
    fun mouseExited(e: MouseEvent)
}
