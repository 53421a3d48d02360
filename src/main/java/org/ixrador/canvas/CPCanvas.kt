/*
 * Hosts a JavaFX canvas in a StackPane and paints it from an ordered list of layers in two timed
 * phases. Construction, a resize or redraw marks every layer dirty and restarts the prepare timer.
 * That timer's callback passes the truncated size to each dirty layer and restarts the render
 * timer, whose callback clears the canvas and renders every layer on the JavaFX thread. The canvas
 * size is bound to the pane, so the pane's layout drives this whole chain.
 */
package org.ixrador.canvas

import com.macrofocus.common.crossplatform.CPHelper
import com.macrofocus.common.timer.CPTimer
import com.macrofocus.common.timer.CPTimerListener
import java.util.concurrent.CopyOnWriteArrayList
import javafx.application.Platform
import javafx.beans.InvalidationListener
import javafx.event.EventHandler
import javafx.scene.canvas.GraphicsContext
import javafx.scene.input.ContextMenuEvent
import javafx.scene.input.ScrollEvent
import javafx.scene.layout.StackPane
import org.ixrador.component.CPComponent
import org.ixrador.graphics.CPGraphicsContext2D
import org.ixrador.graphics.GraphicsContext2D

open class CPCanvas : CPComponent {
    /**
     * Notified in insertion order on each size change; there is no removal, and adding the same
     * listener twice notifies it twice.
     */
    private val listeners: MutableList<CanvasListener> = mutableListOf()

    /**
     * Copy-on-write, so render and schedulePrepare iterate a snapshot; a layer added mid-pass
     * causes no ConcurrentModificationException and joins from the next pass.
     */
    private val layers: MutableList<JavaFXLayer> = CopyOnWriteArrayList()

    override val nativeComponent: StackPane = StackPane()
    val canvas: CanvasComponent = CanvasComponent()

    // Reports size changes and re-prepares all layers whenever the canvas is resized
    val listener: InvalidationListener = InvalidationListener {
        notifySizeChanged(width.toInt(), height.toInt())
        canvas.schedulePrepare()
    }

    /**
     * Order matters here: the size listeners are registered before the binding, so any size the
     * binding pushes already reaches notifySizeChanged. The first layer draws nothing and only
     * occupies the bottom slot.
     */
    init {
        addLayer(object : GraphicsContextDrawing {
            override fun draw(g: GraphicsContext2D, width: Double, height: Double) {
            }
        })

        canvas.widthProperty().addListener(listener)
        canvas.heightProperty().addListener(listener)

        nativeComponent.children.add(canvas)
        canvas.widthProperty().bind(nativeComponent.widthProperty())
        canvas.heightProperty().bind(nativeComponent.heightProperty())

        canvas.schedulePrepare()
    }

    open val width: Double
        get() = nativeComponent.width

    open val height: Double
        get() = nativeComponent.height

    /**
     * The wrapper's prepare does nothing. Its render passes the drawing the pane's width and
     * height as read at render time, not the size given to prepare. Adding a layer schedules
     * nothing, so it first appears on the next redraw or resize.
     */
    fun addLayer(d: GraphicsContextDrawing) {
        layers += object : JavaFXLayer {
            override fun prepare(width: Int, height: Int) {}
            override fun render(g: GraphicsContext?) {
                d.draw(CPGraphicsContext2D(g!!), width, height)
            }
        }
    }

    fun addNativeLayer(d: JavaFXLayer) {
        layers += d
    }

    inner class CanvasComponent : ResizableCanvas() {
        /**
         * A set, so a layer marked several times before the timer fires is prepared once. It is
         * guarded by its own monitor because draining in prepare and marking from the size
         * listener can come from different callbacks.
         */
        private val dirtyLayers = mutableSetOf<JavaFXLayer>()

        /**
         * prepare is called straight from this callback with no switch to the JavaFX thread, so
         * layer prepare code may run off that thread.
         */
        protected val prepareTimer: CPTimer = CPHelper.instance.createTimer("CanvasPrepareTimer", 50, true, object : CPTimerListener {
            override fun timerTriggered() {
                prepare()
            }
        })

        /**
         * Rendering is skipped while the canvas is invisible, and becoming visible schedules
         * nothing, so the picture updates only after the next prepare.
         */
        protected val renderTimer: CPTimer = CPHelper.instance.createTimer("CanvasRenderTimer", 17, false, object : CPTimerListener {
            override fun timerTriggered() {
                // Rendering has to happen on the JavaFX application thread
                if (Platform.isFxApplicationThread()) {
                    if (canvas.isVisible) {
                        render()
                    }
                } else {
                    // The check sits inside the runnable so that it sees visibility at the moment
                    // rendering actually happens.
                    Platform.runLater(object : Runnable {
                        override fun run() {
                            if (canvas.isVisible) {
                                render()
                            }
                        }
                    })
                }
            }
        })

        private fun schedulePrepare(layer: JavaFXLayer) {
            synchronized(dirtyLayers) { dirtyLayers += layer }
            prepareTimer.restart()
        }

        fun schedulePrepare() {
            synchronized(dirtyLayers) {
                for (layer in layers) {
                    dirtyLayers += layer
                }
            }
            prepareTimer.restart()
        }

        /**
         * Width and height are the canvas's own, which match the pane through the binding. They
         * are read once so every layer in a pass gets the same size; toInt truncates, so 300.7
         * becomes 300. Rendering is scheduled even when no layer was dirty.
         */
        fun prepare() {
            val width = width
            val height = height
            // The set is copied and cleared under the lock that marking takes too. Layers marked
            // while the loop below runs stay queued for the next pass.
            val dirtyLayers = synchronized(dirtyLayers) {
                val result = dirtyLayers.toMutableList()
                dirtyLayers.clear()
                result
            }
            for (layer in dirtyLayers) {
                layer.prepare(width.toInt(), height.toInt())
            }
            scheduleRender()
        }

        /**
         * Layers paint in list order, so later ones land on top; save and restore keep the
         * transforms, clips and styles one layer sets from reaching the next.
         */
        fun render() {
            val graphicsContext2D = graphicsContext2D
            graphicsContext2D.clearRect(0.0, 0.0, canvas.width, canvas.height)
            for (layer in layers) {
                graphicsContext2D.save()
                layer.render(graphicsContext2D)
                graphicsContext2D.restore()
            }
        }

        fun scheduleRender() {
            renderTimer.restart()
        }
    }

