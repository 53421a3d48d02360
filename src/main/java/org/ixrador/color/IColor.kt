/*
 * Colour read as unsigned byte red, green, blue and alpha channels.
 */
package org.ixrador.color

interface IColor {
    val red: UByte
    val green: UByte
    val blue: UByte
    val alpha: UByte
}
