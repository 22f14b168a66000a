/*
 * Declares callbacks for playback progress and for MediaPlayer events: buffering updates, errors,
 * completion and seek completion. Each event callback receives the player that raised it.
 */
package com.taldavan.serviceapp.service;

import android.media.MediaPlayer;

public interface MediaPlayInfoListener {
        /**
         * 播放进度
         *
         * @param progress 当前进度
         */
        void onSeekBarProgress(int progress);

        /**
         * 缓冲进度
         *
         * @param p1 缓冲进度
         */
        void onBufferingUpdate(MediaPlayer mp, int p1);

        /**
         * 播放错误
         */
        void onError(MediaPlayer mp, int p1, int p2);

        /**
         * 播放结束
         */
        void onCompletion(MediaPlayer mp);

        /**
         * 定位完成
         */
        void onSeekComplete(MediaPlayer mp);
    }
