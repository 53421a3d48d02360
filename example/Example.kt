/*
 * Starts JavaFX, builds a canvas with one drawing layer and shows it in a window, printing the
 * coordinates of each click. Every repaint calls the layer's draw with the current canvas size, so
 * the gradient and the centered text follow the window's size while the shapes stay at fixed
 * positions.
 */
package example

import javafx.application.Platform
import org.ixrador.canvas.CPCanvas
import org.ixrador.canvas.GraphicsContextDrawing
import org.ixrador.canvas.MouseEvent
import org.ixrador.canvas.MouseListener
import org.ixrador.color.CPColor
import org.ixrador.color.CPColorFactory
import org.ixrador.font.CPFontFactory
import org.ixrador.graphics.GraphicsContext2D
import org.ixrador.window.CPWindow

/**
 * Opens a window with one canvas layer and prints where the canvas is clicked.
 */
fun main() {
    Platform.startup {
        val canvas = CPCanvas()
        canvas.addLayer(object : GraphicsContextDrawing {
            override fun draw(g: GraphicsContext2D, width: Double, height: Double) {
                val colors = CPColorFactory.instance
                g.drawGradient(colors.white, CPColor(0x60, 0x90, 0xD0), 0.0, 0.0, width, height, true)
                g.setFill(CPColor(0xFFE0A020.toInt()))
                g.fillRect(60.0, 60.0, 200.0, 120.0)
                g.setStroke(colors.black)
                g.setLineWidth(3.0)
                g.strokeLine(60.0, 220.0, 260.0, 320.0)
                g.beginPath()
                g.moveTo(320.0, 180.0)
                g.lineTo(420.0, 60.0)
                g.lineTo(520.0, 180.0)
                g.closePath()
                g.setFill(CPColor(0.2f, 0.6f, 0.3f))
                g.fill()
                // The outline reuses the black colour and width 3 set before the straight line,
                // since the path steps change neither.
                g.stroke()

                val text = "Hello from CPCanvas"
                // No fallback font is passed, so the !! throws if the call gives null.
                g.setFont(CPFontFactory.instance.decodeFontWithDefault("DejaVu Sans-bold-28", null)!!)
                val metrics = g.getTextMetrics(text)
                g.setFill(colors.darkGray)
                // Centers the text: for a 1000-wide canvas and 300-wide text, x is 350, and the
                // baseline sits half the ascent below the middle.
                g.fillText(text, (width - metrics.width) / 2, height / 2 + metrics.ascent / 2)
            }
        })
        canvas.addMouseListener(object : MouseListener {
            override fun mouseClicked(e: MouseEvent) = println("clicked at ${e.x}, ${e.y}")
            override fun mousePressed(e: MouseEvent) {}
            override fun mouseReleased(e: MouseEvent) {}
            override fun mouseEntered(e: MouseEvent) {}
            override fun mouseExited(e: MouseEvent) {}
        })
        CPWindow().content = canvas
    }
}
