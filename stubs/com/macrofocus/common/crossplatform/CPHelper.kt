// Stand-in for the maker's common library, which no registry serves: only the members that
// org.ixrador calls.
package com.macrofocus.common.crossplatform

import com.macrofocus.common.timer.CPTimer
import com.macrofocus.common.timer.CPTimerListener

class CPHelper {
    companion object {
        val instance = CPHelper()
    }

    val isMac: Boolean = System.getProperty("os.name").lowercase().startsWith("mac")

    /**
     * The delay is in milliseconds.
     */
    fun createTimer(name: String, delay: Int, repeats: Boolean, listener: CPTimerListener): CPTimer =
        CPTimer(name, delay, repeats, listener)
}
