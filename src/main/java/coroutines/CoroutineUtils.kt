/*
 * Starts suspend blocks directly in the calling thread without dispatching, using internal
 * coroutine library members that the file-level suppressions make reachable. The first function
 * hands the block's outcome to a continuation, while the second completes a scope coroutine and
 * returns its final state to the caller, or a suspended marker when it must wait.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Starts the block in the current thread under the completion's context and resumes the completion with its outcome.
public fun <R, T> (suspend R.() -> T).startCoroutineSafely(receiver: R, completion: Continuation<T>): Unit {
    // The probed continuation is used for every later resume so debug tooling sees the same
    // object.
    val actualCompletion = probeCoroutineCreated(completion)
    var result: Any? = Unit
    try {
        val context = completion.context
        // Thread context elements are installed only while the block runs synchronously and are
        // restored in the finally step, even when it throws.
        val oldValue = updateThreadContext(context, null)
        try {
            result = this.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to the completion rather than to
        // the caller.
        actualCompletion.resumeWithException(e)
        return
    }
    // When the block suspended, it resumes the completion itself later, so resuming here would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED)
        actualCompletion.resume(result as T)
}

// Runs the block directly in this scope; returns its value, or COROUTINE_SUSPENDED when it must wait.
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    var result: Any? = Unit
    try {
        result = block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception as a state lets makeCompletingOnce record it like a normal
        // outcome.
        result = CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // If child coroutines are still running, completion finishes later and the caller is told the
    // block suspended.
    return if (state === COMPLETING_WAITING_CHILDREN)
        COROUTINE_SUSPENDED
    else if (state is CompletedExceptionally)
        throw state.cause
    else
        state.unboxState()
}
