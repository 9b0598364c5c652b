/*
 * kotlinx.coroutines' launch, withContext and Dispatchers under the short names the app calls them
 * by (d, e, sx): each hands on to the served kotlinx-coroutines library.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dispatchers: b() is IO, c() is Main.
 */
object sx {
    fun b(): CoroutineDispatcher = Dispatchers.IO

    fun c(): CoroutineDispatcher = Dispatchers.Main
}

/**
 * launch in this scope.
 */
fun CoroutineScope.d(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/**
 * withContext.
 */
suspend fun <T> e(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
