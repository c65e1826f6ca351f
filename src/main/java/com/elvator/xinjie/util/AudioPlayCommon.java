/*
 * Plays audio from app assets or from a path or URL through one MyMediaPlayer, and reports prepare
 * and completion to an optional AudioPlayInterface listener. The constructor builds the player and
 * keeps both listeners in final fields, so playMedia can attach them again after DestroyUtils has
 * nulled the player. Asset sources are prepared synchronously; other sources are prepared
 * asynchronously, and the onPrepared listener then starts playback. As a LifecycleObserver, it
 * releases the player when the observed owner reaches ON_DESTROY.
 */
package com.elvator.xinjie.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.IOException;

public class AudioPlayCommon implements LifecycleObserver {

    private AudioPlayInterface anInterface;

    private Context context;
    private MyMediaPlayer mediaPlayer;
    private final MediaPlayer.OnPreparedListener onPrepared;
    private final MediaPlayer.OnCompletionListener onCompletion;
    /**
     * Set only after the data source is set and preparing has begun without an IOException, so a
     * failed playMedia call leaves the previous value in place.
     */
    public String recentPlayUrl;

    public AudioPlayCommon(Context context) {
        this.context = context;
        mediaPlayer = new MyMediaPlayer();
        // The lambda is stored in onPrepared as well as attached. It starts whatever the field
        // mediaPlayer holds when it fires, not its own player argument.
        mediaPlayer.setOnPreparedListener(onPrepared = player -> {
            mediaPlayer.start();
            if (anInterface != null) {
                anInterface.setPlayOnPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(onCompletion = player -> {
            if (anInterface != null) {
                anInterface.setPlayOnCompletion();
            }
        });
    }

    public void playMedia(String source, boolean isAssets) {
        if (mediaPlayer == null) {
            mediaPlayer = new MyMediaPlayer();
            // A player built again after DestroyUtils gets the constructor's callbacks.
            mediaPlayer.setOnPreparedListener(onPrepared);
            mediaPlayer.setOnCompletionListener(onCompletion);
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // reset() returns the player to the idle state, which setDataSource needs when a source
        // was set before.
        mediaPlayer.reset();
        try {
            if (isAssets) {
                // openFd works only for assets stored uncompressed in the APK; otherwise it throws
                // an IOException, and the catch below only logs it.
                AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(source);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                mediaPlayer.prepare();
                assetFileDescriptor.close();
            } else {
                mediaPlayer.setDataSource(source);
                // prepareAsync returns at once; playback begins when the onPrepared listener
                // fires.
                mediaPlayer.prepareAsync();
            }
            recentPlayUrl = source;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getMediaTotalTime() {
        return mediaPlayer.getDuration();
    }

    public boolean isMediaPlaying() {
        if (mediaPlayer == null) return false;
        return mediaPlayer.isPlaying();
    }

    public int getMediaCurrentTime() {
        return mediaPlayer.getCurrentPosition();
    }
    public int getMediaDurationTime() {
        return mediaPlayer.getDuration();
    }

    /**
     * Toggles on the current state and has no null check, so it may only be called while a player
     * exists, that is, not after DestroyUtils.
     */
    public void setPlayOrPause(){
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    public void seekTo(int position) {
        if(mediaPlayer != null){
            mediaPlayer.seekTo(position);
        }
    }


    public void setOnAudioPlayInterface(AudioPlayInterface anInterface) {
        this.anInterface = anInterface;
    }


    /**
     * Stops only while playing; a paused player is left paused, unlike setMediaPlayStopAnyWay,
     * which calls stop() in any state.
     */
    public void setMediaPlayStop() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public void setMediaPlayStopAnyWay() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.stop();
    }

    public void setMediaPlayRest() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.reset();
    }

    /**
     * Resets and then releases the native player. Nulling the field makes the null-checking
     * methods return early and makes playMedia build a new player.
     */
    public void DestroyUtils() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * Runs only if this object was added as an observer to an owner's Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        DestroyUtils();
    }

    /**
     * Receives the two player events. Each event is skipped while no listener has been set through
     * setOnAudioPlayInterface.
     */
    interface AudioPlayInterface {
        void setPlayOnCompletion();

        void setPlayOnPrepared();
    }

    public interface AudioPlayInterfaceComm {
        void setAudioPlayIsPlay(boolean isPlay);
    }
}
