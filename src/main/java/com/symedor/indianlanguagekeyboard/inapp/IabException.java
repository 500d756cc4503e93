package com.symedor.indianlanguagekeyboard.inapp;

/**
 * Exception thrown when something went wrong with in-app billing. A IabException has
 * an associated IabResult (an error). To get the IAB result that caused
 * this exception to be thrown, call getResult().
 */
public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult r) {
        // No underlying cause is attached.
        this(r, null);
    }
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    /**
     * The message is read from r, so r must not be null.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IAB result, which represents the failure that occurred. */
    public IabResult getResult() { return mResult; }
}
