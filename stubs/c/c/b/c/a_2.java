// Stand-in for the word playback library, which is not served: F speaks the text with the
// platform's TextToSpeech once the engine reports it is ready.
package c.c.b.c;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class a_2 {
    public static void F(Context context, final String text) {
        final TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                engine[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
            }
        });
    }
}
