/*
 * Declares callbacks for the media player's control steps: preparation finished, start, stop,
 * pause and reset.
 */
package com.taldavan.serviceapp.service;

public interface MediaPlayFunctionListener {
        /**
         * 初始化完成
         */
        void prepared();

        /**
         * 开始播放
         */
        void start();

        /**
         * 停止播放
         */
        void stop();

        /**
         * 暂停播放
         */
        void pause();

        /**
         * 重置
         */
        void reset();

    }
