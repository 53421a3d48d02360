/*
 * Sets the wrapped JavaFX context's stroke and fill paint from a CPColor's color.
 */
package org.ixrador.graphics

import javafx.scene.canvas.GraphicsContext
import org.ixrador.color.CPColor

class CPGraphics(val g: GraphicsContext) {

    fun setStroke(color :CPColor) {
        g.stroke = color.color
    }

    fun setFill(color: CPColor) {
        g.fill = color.color
    }
}
