package org.ixrador.graphics

import javafx.scene.image.PixelFormat
import javafx.scene.image.WritableImage

class CPImage(override val width: Int,override val height: Int) : Image {
    override val nativeImage =  WritableImage( width,height);
    private  var isOneSamplePerArrayElement : Boolean = false;

    /**
     * iArray is read as IntArgb rows of w from index 0, so a 5x5 rectangle needs 25 ints.
     */
    override fun setPixels(x: Int, y: Int, w: Int, h: Int, iArray: IntArray?) {
        (this.nativeImage.getPixelWriter()).setPixels(x,y,w,h,PixelFormat.getIntArgbInstance(),iArray,0,w)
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
