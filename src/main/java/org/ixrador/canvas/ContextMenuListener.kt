/*
 * Callback told, as integers, where a context menu was requested.
 */
package org.ixrador.canvas

interface ContextMenuListener {
    fun contextMenuRequested(x: Int, y: Int)
}
