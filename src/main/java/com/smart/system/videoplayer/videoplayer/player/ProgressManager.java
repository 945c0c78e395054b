package com.smart.system.videoplayer.videoplayer.player;

/**
 * Remembers where playback of a URL stopped.
 */
public abstract class ProgressManager {

    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
