// Stand-in for the maker's common library, which no registry serves: only the members that
// org.ixrador calls.
package com.macrofocus.common.timer

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Fires the listener on a daemon thread named after the timer, delay ms after restart and then
 * every delay ms while repeats is true.
 */
class CPTimer(name: String, private val delay: Int, private val repeats: Boolean, private val listener: CPTimerListener) {
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, name).apply { isDaemon = true } }
    private var pending: ScheduledFuture<*>? = null

    @Synchronized
    fun restart() {
        pending?.cancel(false)
        val task = Runnable { listener.timerTriggered() }
        val ms = delay.toLong()
        pending = if (repeats) executor.scheduleWithFixedDelay(task, ms, ms, TimeUnit.MILLISECONDS)
        else executor.schedule(task, ms, TimeUnit.MILLISECONDS)
    }
}