    open fun addCanvasListener(l: CanvasListener) {
        listeners.add(l)
    }

    protected open fun notifySizeChanged(width: Int, height: Int) {
        for (listener in listeners) {
            listener.sizeChange(width, height)
        }
    }

    /**
     * Marks every current layer dirty, so all of them prepare again before the next render.
     */
    fun redraw() {
        canvas.schedulePrepare()
    }


    /**
     * Assigning the handler properties replaces earlier ones, so only the latest MouseListener
     * receives events; each event is wrapped in a new JavaFXMouseEvent.
     */
    fun addMouseListener(l: MouseListener) {
        canvas.onMouseClicked = object : EventHandler<javafx.scene.input.MouseEvent> {
            override fun handle(event: javafx.scene.input.MouseEvent) {
                l.mouseClicked(JavaFXMouseEvent(event))
            }
        }
        canvas.onMousePressed = object : EventHandler<javafx.scene.input.MouseEvent> {
            override fun handle(event: javafx.scene.input.MouseEvent) {
                l.mousePressed(JavaFXMouseEvent(event))
            }
        }
        canvas.onMouseReleased = object : EventHandler<javafx.scene.input.MouseEvent> {
            override fun handle(event: javafx.scene.input.MouseEvent) {
                l.mouseReleased(JavaFXMouseEvent(event))
            }
        }
        canvas.onMouseEntered = object : EventHandler<javafx.scene.input.MouseEvent> {
            override fun handle(event: javafx.scene.input.MouseEvent) {
                l.mouseEntered(JavaFXMouseEvent(event))
            }
        }
        canvas.onMouseExited = object : EventHandler<javafx.scene.input.MouseEvent> {
            override fun handle(event: javafx.scene.input.MouseEvent) {
                l.mouseExited(JavaFXMouseEvent(event))
            }
        }
    }

    fun addMouseMotionListener(l: MouseMotionListener) {
        canvas.onMouseDragged = object : EventHandler<javafx.scene.input.MouseEvent> {
            override fun handle(event: javafx.scene.input.MouseEvent) {
                l.mouseDragged(JavaFXMouseEvent(event))
            }
        }
        canvas.onMouseMoved = object : EventHandler<javafx.scene.input.MouseEvent> {
            override fun handle(event: javafx.scene.input.MouseEvent) {
                l.mouseMoved(JavaFXMouseEvent(event))
            }
        }
    }

    fun addMouseWheelListener(l: MouseWheelListener) {
        canvas.onScroll = object : EventHandler<ScrollEvent> {
            override fun handle(event: ScrollEvent) {
                l.mouseWheelMoved(object : MouseWheelEvent {
                    override fun getX(): Int {
                        return event.x.toInt()
                    }

                    override fun getY(): Int {
                        return event.y.toInt()
                    }

                    // The scroll delta is negated and truncated: a deltaY of 40.0 gives -40, and
                    // 0.7 gives 0.
                    override fun getWheelRotation(): Int {
                        return (-event.deltaY).toInt()
                    }
                })
            }
        }
    }

    /**
     * This replaces earlier handlers, just as addMouseListener does, and lets the canvas take the
     * focus so that it receives keys.
     */
    fun addKeyListener(l: KeyListener) {
        canvas.isFocusTraversable = true
        canvas.onKeyPressed = object : EventHandler<javafx.scene.input.KeyEvent> {
            override fun handle(event: javafx.scene.input.KeyEvent) {
                l.keyPressed(JavaFXKeyEvent(event))
            }
        }
        canvas.onKeyReleased = object : EventHandler<javafx.scene.input.KeyEvent> {
            override fun handle(event: javafx.scene.input.KeyEvent) {
                l.keyReleased(JavaFXKeyEvent(event))
            }
        }
        canvas.onKeyTyped = object : EventHandler<javafx.scene.input.KeyEvent> {
            override fun handle(event: javafx.scene.input.KeyEvent) {
                l.keyTyped(JavaFXKeyEvent(event))
            }
        }
    }

    /**
     * Coordinates are truncated to Int, and the event is not consumed.
     */
    fun addContextMenuListener(l: ContextMenuListener) {
        canvas.onContextMenuRequested = object : EventHandler<ContextMenuEvent> {
            override fun handle(event: ContextMenuEvent) {
                l.contextMenuRequested(event.x.toInt(), event.y.toInt())
            }
        }
    }
}
