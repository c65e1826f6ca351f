package com.elvator.xinjie.eventbus.events

/**
 * 拒绝银行卡
 */
class RefuseBankCard
