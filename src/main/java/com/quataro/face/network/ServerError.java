/*
 * Checked exception that carries a server-given ID along with its message. getMessage returns the
 * mutable field and not the one passed to Exception, so setMessage changes what callers see.
 */
package com.quataro.face.network;

import java.io.Serializable;

public class ServerError extends Exception implements Serializable {
    private String ID;
    private String message;

    public ServerError(String id, String message) {
        this(id, message, new Throwable(message));
    }

    public ServerError(String id, String message, Throwable cause) {
        super(message, cause);
        this.ID = id;
        this.message = message;
    }

    public String getID() {
        return ID;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
