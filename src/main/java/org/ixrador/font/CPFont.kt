package org.ixrador.font

import javafx.scene.text.Font
import javafx.scene.text.FontPosture
import javafx.scene.text.FontWeight

class CPFont(val nativeFont: Font, private val fontWeight: FontWeight? = null,  private val fontPosture: FontPosture? = null) {
    val size get() = nativeFont.size

    /**
     * The native font is looked up by family, size and the stored weight and posture, which are
     * passed on unchanged.
     */
    fun deriveFontSize(fontSize: Double) = CPFont(Font.font(nativeFont.family, fontWeight, fontPosture, fontSize), fontWeight, fontPosture)
    val size2D get() = nativeFont.size

    fun deriveFontWeight(weight: Weight): CPFont {
        // This when is used as a value, so every Weight needs a branch.
        val newFontWeight = when (weight) {
            Weight.NORMAL -> FontWeight.NORMAL
            Weight.BOLD -> FontWeight.BOLD
        }
        return CPFont(Font.font(nativeFont.family, newFontWeight, fontPosture, nativeFont.size), newFontWeight, fontPosture)
    }
}
