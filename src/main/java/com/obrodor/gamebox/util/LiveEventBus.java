/*
 * A process-wide singleton maps string keys to BusLiveData channels created on first request.
 * Posters and observers that ask for the same key share one channel. Each channel counts its
 * setValue calls, so a wrapped observer can tell values sent after it subscribed from the value
 * already held.
 */
package com.obrodor.gamebox.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keyed LiveData events. An observer only receives values set after it subscribed.
 */
public class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();
    /**
     * Channels are never removed, so a key keeps its channel and its latest value for the life of
     * the process.
     */
    private final Map<String, BusLiveData<?>> bus = new HashMap<>();

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusLiveData<T> with(String key, Class<T> type) {
        BusLiveData<?> data = bus.get(key);
        if (data == null) {
            data = new BusLiveData<T>();
            bus.put(key, data);
        }
        // The Class argument only fixes T; the key alone selects the channel.
        return (BusLiveData<T>) data;
    }

    public static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            // The count is raised before super.setValue dispatches, so each observer wrapper sees
            // the new value as newer than its start.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // For example, with two values already sent, start is 2. The held value is replayed at
            // version 2 and dropped, while the next setValue makes version 3 and is delivered.
            final int start = version;
            // skips the value that was already there when subscribing
            super.observe(owner, value -> {
                if (version > start) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
