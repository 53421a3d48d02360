/*
 * Size of measured text: its width and its ascent above the baseline.
 */
package org.ixrador.text

interface CPTextMetrics {
    val width: Double
    val ascent: Double
}
