package org.ixrador

import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import javafx.application.Platform

/**
 * Starts JavaFX once for all tests and runs blocks on its thread.
 */
object Fx {
    init {
        Platform.setImplicitExit(false)
        Platform.startup {}
    }

    fun <T> run(block: () -> T): T {
        val task = FutureTask(block)
        Platform.runLater(task)
        return task.get(10, TimeUnit.SECONDS)
    }
}
