/*
 * Checks the font factory with the DejaVu families: style bits and weights, decoding of text
 * descriptions, and deriving one attribute while keeping the rest. Each font is described as its
 * native family, native style and integer size, where regular weight shows as Book and italic as
 * Oblique.
 */
package org.ixrador

import org.ixrador.font.CPFont
import org.ixrador.font.CPFontFactory
import org.ixrador.font.Weight
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class FontTest {
    init {
        // Touching Fx runs its initializer, which starts JavaFX before any font is made.
        Fx
    }

    private val fonts = CPFontFactory.instance

    private fun describe(f: CPFont?) = "${f!!.nativeFont.family} ${f.nativeFont.style} ${f.size.toInt()}"

    @Test
    fun fontsAreCreatedByStyleBitsWeightAndFamily() {
        assertEquals("DejaVu Sans Book 12", describe(fonts.createFont("DejaVu Sans", 0, 12)))
        // Style bit 1 is bold and bit 2 is italic, so 3 gives Bold Oblique.
        assertEquals("DejaVu Sans Bold Oblique 12", describe(fonts.createFont("DejaVu Sans", 3, 12)))
        assertEquals("DejaVu Sans Bold 14", describe(fonts.createFont("DejaVu Sans", Weight.BOLD, 14)))
        assertEquals("DejaVu Sans Book 14", describe(fonts.createFont("DejaVu Sans", Weight.NORMAL, 14)))
        assertEquals("DejaVu Serif", fonts.createFontFamily("DejaVu Serif")!!.nativeFont.family)
    }

    @Test
    fun descriptionsAreDecoded() {
        assertEquals("DejaVu Sans Bold 14", describe(fonts.decodeFont("DejaVu Sans-bold-14")))
        assertEquals("DejaVu Sans Bold 12", describe(fonts.decodeFont("DejaVu Sans Bold")))
        assertEquals("DejaVu Sans Mono Book 14", describe(fonts.decodeFont("DejaVu Sans Mono 14")))
        // A size of 0 gives 12, the same as a description with no size.
        assertEquals("DejaVu Sans Oblique 12", describe(fonts.decodeFont("DejaVu Sans-italic-0")))
        val default = fonts.createDefaultFont()
        assertNull(fonts.decodeFont(null))
        // A null description yields the given default object itself.
        assertSame(default, fonts.decodeFontWithDefault(null, default))
        assertEquals("DejaVu Serif Book 9", describe(fonts.decodeFontWithDefault("DejaVu Serif 9", default)))
    }

    @Test
    fun derivationKeepsTheOtherAttributes() {
        assertEquals("DejaVu Sans Bold 20", describe(fonts.createFont("DejaVu Sans", 1, 12)!!.deriveFontSize(20.0)))
        assertEquals("DejaVu Sans Bold Oblique 12", describe(fonts.createFont("DejaVu Sans", 2, 12)!!.deriveFontWeight(Weight.BOLD)))
        // NORMAL weight removes bold but keeps italic.
        assertEquals("DejaVu Sans Oblique 12", describe(fonts.createFont("DejaVu Sans", 3, 12)!!.deriveFontWeight(Weight.NORMAL)))
    }
}
