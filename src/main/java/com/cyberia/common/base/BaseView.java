package com.cyberia.common.base;

/**
 * Marker for the view side of a contract; each XContract.View extends it.
 */
public interface BaseView {
}
