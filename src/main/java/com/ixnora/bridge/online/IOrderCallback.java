package com.ixnora.bridge.online;

/**
 * Callback receiving whether a follow-up invocation is needed after ordering.
 */
public interface IOrderCallback {
    void onCallback(boolean isNeedInvoke);
}
