package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchJob

/** The app-wide scope: lives as long as the process; one failed child does not cancel the rest. */
object ApplicationScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** Starts [block] in this scope. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)
