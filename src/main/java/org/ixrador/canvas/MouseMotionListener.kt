/*
 * Receives pointer movement over the canvas, with or without a button held.
 */
package org.ixrador.canvas

interface MouseMotionListener {
    fun mouseDragged(e: MouseEvent)
    fun mouseMoved(e: MouseEvent)
}
