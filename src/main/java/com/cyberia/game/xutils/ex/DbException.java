package com.cyberia.game.xutils.ex;

/**
 * Failure of the store of downloads.
 */
public class DbException extends Exception {

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
