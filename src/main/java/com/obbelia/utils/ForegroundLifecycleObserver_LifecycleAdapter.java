/*
 * Routes lifecycle events to the matching observer method: create, start, resume, pause and stop
 * each map to one call, and any other event does nothing. When a MethodCallsLogger is supplied,
 * its approveCall must allow the method by name before it runs; with no logger every matching
 * event calls straight through to the observer.
 */
package com.obbelia.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForegroundLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    final ForegroundLifecycleObserver mReceiver;

    ForegroundLifecycleObserver_LifecycleAdapter(ForegroundLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger
            logger) {
        boolean hasLogger = logger != null;
        // Calls made for ON_ANY are skipped because the observer has no method for that event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onAppCreated", 1)) {
                mReceiver.onAppCreated();
            }
            // Returning right after a match means one event runs at most one observer method.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppStarted", 1)) {
                mReceiver.onAppStarted();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onAppResumed", 1)) {
                mReceiver.onAppResumed();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onAppPaused", 1)) {
                mReceiver.onAppPaused();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppStopped", 1)) {
                mReceiver.onAppStopped();
            }
            return;
        }
    }
}
