/*
 * Adapts a JavaFX mouse event to the MouseEvent interface, reading from the wrapped event on every
 * call, with coordinates truncated to Int.
 */
package org.ixrador.canvas

import com.macrofocus.common.crossplatform.CPHelper
import javafx.scene.input.MouseButton

class JavaFXMouseEvent(private val event:javafx.scene.input.MouseEvent):MouseEvent {
    override val x: Int
        get() = event.x.toInt()

    override val y: Int
        get() = event.y.toInt()

    /**
     * True for either Ctrl or Meta on every platform.
     */
    override fun isMenuShortcutKeyDown(): Boolean {
        return event.isControlDown || event.isMetaDown
    }

    override fun isAltKeyDown(): Boolean {
        return event.isAltDown
    }

    override fun isShiftKeyDown(): Boolean {
        return event.isShiftDown
    }

    /**
     * Depends on the platform, unlike isMenuShortcutKeyDown: on Mac only Meta counts, elsewhere
     * only Ctrl.
     */
    override fun isMultipleSelectionKey(): Boolean {
        return if (CPHelper.instance.isMac) event.isMetaDown else event.isControlDown
    }

    override fun isPopupTrigger(): Boolean {
        return event.isPopupTrigger
    }

    override fun isLeftMouseButton(): Boolean {
        return event.button == MouseButton.PRIMARY
    }

    override fun isMiddleMouseButton(): Boolean {
        return event.button == MouseButton.MIDDLE
    }

    /**
     * Consuming the event stops JavaFX from dispatching it further.
     */
    override fun stopPropagation() {
        event.consume()
    }

    override fun getClickCount(): Int {
        return event.clickCount
    }

    override fun toString(): String {
        return "JavaFXMouseEvent{" +
                "event=" + event +
                '}'
    }
}
