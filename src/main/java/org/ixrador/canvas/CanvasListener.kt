/*
 * Callback told the canvas's new width and height in whole units.
 */
package org.ixrador.canvas

interface CanvasListener {
    fun sizeChange(width: Int, height: Int)
}
