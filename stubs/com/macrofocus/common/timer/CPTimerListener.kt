// Stand-in for the maker's common library, which no registry serves: only the members that
// org.ixrador calls.
package com.macrofocus.common.timer

interface CPTimerListener {
    fun timerTriggered()
}
