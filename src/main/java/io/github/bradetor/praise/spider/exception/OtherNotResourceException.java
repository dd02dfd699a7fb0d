/*
 * Checked exception for non-404 fetch failures, carrying the reason phrase or error message.
 */
package io.github.bradetor.praise.spider.exception;

public class OtherNotResourceException extends Exception {

    public OtherNotResourceException(String msg){
        super(msg);
    }

}
