/*
 * Ties a subscriber's default EventBus registration to a lifecycle, registering on ON_CREATE and
 * unregistering on ON_DESTROY; EventBus rejects subscribers without @Subscribe methods.
 */
package com.elvator.xinjie.eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus

class EventBusManage (private val subscriber: Any) : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        EventBus.getDefault().register(subscriber)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(subscriber)
    }

}
