/*
 * Callback that receives a single value of type T.
 */
package com.cylara.acsdk.media;

public interface Action<T> {
   void apply(T v);
}
