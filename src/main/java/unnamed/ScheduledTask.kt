package unnamed

import okhttp3.internal.concurrent.TaskQueue

/**
 * A task that can be scheduled to run at a given time. A task belongs to at most one TaskQueue.
 */
abstract class ScheduledTask(val name: String, val isRepeatable: Boolean = true) {

    /**
     * A task already in a queue cannot be moved to another one or set to null without throwing.
     */
    var queue: TaskQueue? = null
        set(taskQueue) {
            if (field === taskQueue) {
                // Setting the same queue again is a no-op
                return
            } else if (field != null) {
                throw IllegalStateException("task is in multiple queues")
            }
            field = taskQueue
        }

    var scheduledTime: Long = -1

    override fun toString(): String {
        return name
    }

    abstract fun computeNextTime(): Long


}
