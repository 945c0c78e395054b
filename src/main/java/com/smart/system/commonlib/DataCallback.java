package com.smart.system.commonlib;

/**
 * A callback that receives loaded data (null when loading failed).
 */
public interface DataCallback<T> extends Callback<T> {
}
