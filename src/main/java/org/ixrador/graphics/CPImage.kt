package org.ixrador.graphics

import javafx.scene.image.PixelFormat
import javafx.scene.image.WritableImage

class CPImage(override val width: Int,override val height: Int) : Image {
    override val nativeImage =  WritableImage( width,height);
    private  var isOneSamplePerArrayElement : Boolean = false;

    /**
     * iArray is read as IntArgb rows of image width from index 0, so a 100x50 image needs 5000
     * ints.
     */
    override fun setPixels(x: Int, y: Int, w: Int, h: Int, iArray: IntArray?) {
        (this.nativeImage.getPixelWriter()).setPixels(x,y,nativeImage.width.toInt(),nativeImage.height.toInt(),PixelFormat.getIntArgbInstance(),iArray,0,nativeImage.width.toInt())
    }

    override fun flush() {
    }

    /**
     * This is always false because the field is never reassigned.
     */
    override fun isOneSamplePerArrayElement(): Boolean {
        return this.isOneSamplePerArrayElement;
    }

    override fun isLoaded(): Boolean{
        return nativeImage.progress == 1.0;
    }
}
