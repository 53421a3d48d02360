/*
 * Checks that a CPWindow given a stage shows it at 1000 by 720, and that it puts content and menu
 * bar components into its panel and takes them out again.
 */
package org.ixrador

import javafx.scene.control.MenuBar
import javafx.stage.Stage
import org.ixrador.canvas.CPCanvas
import org.ixrador.component.CPComponent
import org.ixrador.window.CPWindow
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WindowTest {
    @Test
    fun aGivenStageShowsContentAndMenuBar() = Fx.run {
        val stage = Stage()
        val window = CPWindow(stage)
        assertTrue(stage.isShowing)
        assertEquals(1000.0, stage.scene.width)
        assertEquals(720.0, stage.scene.height)

        val canvas = CPCanvas()
        val menu = object : CPComponent {
            override val nativeComponent = MenuBar()
        }
        window.content = canvas
        window.menuBar = menu
        // Content takes the panel's center and the menu bar its top; setting either to null
        // empties that slot.
        assertSame(canvas.nativeComponent, window.panel.center)
        assertSame(menu.nativeComponent, window.panel.top)

        window.menuBar = null
        window.content = null
        assertNull(window.panel.top)
        assertNull(window.panel.center)
    }
}
