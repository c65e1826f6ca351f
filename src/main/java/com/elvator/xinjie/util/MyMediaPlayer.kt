/*
 * Wraps MediaPlayer so that isPlaying() reports false until prepare() or prepareAsync() has run,
 * and again after release(), using one flag that those three calls set.
 */
package com.elvator.xinjie.util

import android.media.MediaPlayer

/**
 * MediaPlayer的补丁类：
 *  解决release()后仍然处于播放状态
 */
class MyMediaPlayer: MediaPlayer() {
    //执行prepare()后这个变量会变成true，release()后变成false，为false时isPlaying()始终返回false
    var enableInvokePlaying = false
    override fun prepare() {
        super.prepare()
        enableInvokePlaying = true
    }
    override fun prepareAsync() {
        super.prepareAsync()
        enableInvokePlaying = true
    }
    override fun isPlaying(): Boolean {
        // While the flag is false the platform isPlaying() is not called at all.
        return if(enableInvokePlaying){
            super.isPlaying()
        }else{
            false
        }
    }
    override fun release() {
        super.release()
        enableInvokePlaying = false
    }
}
