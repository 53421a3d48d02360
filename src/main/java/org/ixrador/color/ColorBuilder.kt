/*
 * Converts four 0–255 channel bytes into a JavaFX Color by dividing each by 255.
 */
package org.ixrador.color

import javafx.scene.paint.Color

class ColorBuilder {
    fun create(r: UByte, g: UByte, b: UByte, a: UByte): Color {
        return Color(r.toDouble() / 255.0, g.toDouble() / 255.0, b.toDouble() / 255.0, a.toInt() / 255.0)
    }
}
