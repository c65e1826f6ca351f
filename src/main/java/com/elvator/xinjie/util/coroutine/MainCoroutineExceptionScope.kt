/*
 * Each instance builds its context once, so all coroutines launched from it share one
 * SupervisorJob, and cancelling that job cancels every child.
 */
package com.elvator.xinjie.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 *   desc   : 主线程协程作用域，子协程失败互不影响，异常只记录日志
 */
class MainCoroutineExceptionScope : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Main + CommonCoroutineExceptionHandler()
}
