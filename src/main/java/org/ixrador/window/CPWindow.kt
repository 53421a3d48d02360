/*
 * Shows a JavaFX stage at once, with a border pane whose center and top follow the content and
 * menu bar components.
 */
package org.ixrador.window

import javafx.scene.Scene
import javafx.scene.layout.BorderPane
import javafx.stage.Stage
import org.ixrador.component.CPComponent

class CPWindow(window: Stage?) {
    constructor() : this(window = Stage())
    /**
     * A null stage gets a new one, so passing null acts like the no-argument constructor.
     */
    val window: Stage = window ?: Stage()
    val panel = BorderPane()

    init {
        this.window.scene = Scene(panel, 1000.0, 720.0)
        this.window.show()
    }

    var content: CPComponent? = null
        set(value) {
            field = value
            // Setting null empties the center.
            if (content != null) panel.center = content!!.nativeComponent
            else panel.center = null
        }

    var menuBar: CPComponent? = null
        set(value) {
            field = value
            if (menuBar != null) panel.top = menuBar!!.nativeComponent
            else panel.top = null
        }
}
