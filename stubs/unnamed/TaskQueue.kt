/*
 * OkHttp's task queue under the name ScheduledTask uses (a library type renamed into unnamed): it
 * is the served OkHttp's own class.
 */
package unnamed

typealias TaskQueue = okhttp3.internal.concurrent.TaskQueue
