package com.elvarel.app.api.model;

import java.io.Serializable;

/**
 * Envelope of every backend answer: code 200 means success and data holds the payload, any other
 * code comes with a message for the user.
 */
public class BaseModel<T> implements Serializable {

    /**
     * There are no setters, so callers only read these fields, filled from the decoded answer.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
