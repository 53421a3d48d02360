/*
 * One layer's painting, given a context and the area's size.
 */
package org.ixrador.canvas

import org.ixrador.graphics.GraphicsContext2D

interface GraphicsContextDrawing {
    fun draw(g: GraphicsContext2D, width: Double, height: Double)
}
