package com.facebook;

/**
 * Stand-in for the Facebook SDK's login callback.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();
}
