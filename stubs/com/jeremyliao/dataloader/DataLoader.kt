// Small working replacement for the DataLoader library, which no registry here serves.
package com.jeremyliao.dataloader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.jeremyliao.dataloader.interfaces.LoadListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

object DataLoader {
    private val lastId = AtomicInteger()
    // touched on the main thread only
    private val arrived = HashMap<Int, Any?>()
    private val waiting = HashMap<Int, MutableList<(Any?) -> Unit>>()

    /** Runs the task off the main thread; returns its new id. */
    fun <T> load(task: () -> T): Int {
        val id = lastId.incrementAndGet()
        thread {
            val data = task()
            Handler(Looper.getMainLooper()).post {
                arrived[id] = data
                waiting.remove(id)?.forEach { it(data) }
            }
        }
        return id
    }

    /** Hands the id's data, once there, to a live activity on the main thread; none for unknown ids. */
    @Suppress("UNCHECKED_CAST")
    fun <T> listen(id: Int, activity: Activity, listener: LoadListener<T>) {
        val deliver = { data: Any? -> if (!activity.isDestroyed) listener.onDataArrived(data as T?) }
        if (arrived.containsKey(id)) {
            deliver(arrived[id])
        } else if (id in 1..lastId.get()) {
            waiting.getOrPut(id) { mutableListOf() }.add(deliver)
        }
    }
}
