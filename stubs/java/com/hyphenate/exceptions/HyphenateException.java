// Stand-in for Hyphenate's HyphenateException (not served by any registry here): a failed chat operation.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
