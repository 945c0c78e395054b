package com.smart.system.commonlib.util;

/**
 * A mutable box, for values that anonymous classes change.
 */
public class ValueHolder<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
