/*
 * Draws on a 100 by 100 JavaFX canvas through CPGraphicsContext2D and checks the result by
 * sampling snapshot pixels, which pixels() names red, blue or clear. The tests cover transforms
 * with save and restore, paths, gradients bounded by their rectangle, text metrics and writing
 * pixels into a CPImage.
 */
package org.ixrador

import javafx.scene.SnapshotParameters
import javafx.scene.canvas.Canvas
import javafx.scene.paint.Color
import org.ixrador.color.CPColor
import org.ixrador.font.CPFontFactory
import org.ixrador.graphics.CPGraphics
import org.ixrador.graphics.CPGraphicsContext2D
import org.ixrador.graphics.CPImage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GraphicsTest {
    private val red = CPColor(255, 0, 0)
    private val blue = CPColor(0, 0, 255)
    private val canvas = Fx.run { Canvas(100.0, 100.0) }
    private val g = CPGraphicsContext2D(canvas.graphicsContext2D)

    /**
     * Names each pixel red, blue or clear, within a gradient's rounding, else gives its ARGB.
     */
    private fun pixels(vararg xy: Int): List<String> = Fx.run {
        // A transparent snapshot fill makes untouched pixels read with opacity 0.
        val image = canvas.snapshot(SnapshotParameters().apply { fill = Color.TRANSPARENT }, null)
        xy.toList().chunked(2).map { (x, y) ->
            val c = image.pixelReader.getColor(x, y)
            when {
                c.opacity == 0.0 -> "clear"
                c.red > 0.9 && c.blue < 0.1 -> "red"
                c.blue > 0.9 && c.red < 0.1 -> "blue"
                else -> c.toString()
            }
        }
    }

    @Test
    fun drawingFollowsTransformsAndSaveRestore() {
        // Red is set through a second wrapper on the same native context, so it is the fill that
        // restore returns g to.
        CPGraphics(g.gc).setFill(red)
        g.save()
        g.translate(50.0, 0.0)
        g.scale(2.0, 2.0)
        g.setFill(blue)
        // Under translate 50 and scale 2 this square covers x 50 to 70 and y 0 to 20, so (55,5)
        // and (69,19) are blue and (75,5) is clear.
        g.fillRect(0.0, 0.0, 10.0, 10.0)
        g.restore()
        g.fillRect(0.0, 0.0, 10.0, 10.0)
        g.beginPath()
        g.rect(0.0, 50.0, 10.0, 10.0)
        assertTrue(g.isPointInPath(5.0, 55.0))
        assertFalse(g.isPointInPath(50.0, 55.0))
        g.fill()
        // Clearing the lower half leaves (5,52) red and (5,57) clear.
        g.clearRect(0.0, 55.0, 10.0, 5.0)
        assertEquals(listOf("red", "blue", "blue", "clear", "red", "clear"),
            pixels(5, 5, 55, 5, 69, 19, 75, 5, 5, 52, 5, 57))

        g.translate(10.0, 0.0)
        // transform composes with the translation, giving 10 + 10 = 20, while setTransform
        // replaces it and gives 5.
        g.transform(1.0, 0.0, 0.0, 1.0, 10.0, 0.0)
        assertEquals(20.0, g.gc.transform.tx)
        g.setTransform(1.0, 0.0, 0.0, 1.0, 5.0, 0.0)
        assertEquals(5.0, g.gc.transform.tx)
    }

    @Test
    fun gradientsSpanExactlyTheFilledRectangle() {
        // Red starts on row 10 and blue ends on row 29 with nothing at 9 or 30; the horizontal one
        // spans x 10 to 29 the same way.
        g.drawGradient(red, blue, 0.0, 10.0, 100.0, 20.0, true)
        g.drawGradient(red, blue, 10.0, 50.0, 20.0, 50.0, false)
        assertEquals(listOf("clear", "red", "blue", "clear", "red", "blue", "clear"),
            pixels(50, 9, 50, 10, 50, 29, 50, 30, 10, 70, 29, 70, 30, 70))
    }

    @Test
    fun textMetricsUseTheCurrentFont() {
        g.setFont(CPFontFactory.instance.createFont("DejaVu Sans", 0, 12)!!)
        val small = g.getTextMetrics("Hello")
        val shorter = g.getTextMetrics("Hi")
        g.setFont(CPFontFactory.instance.createFont("DejaVu Sans", 0, 24)!!)
        val large = g.getTextMetrics("Hello")
        assertTrue(shorter.width < small.width && small.width > 20.0)
        // Doubling the size from 12 to 24 about doubles both width and ascent.
        assertEquals(2.0, large.width / small.width, 0.1)
        assertEquals(2.0, large.ascent / small.ascent, 0.1)
    }

    @Test
    fun imagesTakePixelsOfARectangle() {
        val image = CPImage(100, 50)
        // The 25 values fill the 5 by 5 block from (10,10) to (14,14); pixels just outside it stay
        // 0.
        image.setPixels(10, 10, 5, 5, IntArray(25) { 0xFFFF0000.toInt() })
        val reader = image.nativeImage.pixelReader
        assertEquals(listOf(0xFFFF0000.toInt(), 0xFFFF0000.toInt(), 0, 0),
            listOf(reader.getArgb(10, 10), reader.getArgb(14, 14), reader.getArgb(15, 14), reader.getArgb(9, 10)))
    }
}
