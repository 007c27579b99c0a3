package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the ExoPlayer library: plays one file through Android's MediaPlayer and raises
 * {@code <event>_complete} when a source that does not loop has played to its end.
 */
public class SimpleExoPlayerWrapper {
    private MediaPlayer player;
    private BA ba;
    private String event;

    public void Initialize(BA ba, String eventName) {
        Release();
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
    }

    /** A source: the file's path. */
    public Object CreateFileSource(String dir, String fileName) {
        return new java.io.File(dir, fileName).getAbsolutePath();
    }

    /** A source that starts again at its end. */
    public Object CreateLoopingSource(Object source) {
        return new Object[] { source };
    }

    public void Prepare(Object source) throws java.io.IOException {
        Release();
        boolean loop = source instanceof Object[];
        player = new MediaPlayer();
        player.setDataSource((String) (loop ? ((Object[]) source)[0] : source));
        player.setLooping(loop);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                if (!mp.isLooping())
                    ba.raiseEvent(SimpleExoPlayerWrapper.this, event + "_complete");
            }
        });
        player.prepare();
    }

    public void setPosition(int milliseconds) {
        player.seekTo(milliseconds);
    }

    public void Play() {
        player.start();
    }

    public void Release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
