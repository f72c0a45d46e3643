/*
 * Lifecycle, property and data-input contract that every pipeline stage implements.
 */
package com.cylara.acsdk.media;

import android.os.Bundle;

public interface Filter {
   
   void configure(Bundle bundle);

   void release();

   void setPaused(boolean paused);

   void setProperty(String eventName, Object data);

   void start();

   void stop();
   
   boolean accept(Object data);
}
