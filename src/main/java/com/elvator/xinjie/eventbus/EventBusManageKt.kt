/*
 * Extension helpers that post events to the default EventBus, and that bind an activity's or
 * fragment's subscription to its lifecycle through EventBusManage. Registration then happens at
 * ON_CREATE and removal at ON_DESTROY without manual calls.
 */
@file:JvmName("EventBusManageKt")

package com.elvator.xinjie.eventbus

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus

/**
 * 发送事件
 */
fun FragmentActivity.eventBusPost(event: Any) {
    EventBus.getDefault().post(event)
}

/**
 * 发送事件
 */
fun Fragment.eventBusPost(event: Any) {
    EventBus.getDefault().post(event)
}

/**
 * 发送事件（sender 为发送方）
 */
fun eventBusPost(sender: Any, event: Any) {
    EventBus.getDefault().post(event)
}

/**
 * 使用方法：onCreate函数直接加上addEventBus()
 * 避免在onDestroy中手动解除订阅
 */
fun FragmentActivity.addEventBus() {
    // Call once per instance: a second observer would register again, and EventBus throws on a
    // duplicate registration.
    lifecycle.addObserver(EventBusManage(this))
}

/**
 * 使用方法：onCreate函数直接加上addEventBus()
 * 避免在onDestroy中手动解除订阅
 */
fun Fragment.addEventBus() {
    // Uses the fragment's own lifecycle, not its view lifecycle, so the subscription lasts until
    // the fragment itself is destroyed.
    lifecycle.addObserver(EventBusManage(this))
}
