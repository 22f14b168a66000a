/*
 * Wraps one MediaPlayer whose prepared callback starts playback, so the caller's order is
 * setNetPath, then start. The prepared flag gates queries, pause, resume and seek, which return 0
 * or do nothing before loading, after an error or after release. While playing, a main-thread task
 * reports the position every second and reposts itself; pause, completion, errors, a new url and
 * release cancel it.
 */
package com.taldavan.serviceapp.util;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.taldavan.serviceapp.service.MediaPlayFunctionListener;
import com.taldavan.serviceapp.service.MediaPlayInfoListener;

import java.io.IOException;

/**
 * Plays one audio recording from a url at a time and reports its progress every second.
 */
public class MediaPlayerUtils {
    private static final long PROGRESS_INTERVAL = 1000;

    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next reset, error or release; MediaPlayer throws from
     * state-dependent calls before preparation, so this flag gates them.
     */
    private boolean prepared;
    private MediaPlayFunctionListener functionListener;
    private MediaPlayInfoListener infoListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Checks the player on each run and stops rescheduling once it is not playing, so the loop
     * also ends on its own.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                if (infoListener != null) {
                    infoListener.onSeekBarProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public MediaPlayerUtils() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (functionListener != null) {
                functionListener.prepared();
            }
            play();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            if (infoListener != null) {
                infoListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            handler.removeCallbacks(progressTask);
            if (infoListener != null) {
                infoListener.onError(mp, what, extra);
            }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (infoListener != null) {
                infoListener.onBufferingUpdate(mp, percent);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (infoListener != null) {
                infoListener.onSeekComplete(mp);
            }
        });
    }

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener listener) {
        this.functionListener = listener;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener listener) {
        this.infoListener = listener;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Drops what was playing and loads the recording at url; start() plays it once loaded.
     */
    public void setNetPath(String url) {
        // The pending progress task and the prepared flag are cleared before reset, so nothing
        // reads the player while it is idle.
        handler.removeCallbacks(progressTask);
        prepared = false;
        mediaPlayer.reset();
        if (functionListener != null) {
            functionListener.reset();
        }
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            if (infoListener != null) {
                // A bad url is reported through the same onError path as playback errors.
                infoListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void start() {
        try {
            // prepareAsync throws IllegalStateException unless a data source was just set, for
            // example when start() runs twice or after a failed setDataSource; that is only
            // logged.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void play() {
        mediaPlayer.start();
        if (functionListener != null) {
            functionListener.start();
        }
        // Removing before posting keeps a single progress loop alive when play runs again, as
        // after resume.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            if (functionListener != null) {
                functionListener.pause();
            }
        }
    }

    /**
     * Goes on from where pause() stopped; does nothing when nothing is loaded.
     */
    public void resume() {
        // After completion the player is still prepared and not playing, so resume starts it again
        // from the beginning.
        if (prepared && !mediaPlayer.isPlaying()) {
            play();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    public void destory() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        mediaPlayer.release();
        if (functionListener != null) {
            functionListener.stop();
        }
    }
}
