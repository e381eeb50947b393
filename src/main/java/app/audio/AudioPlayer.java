/*
 * Holds a context, together with a static shared-instance slot and a media player field.
 */
package app.audio;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayer {

    public static AudioPlayer instance;
    public Context context;
    public MediaPlayer mediaPlayer;

    public AudioPlayer(Context context) {
        this.context = context;
    }

}
