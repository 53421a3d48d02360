package org.ixrador.canvas

class JavaFXKeyEvent(private val event: javafx.scene.input.KeyEvent) : KeyEvent {
    override fun getKeyCode(): Int {
        return event.code.code
    }

    /**
     * Only key typed events carry a character; the others give '\u0000'.
     */
    override fun getKeyChar(): Char {
        return event.character.firstOrNull() ?: '\u0000'
    }

    override fun isShiftKeyDown(): Boolean {
        return event.isShiftDown
    }

    override fun isAltKeyDown(): Boolean {
        return event.isAltDown
    }

    override fun isMenuShortcutKeyDown(): Boolean {
        // Control or Meta on every platform, as JavaFXMouseEvent has it.
        return event.isControlDown || event.isMetaDown
    }
}
