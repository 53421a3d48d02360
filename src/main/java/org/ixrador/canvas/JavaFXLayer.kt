/*
 * A canvas layer: prepare gets the truncated size when dirty, and render paints onto the shared
 * context.
 */
package org.ixrador.canvas

import javafx.scene.canvas.GraphicsContext

interface JavaFXLayer {
    fun prepare(width: Int, height: Int)
    fun render(g:GraphicsContext?)
}
