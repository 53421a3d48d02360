/*
 * Receives wheel movements over the canvas as MouseWheelEvent values.
 */
package org.ixrador.canvas

interface MouseWheelListener {
    fun mouseWheelMoved(e: MouseWheelEvent)
}
