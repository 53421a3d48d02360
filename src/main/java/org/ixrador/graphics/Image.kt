/*
 * Bitmap of fixed width and height backed by a JavaFX image, written by pixel rectangles.
 */
package org.ixrador.graphics

interface Image {
    val width: Int
    val height: Int
    val nativeImage: javafx.scene.image.Image

    fun setPixels(x: Int, y: Int, w: Int, h: Int, iArray: IntArray?)
    fun flush()
    fun isOneSamplePerArrayElement(): Boolean
    fun isLoaded(): Boolean
}
