/*
 * Drives CPCanvas with real JavaFX events and checks what its layers and listeners receive. Each
 * test registers listeners that append text to seen and usually shows the canvas in a CPWindow.
 * Then it either polls seen for entries that asynchronous layout and painting add, or fires events
 * synchronously and compares the whole list. Coordinates carry fractions, so the expected strings
 * show their truncation to integers.
 */
package org.ixrador

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javafx.event.Event
import javafx.scene.canvas.GraphicsContext
import javafx.scene.input.ContextMenuEvent
import javafx.scene.input.KeyCode
import javafx.scene.input.MouseButton
import javafx.scene.input.ScrollEvent
import org.ixrador.canvas.CPCanvas
import org.ixrador.canvas.CanvasListener
import org.ixrador.canvas.ContextMenuListener
import org.ixrador.canvas.GraphicsContextDrawing
import org.ixrador.canvas.JavaFXLayer
import org.ixrador.canvas.KeyEvent
import org.ixrador.canvas.KeyListener
import org.ixrador.canvas.MouseEvent
import org.ixrador.canvas.MouseListener
import org.ixrador.canvas.MouseMotionListener
import org.ixrador.canvas.MouseWheelEvent
import org.ixrador.canvas.MouseWheelListener
import org.ixrador.graphics.GraphicsContext2D
import org.ixrador.window.CPWindow
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CanvasTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test gets its own
     * canvas and list; the canvas is built on the JavaFX thread.
     */
    private val canvas = Fx.run { CPCanvas() }
    /**
     * Listeners append on the JavaFX thread while the test thread reads, hence a copy-on-write
     * list.
     */
    private val seen = CopyOnWriteArrayList<String>()

    /**
     * A CPWindow scene is 1000 by 720 (see WindowTest), which gives the 1000x720 entries below.
     */
    private fun show() = Fx.run { CPWindow().content = canvas }

    /**
     * Polls every 10 ms for up to five seconds, then fails and shows seen if the entry never
     * appeared.
     */
    private fun awaitSeen(entry: String) {
        val end = System.currentTimeMillis() + 5000
        while (entry !in seen && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(entry in seen, "$entry in $seen")
    }

    /**
     * Event.fireEvent dispatches synchronously and Fx.run waits for it, so listeners have finished
     * when fire returns.
     */
    private fun fire(event: Event) = Fx.run { Event.fireEvent(canvas.canvas, event) }

    /**
     * The event sits at (12.9, 7.2) with shift, control and the primary button down, and alt, meta
     * and popup trigger off.
     */
    private fun mouse(type: javafx.event.EventType<javafx.scene.input.MouseEvent>, button: MouseButton, clicks: Int) =
        javafx.scene.input.MouseEvent(type, 12.9, 7.2, 0.0, 0.0, button, clicks,
            true, true, false, false, true, false, false, false, false, false, null)

    @Test
    fun layersArePreparedThenPaintedInOrderEachBetweenSaveAndRestore() {
        val painted = CountDownLatch(1)
        canvas.addLayer(object : GraphicsContextDrawing {
            override fun draw(g: GraphicsContext2D, width: Double, height: Double) {
                seen += "drawing ${width.toInt()}x${height.toInt()}"
                g.translate(100.0, 0.0)
                g.setGlobalAlpha(0.5)
            }
        })
        canvas.addNativeLayer(object : JavaFXLayer {
            override fun prepare(width: Int, height: Int) {
                seen += "prepare ${width}x$height"
            }

            override fun render(g: GraphicsContext?) {
                // Only a render directly after the drawing layer's 1000x720 pass counts, so the
                // check sees layers in order at full size.
                if (seen.lastOrNull() == "drawing 1000x720") {
                    seen += "native alpha ${g!!.globalAlpha} tx ${g.transform.tx}"
                    painted.countDown()
                }
            }
        })
        show()
        assertTrue(painted.await(5, TimeUnit.SECONDS), "$seen")
        // The drawing layer translated by 100 and set alpha 0.5, so 1.0 and 0.0 here show its
        // state was restored before this layer.
        assertTrue("native alpha 1.0 tx 0.0" in seen)
        awaitSeen("prepare 1000x720")

        // After clearing, redraw alone must make the native layer prepare again.
        seen.clear()
        canvas.redraw()
        awaitSeen("prepare 1000x720")
    }

    @Test
    fun sizeChangesAreReportedWhenThePaneResizes() {
        canvas.addCanvasListener(object : CanvasListener {
            override fun sizeChange(width: Int, height: Int) {
                seen += "${width}x$height"
            }
        })
        show()
        awaitSeen("1000x720")
    }

    @Test
    fun mouseAndMotionEventsReachTheListeners() {
        canvas.addMouseListener(object : MouseListener {
            override fun mouseClicked(e: MouseEvent) {
                seen += "clicked ${e.x},${e.y} clicks ${e.getClickCount()} left ${e.isLeftMouseButton()} " +
                        "middle ${e.isMiddleMouseButton()} shift ${e.isShiftKeyDown()} alt ${e.isAltKeyDown()} " +
                        "shortcut ${e.isMenuShortcutKeyDown()} multiple ${e.isMultipleSelectionKey()} popup ${e.isPopupTrigger()}"
                // Stopping propagation keeps the click from the pane's handler, so no pane clicked
                // entry appears, while the unstopped press reaches the pane.
                e.stopPropagation()
            }
            override fun mousePressed(e: MouseEvent) { seen += "pressed" }
            override fun mouseReleased(e: MouseEvent) {}
            override fun mouseEntered(e: MouseEvent) {}
            override fun mouseExited(e: MouseEvent) {}
        })
        canvas.addMouseMotionListener(object : MouseMotionListener {
            override fun mouseDragged(e: MouseEvent) { seen += "dragged ${e.x},${e.y}" }
            override fun mouseMoved(e: MouseEvent) { seen += "moved ${e.x},${e.y}" }
        })
        Fx.run { canvas.nativeComponent.setOnMouseClicked { seen += "pane clicked" } }
        Fx.run { canvas.nativeComponent.setOnMousePressed { seen += "pane pressed" } }
        show()

        fire(mouse(javafx.scene.input.MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY, 2))
        fire(mouse(javafx.scene.input.MouseEvent.MOUSE_PRESSED, MouseButton.MIDDLE, 1))
        fire(mouse(javafx.scene.input.MouseEvent.MOUSE_MOVED, MouseButton.NONE, 0))
        fire(mouse(javafx.scene.input.MouseEvent.MOUSE_DRAGGED, MouseButton.PRIMARY, 0))
        // 12.9 and 7.2 become 12 and 7, and held control makes the shortcut true.
        assertEquals(listOf(
            "clicked 12,7 clicks 2 left true middle false shift true alt false shortcut true multiple true popup false",
            "pressed", "pane pressed", "moved 12,7", "dragged 12,7"), seen)
    }

    @Test
    fun wheelEventsGiveTheFlippedTruncatedRotation() {
        canvas.addMouseWheelListener(object : MouseWheelListener {
            override fun mouseWheelMoved(e: MouseWheelEvent) {
                seen += "${e.getX()},${e.getY()} ${e.getWheelRotation()}"
            }
        })
        show()
        // deltaY 40 gives rotation -40 because the sign is flipped; -0.5 flips to 0.5 and
        // truncates to 0; the position 3.7, 4.2 becomes 3, 4.
        for (deltaY in listOf(40.0, -0.5)) {
            fire(ScrollEvent(ScrollEvent.SCROLL, 3.7, 4.2, 0.0, 0.0, false, false, false, false, false, false,
                0.0, deltaY, 0.0, deltaY, ScrollEvent.HorizontalTextScrollUnits.NONE, 0.0,
                ScrollEvent.VerticalTextScrollUnits.NONE, 0.0, 0, null))
        }
        assertEquals(listOf("3,4 -40", "3,4 0"), seen)
    }

    @Test
    fun keyEventsReachTheListenerWithCodeCharacterAndModifiers() {
        canvas.addKeyListener(object : KeyListener {
            private fun record(kind: String, e: KeyEvent) {
                seen += "$kind ${e.getKeyCode()} '${e.getKeyChar()}' shift ${e.isShiftKeyDown()} " +
                        "alt ${e.isAltKeyDown()} shortcut ${e.isMenuShortcutKeyDown()}"
            }
            override fun keyPressed(e: KeyEvent) = record("pressed", e)
            override fun keyReleased(e: KeyEvent) = record("released", e)
            override fun keyTyped(e: KeyEvent) = record("typed", e)
        })
        // No window is shown here; keys are fired straight at the canvas node.
        assertTrue(canvas.canvas.isFocusTraversable)
        val undefined = javafx.scene.input.KeyEvent.CHAR_UNDEFINED
        fire(javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_PRESSED, undefined, "A", KeyCode.A, true, false, false, false))
        // A typed event carries the character with KeyCode.UNDEFINED, whose code is 0.
        fire(javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_TYPED, "A", "", KeyCode.UNDEFINED, true, false, false, false))
        // Only alt and meta are down, and meta alone makes the shortcut true.
        fire(javafx.scene.input.KeyEvent(javafx.scene.input.KeyEvent.KEY_RELEASED, undefined, "A", KeyCode.A, false, false, true, true))
        assertEquals(listOf(
            "pressed 65 '\u0000' shift true alt false shortcut false",
            "typed 0 'A' shift true alt false shortcut false",
            "released 65 '\u0000' shift false alt true shortcut true"), seen)
    }

    @Test
    fun contextMenuRequestsGiveTheTruncatedPosition() {
        canvas.addContextMenuListener(object : ContextMenuListener {
            override fun contextMenuRequested(x: Int, y: Int) {
                seen += "$x,$y"
            }
        })
        show()
        fire(ContextMenuEvent(ContextMenuEvent.CONTEXT_MENU_REQUESTED, 5.7, 9.2, 0.0, 0.0, false, null))
        assertEquals(listOf("5,9"), seen)
    }
}
