package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager: the activity hands it the results it gets,
 * and it passes those of a login on to the callback registered with LoginManager.
 */
public class CallbackManager {

    private int requestCode;
    private ResultHandler handler;

    public interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }

    public void register(int requestCode, ResultHandler handler) {
        this.requestCode = requestCode;
        this.handler = handler;
    }

    /**
     * Returns whether the result was a login's and was handled.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (handler == null || requestCode != this.requestCode) {
            return false;
        }
        handler.onResult(resultCode, data);
        return true;
    }
}
