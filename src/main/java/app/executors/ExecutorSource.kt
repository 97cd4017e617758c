package app.executors

import java.util.concurrent.Executor

// Something that hands out the executor its callbacks run on.
fun interface ExecutorSource {
    fun executor(): Executor
}
