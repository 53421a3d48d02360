/*
 * Wheel event view: integer position and rotation as a whole number.
 */
package org.ixrador.canvas

interface MouseWheelEvent {
    fun getX(): Int
    fun getY(): Int
    fun getWheelRotation(): Int
}
