// Stand-in for the uni-app x runtime (io.dcloud.uts): the single app-thread event loop with a virtual clock.
package io.dcloud.uts

import java.util.PriorityQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object UTSEventLoop {
    private class Timer(val id: Int, var due: Long, val interval: Long, val repeat: Boolean, val task: () -> Unit, val seq: Long)

    private val tasks = LinkedBlockingQueue<() -> Unit>()
    private val timers = PriorityQueue<Timer>(compareBy<Timer>({ it.due }, { it.seq }))
    private val external = AtomicInteger(0)
    private var nextId = 1
    private var seq = 0L

    /**
     * The clock starts at wall time but moves only when advance() sets it, so a timer with a delay
     * stays pending however much real time passes, unlike a real event loop, where timers fire as
     * wall-clock time elapses.
     */
    @Volatile var now: Long = System.currentTimeMillis()
        private set

    fun post(task: () -> Unit) {
        tasks.add(task)
    }

    fun setTimer(delayMs: Number, repeat: Boolean, task: () -> Unit): Int = synchronized(timers) {
        val d = delayMs.toDouble().let { if (it.isNaN() || it < 0) 0L else it.toLong() }
        val id = nextId++
        timers.add(Timer(id, now + d, if (repeat) maxOf(d, 1L) else d, repeat, task, seq++))
        id
    }

    fun clearTimer(id: Int) {
        synchronized(timers) { timers.removeIf { it.id == id } }
    }

    fun beginExternal() {
        external.incrementAndGet()
    }

    fun endExternal() {
        external.decrementAndGet()
        tasks.add {}
    }

    fun runUntilIdle(timeoutMs: Long = 15000) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            val task = tasks.poll() ?: dueTimer(now)
            if (task != null) {
                run(task)
                continue
            }
            if (external.get() <= 0 || System.currentTimeMillis() > deadline) {
                if (tasks.isEmpty()) return else continue
            }
            tasks.poll(20, TimeUnit.MILLISECONDS)?.let { run(it) }
        }
    }

    fun advance(ms: Number) {
        val target = now + ms.toLong()
        runUntilIdle()
        while (true) {
            val next = synchronized(timers) { timers.peek()?.due?.takeIf { it <= target } } ?: break
            if (next > now) now = next
            runUntilIdle()
        }
        now = target
        runUntilIdle()
    }

    // Takes the earliest timer due at `at` (re-arming an interval) and returns its task.
    private fun dueTimer(at: Long): (() -> Unit)? = synchronized(timers) {
        val t = timers.peek() ?: return null
        if (t.due > at) return null
        timers.poll()
        if (t.repeat) {
            t.due += t.interval
            timers.add(t)
        }
        t.task
    }

    private fun run(task: () -> Unit) {
        try {
            task()
        } catch (e: Throwable) {
            System.err.println("Uncaught error in task: $e")
            e.printStackTrace()
        }
    }
}
