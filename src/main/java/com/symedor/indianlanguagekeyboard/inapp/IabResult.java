/*
 * Wraps a billing response code and its message.
 */
package com.symedor.indianlanguagekeyboard.inapp;

/**
 * The outcome of a billing operation: the store's response code (0 is success) and a message
 * for the user.
 */
public class IabResult {
    int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    /**
     * Any code other than 0, negative ones included, counts as failure.
     */
    public boolean isSuccess() {
        return mResponse == 0;
    }

    public String getMessage() {
        return mMessage;
    }
}
