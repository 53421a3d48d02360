/*
 * Supplies CPColor instances from JavaFX colors, packed ints or RGB components, plus a few fixed
 * gray-scale colors. The instance in the companion is a single shared factory.
 */
package org.ixrador.color

import javafx.scene.paint.Color

class CPColorFactory {
    companion object {
        val instance = CPColorFactory()
    }

    /**
     * Returns null for anything that is not a JavaFX Color, including null itself.
     */
    fun createNativeColor(color: Any?): CPColor? = if (color is Color) CPColor(color) else null
    fun createColor(color: Int): CPColor = CPColor(color)

    fun createFloatRGBColor(r: Float, g: Float, b: Float) = CPColor(r, g, b, 1.0f)
    fun createRGBColor(r: Int, g: Int, b: Int) = CPColor(r, g, b)

    /**
     * Each named color is built on first access and then reused by this factory.
     */
    val white: CPColor by lazy { CPColor(Color.WHITE) }
    val lightGray: CPColor by lazy { CPColor(Color.LIGHTGRAY) }
    val gray: CPColor by lazy { CPColor(Color.GRAY) }
    val darkGray: CPColor by lazy { CPColor(Color.DARKGRAY) }

    val black: CPColor by lazy { CPColor(Color.BLACK) }

}
