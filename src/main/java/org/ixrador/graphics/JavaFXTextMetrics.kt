/*
 * Measures text with the context's current font via a JavaFX Text node's layout bounds. Width is
 * the given string's, ascent the layout height of "M", both fixed once constructed.
 */
package org.ixrador.graphics

import javafx.scene.canvas.GraphicsContext
import javafx.scene.text.Text
import org.ixrador.text.CPTextMetrics

class JavaFXTextMetrics(private val context: GraphicsContext, text: String?) : CPTextMetrics {


    override val width: Double = computeWidth(text)

    override val ascent: Double = computeAscent()

    private fun computeWidth(text: String?): Double{
        val t = Text(text);
        t.setFont(context.font)
        val stringBounds = t.getLayoutBounds()
        return stringBounds.width
    }
    private fun computeAscent(): Double{
        val t = Text("M");
        t.setFont(context.font)
        val stringBounds = t.getLayoutBounds()
        return  stringBounds.height
    }
}
