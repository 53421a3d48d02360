/*
 * Wraps a JavaFX Color so that colors can be built from 0–255 integers, 0–1 floats or a packed
 * ARGB int, and read back as 0–255 channel bytes. The integer forms go through the private UByte
 * constructor, which divides each channel by 255.
 */
package org.ixrador.color

import javafx.scene.paint.Color

class CPColor(val color: Color): IColor {
    /**
     * Int.toUByte keeps only the low 8 bits, so an input of 300 becomes 44.
     */
    constructor(r: Int, g: Int, b: Int) : this(r.toUByte(), g.toUByte(), b.toUByte())
    constructor(r: Int, g: Int, b: Int, a: Int) : this(r.toUByte(), g.toUByte(), b.toUByte(), a.toUByte())

    private constructor(r: UByte, g: UByte, b: UByte, a: UByte = UByte.MAX_VALUE)
            : this(Color(r.toDouble() / 255.0, g.toDouble() / 255.0, b.toDouble() / 255.0, a.toInt() / 255.0))

    constructor(r: Float, g: Float, b: Float) : this(Color(r.toDouble(), g.toDouble(), b.toDouble(), 1.0))
    constructor(r: Float, g: Float, b: Float, a: Float) : this(Color(r.toDouble(), g.toDouble(), b.toDouble(), a.toDouble()))
    /**
     * Unpacks the int as ARGB with alpha in the top byte, so 0x80FF0000 gives red 255, green 0,
     * blue 0 and alpha 128.
     */
    constructor(rgba: Int) : this(
        rgba shr 16 and 0xFF,
        rgba shr 8 and 0xFF,
        rgba shr 0 and 0xFF,
        rgba shr 24 and 0xFF
    )

    val native get() = color

    /**
     * Scales the 0–1 channel back to 0–255 and rounds, so 0.5 gives 127.5, which rounds to 128.
     */
    override val red: UByte get() = Math.round(color.red.times(255.0)).toInt().toUByte()
    override val green: UByte get() = Math.round(color.green.times(255.0)).toInt().toUByte()

    override val blue: UByte get() = Math.round(color.blue.times(255.0)).toInt().toUByte()

    override val alpha: UByte get() = Math.round(color.opacity.times(255.0)).toInt().toUByte()
}
