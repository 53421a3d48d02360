/*
 * A Canvas that layout panes may resize: it has a zero minimum, an unbounded maximum and a
 * preferred size equal to its current size, so a parent such as StackPane can stretch it.
 */
package org.ixrador.canvas

import javafx.scene.canvas.Canvas

open class ResizableCanvas : Canvas() {

    override fun isResizable(): Boolean {
        return true
    }

    override fun minWidth(height: Double): Double {
        return 0.0
    }

    override fun minHeight(width: Double): Double {
        return 0.0
    }

    override fun prefWidth(height: Double): Double {
        return getWidth()
    }

    override fun prefHeight(width: Double): Double {
        return getHeight()
    }

    override fun maxWidth(height: Double): Double {
        return java.lang.Double.MAX_VALUE
    }

    override fun maxHeight(width: Double): Double {
        return java.lang.Double.MAX_VALUE
    }
}
