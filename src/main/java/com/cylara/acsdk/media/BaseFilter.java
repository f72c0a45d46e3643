/*
 * Base class for pipeline filters that holds a tag, a label derived from the type, an owner filter
 * and pause and stop flags. Named properties are routed to handler actions that subclasses put in
 * the callbacks map. configure clears both flags and stores the settings, stop only raises the
 * stopped flag, and accept is left to subclasses.
 */
package com.cylara.acsdk.media;

import android.os.Bundle;

import com.cylara.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFilter implements Filter {
    /**
     * Handlers keyed by property name; setProperty skips keys with no entry.
     */
    protected final Map<String, Action> callbacks = new HashMap<>();
    public final String label;
    public final Filter owner;
    public final String tag;
    public final int type;
    protected boolean paused = false;
    public boolean stopped = false;
    public Bundle config = null;

    public BaseFilter(String tag, int type, Filter owner) {
        this.tag = tag;
        this.type = type;
        this.owner = owner;
        // Type 1 gives "[a]", 2 gives "[v]", and any other value gives "[m]".
        this.label = (type == 1) ? "[a]" : ((type == 2) ? "[v]" : "[m]");
    }

    @Override
    public void configure(Bundle bundle) {
        this.paused = false;
        this.stopped = false;
        this.config = new Bundle(bundle);
    }

    @Override
    public void release() {

    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public final void setProperty(String key, Object value) {
        try {
            Action a = this.callbacks.get(key);
            if (a != null) {
                a.apply(value);
            }
        } catch (Exception ex) {
            // A failing handler is logged here and not rethrown, so the caller of setProperty
            // never sees its exception.
            Logger.error(this.tag, ex.toString());
            ex.printStackTrace();
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        this.stopped = true;
    }
}
