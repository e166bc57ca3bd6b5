/*
 * Logs each app lifecycle event to standard output and, on start, also sends a broadcast with a
 * fixed action and notifies an optional listener. The context given at construction is kept and
 * used only for that broadcast, and the listener can be set or replaced at any time.
 */
package com.obbelia.utils;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ForegroundLifecycleObserver implements LifecycleObserver {
    private Context mContext;

    public ForegroundLifecycleObserver(Context context) {
        mContext=context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAppCreated() {
        System.out.println("onAppCreated() called");

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        System.out.println("onAppStarted() called");

        // The broadcast goes out on every start, whether or not a listener is set.
        Intent intent = new Intent();
        intent.setAction("com.pack.beckett.lifecycle");
        mContext.sendBroadcast(intent);
        // Without a setter call the listener stays null, so it is checked before use.
        if (myLifecycleObserverListener != null) {
            myLifecycleObserverListener.onAppStarted();
        }

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResumed() {
        System.out.println("onAppResumed() called");

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPaused() {
        System.out.println("onAppPaused() called");

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStopped() {
        System.out.println("onAppStopped() called");

    }

    private MyLifecycleObserverListener myLifecycleObserverListener;
    public void setMyLifecycleObserverListener(MyLifecycleObserverListener listener) {
        this.myLifecycleObserverListener=listener;
    }

    public interface MyLifecycleObserverListener {
        void onAppStarted();
    }

}
