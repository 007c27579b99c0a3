// Replacement of the B4A runtime (not available): written from the calls of the app's modules.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises {@code <event>_tick} on the message loop every interval while enabled. */
public class Timer implements Runnable {
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled)
            return;
        this.enabled = enabled;
        BA.handler.removeCallbacks(this);
        if (enabled)
            BA.handler.postDelayed(this, interval);
    }

    public void run() {
        if (!enabled)
            return;
        BA.handler.postDelayed(this, interval);
        ba.raiseEvent(this, event);
    }
}
