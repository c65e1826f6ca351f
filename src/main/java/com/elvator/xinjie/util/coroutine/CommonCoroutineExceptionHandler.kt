/*
 * Handles uncaught coroutine exceptions by logging each one's full stack trace through LogUtils,
 * and registers in a coroutine context under the standard CoroutineExceptionHandler key.
 */
package com.elvator.xinjie.util.coroutine

import com.blankj.utilcode.util.LogUtils

import java.io.PrintWriter
import java.io.StringWriter

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 *   desc   : 自定义协程异常捕获处理
 */
class CommonCoroutineExceptionHandler : CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler.Key
    override fun handleException(context: CoroutineContext, e: Throwable) {
        LogUtils.e("协程" ,e.stackTraceToString())
    }
    /**
     * Prints the trace into an in-memory StringWriter and flushes the PrintWriter, so the returned
     * string holds the whole trace.
     */
    private fun Throwable.stackTraceToString(): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }
}
