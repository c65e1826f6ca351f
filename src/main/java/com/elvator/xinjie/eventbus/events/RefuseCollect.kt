package com.elvator.xinjie.eventbus.events

/**
 * 拒绝收货
 */
class RefuseCollect
