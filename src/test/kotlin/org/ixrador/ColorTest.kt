/*
 * Checks that each way of building a colour reads back the expected channels, listed as ints in
 * the order red, green, blue, alpha. It also checks that the factory's RGB constructors fill alpha
 * with 255.
 */
package org.ixrador

import javafx.scene.paint.Color
import org.ixrador.color.CPColor
import org.ixrador.color.CPColorFactory
import org.ixrador.color.ColorBuilder
import org.ixrador.color.IColor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ColorTest {
    private fun channels(c: IColor?) = listOf(c!!.red, c.green, c.blue, c.alpha).map { it.toInt() }

    @Test
    fun colorsReadBackTheirChannels() {
        assertEquals(listOf(255, 128, 0, 255), channels(CPColor(255, 128, 0)))
        assertEquals(listOf(1, 2, 3, 4), channels(CPColor(1, 2, 3, 4)))
        // The top byte is alpha, so 0x80FF0000 reads as red 255, green and blue 0, alpha 128.
        assertEquals(listOf(255, 0, 0, 128), channels(CPColor(0x80FF0000.toInt())))
        assertEquals(listOf(255, 165, 0, 255), channels(CPColor(Color.ORANGE)))
        // Float channels scale by 255 and round: 0.5 gives 128 and 0.25 gives 64.
        assertEquals(listOf(128, 0, 255, 64), channels(CPColor(0.5f, 0f, 1f, 0.25f)))
        assertEquals(Color.rgb(255, 0, 0, 128 / 255.0), ColorBuilder().create(255u, 0u, 0u, 128u))
    }

    @Test
    fun theFactoryBuildsOpaqueAndNamedColors() {
        val colors = CPColorFactory.instance
        assertEquals(listOf(16, 32, 48, 255), channels(colors.createColor(0xFF102030.toInt())))
        assertEquals(listOf(1, 2, 3, 255), channels(colors.createRGBColor(1, 2, 3)))
        assertEquals(listOf(0, 128, 255, 255), channels(colors.createFloatRGBColor(0f, 0.5f, 1f)))
        assertEquals(listOf(255, 0, 0, 255), channels(colors.createNativeColor(Color.RED)))
        // The colour name string "red" is not turned into a colour, so the result is null.
        assertNull(colors.createNativeColor("red"))
    }
}
