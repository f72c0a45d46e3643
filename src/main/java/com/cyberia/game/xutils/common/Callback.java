package com.cyberia.game.xutils.common;

/**
 * Callbacks of the xutils requests; every method is called on the main thread.
 */
public interface Callback {

    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        /**
         * @param isOnCallback true when the error was thrown by onSuccess itself
         */
        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        /**
         * Called last, after onSuccess, onError or onCancelled.
         */
        void onFinished();
    }

    interface Cancelable {
        void cancel();

        boolean isCancelled();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
