/*
 * Builds CPFont objects from a family, style and size, or by parsing a text description of the
 * form name, style, size. decodeFont splits the text at its last separator, turns the pieces into
 * a style bit mask and a point size, and hands them to createFont. createFont maps the mask to a
 * JavaFX weight and posture. Missing or unreadable parts fall back to plain style and size 12.
 */
package org.ixrador.font

import javafx.scene.text.Font
import javafx.scene.text.FontPosture
import javafx.scene.text.FontWeight

class CPFontFactory {
    companion object {
        /**
         * Each access to instance creates a new factory.
         */
        val instance get() = CPFontFactory()
    }

    /**
     * BOLD maps to style bit 1 and every other weight maps to 0.
     */
    fun createFont(family: String?, style: Weight, size: Int): CPFont? =
        createFont(family, if (style == Weight.BOLD) 1 else 0, size)

    /**
     * Style 3 sets both bits, which gives a bold italic font.
     */
    fun createFont(family: String?, style: Int, size: Int): CPFont? {
        val fontWeight = if (style and 1 != 0) FontWeight.BOLD else FontWeight.NORMAL
        val fontPosture = if (style and 2 != 0) FontPosture.ITALIC else FontPosture.REGULAR
        return CPFont(Font.font(family, fontWeight, fontPosture, size.toDouble()), fontWeight, fontPosture)
    }

    // Parses descriptions such as "Arial-bold-12" or "Arial Bold 12"; style bits: 1 = bold, 2 = italic
    fun decodeFont(labelingFont: String?): CPFont? {
        if (labelingFont == null) return null
        val fontName: String
        var fontStyle = 0
        var fontSize = 12
        var fontEnd = 0
        var styleName = ""

        val lastHyphen = labelingFont.lastIndexOf('-')
        val lastSpace = labelingFont.lastIndexOf(' ')
        // The separator is whichever of '-' or ' ' occurs later in the text.
        val sepChar = if (lastHyphen > lastSpace) '-' else ' '

        var sizeIndex = labelingFont.lastIndexOf(sepChar)
        var styleIndex = labelingFont.lastIndexOf(sepChar, sizeIndex - 1)
        var strlen = labelingFont.length

        // Only text after the last separator is tried as the size, and a size of zero or less
        // falls back to 12.
        if (sizeIndex > 0 && sizeIndex + 1 < strlen) {
            try {
                fontSize = Integer.valueOf(labelingFont.substring(sizeIndex + 1)).toInt()
                if (fontSize <= 0) {
                    fontSize = 12
                }
            } catch (nfe: NumberFormatException) {
                // A last token that is not a number is treated as the style, and the style then
                // runs to the end of the text.
                styleIndex = sizeIndex
                sizeIndex = strlen
                if (labelingFont[sizeIndex - 1] == sepChar) {
                    sizeIndex--
                }
            }
        }

        if (styleIndex >= 0 && styleIndex + 1 < strlen) {
            styleName = labelingFont.substring(styleIndex + 1, sizeIndex)
            styleName = styleName.lowercase()
            when (styleName) {
                "bold" -> fontStyle = 1
                "italic" -> fontStyle = 2
                "bolditalic" -> fontStyle = 3
                "plain" -> fontStyle = 0
                else -> {
                    // An unknown style word is kept as part of the name, so "Times New Roman 12"
                    // yields the name "Times New Roman" and size 12.
                    styleIndex = sizeIndex
                    if (labelingFont[styleIndex - 1] == sepChar) {
                        styleIndex--;
                    }
                }
            }
            fontName = labelingFont.substring(0, styleIndex);
        } else {
            // With no style segment, the name ends at the style or size separator, or at the end
            // of the text.
            fontEnd = strlen
            if (styleIndex > 0) {
                fontEnd = styleIndex
            } else if (sizeIndex > 0) {
                fontEnd = sizeIndex
            }
            if (fontEnd > 0 && labelingFont[fontEnd - 1] == sepChar) {
                fontEnd--
            }
            fontName = labelingFont.substring(0, fontEnd);
        }

        return createFont(fontName, fontStyle, fontSize)
    }


    fun createFontFamily(family: String?) = Font.font(family)?.let { CPFont(it) }
    fun decodeFontWithDefault(labelingFont: String?, defaultLabelingFont: CPFont?): CPFont? {
        // decodeFont returns null only for null input, so the default is used only in that case.
        return decodeFont(labelingFont) ?: defaultLabelingFont
    }

    fun createDefaultFont(): CPFont = createFontFamily("Arial")!!
}
