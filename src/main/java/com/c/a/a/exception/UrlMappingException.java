/*
 * Exception for URL mapping errors that passes a message, and optionally a cause, up to c_2.
 */
package com.c.a.a.exception;

import org.a.c_2;

public class UrlMappingException extends c_2 {

    public UrlMappingException( String message ) {
        super( message );
    }

    public UrlMappingException( String message, Throwable cause ) {
        super( message, cause );
    }

}
