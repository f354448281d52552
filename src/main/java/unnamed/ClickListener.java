/*
 * Runs one of three actions, chosen by the code given at construction; any other code makes a tap
 * do nothing. Action 19 creates a text-to-speech engine with this object as its init listener.
 * onInit then speaks the activity's summary text and shuts that engine down when the utterance
 * ends or fails. Action 20 shares the same text as plain text through the system chooser.
 */
package unnamed;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;

import com.google.android.apps.accessibility.reveal.activities.ResultActivity;

/** The result screen's info (18), play local (19) and play cast (20) buttons. */
public final class ClickListener implements View.OnClickListener, TextToSpeech.OnInitListener {
    private final ResultActivity activity;
    private final int action;
    private TextToSpeech textToSpeech;

    public ClickListener(ResultActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 18) {
            // The info button shows only while the toolbars are hidden, so the tap brings them back.
            activity.viewBinder.listener.onClick(view);
        } else if (action == 19) {
            textToSpeech = new TextToSpeech(activity, this);
        } else if (action == 20) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.summaryText.toString());
            activity.startActivity(Intent.createChooser(send, null));
        }
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        // A local copy means the callbacks shut down this engine, even if a later tap puts a new
        // engine in the field.
        TextToSpeech speech = textToSpeech;
        speech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {}

            @Override
            public void onDone(String utteranceId) {
                speech.shutdown();
            }

            @Override
            public void onError(String utteranceId) {
                speech.shutdown();
            }
        });
        // QUEUE_FLUSH drops anything already queued on this engine, and the progress callbacks
        // receive the id "result".
        speech.speak(activity.summaryText, TextToSpeech.QUEUE_FLUSH, null, "result");
    }
}
