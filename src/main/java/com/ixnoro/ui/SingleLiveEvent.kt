package com.ixnoro.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * a click.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observer after
 * setValue() or call() is called.
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T?>() {
    /**
     * Set on every setValue and cleared by the first delivery, so each value reaches an observer
     * at most once.
     */
    private val pending = AtomicBoolean(false)

    /**
     * Adds the specified observer to the observers list within the lifespan of the specified
     * owner. The
     * events are dispatched on the main thread. If a value was set and not yet consumed, it will be
     * delivered
     * to the observer.
     *
     *
     * The observer will only receive the next value.
     * After setValue() is called, the value will be delivered to the observer.
     *
     * @param owner    The LifecycleOwner which controls the observer
     * @param observer The observer that will receive the events
     */
    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Each observer gets its own wrapper, but they share one pending flag, so only the first
        // to run sees the value.
        if (hasActiveObservers()) {
            Timber.tag("AppDebug").e(
                "SingleLiveEvent: observe: Multiple observers registered" +
                        " but only one will be notified of changes."
            )
        }
        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T?> {
            override fun onChanged(t: T?) {
                // Atomic check-and-clear stops a second observer, or a redelivery of the same
                // value, from firing again.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    @MainThread
    public override fun setValue(t: T?) {
        // Must be raised before super.setValue, which dispatches synchronously to active
        // observers.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Fires an event with no payload; observers receive null.
     */
    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
