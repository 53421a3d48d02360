/*
 * Declares the JavaFX Node that backs a component.
 */
package org.ixrador.component

import javafx.scene.Node

interface CPComponent {
    val nativeComponent: Node
}
