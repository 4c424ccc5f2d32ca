package com.fenrotor.digital.foundation.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A scope to run work on the io dispatcher and hand results back on the main thread.
 */
class SimpleCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun onIO(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

    fun onMain(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.Main, block = block)
}
