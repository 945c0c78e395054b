package com.smart.system.commonlib.module.debug;

/**
 * A folder under Smart_System_Environment_Config and the last answer to whether it exists, with
 * the time of that answer (0 = never checked).
 */
public class FolderCacheEntry {
    public final String path;
    public Boolean exists;
    public long checkTime;

    public FolderCacheEntry(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "FolderCacheEntry{path='" + path + "', exists=" + exists + ", checkTime=" + checkTime + '}';
    }
}
