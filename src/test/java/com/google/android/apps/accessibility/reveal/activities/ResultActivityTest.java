/*
 * Opens the result screen under Robolectric for items built from properties text, then checks what
 * it shows and how its buttons behave. The cases cover the summary and detail layouts, bytes
 * wrapped in another bundle, unparseable bytes and thumb buttons that persist through the
 * database. They also cover the stored toolbar setting, speaking, sharing and leaving the screen.
 * The helpers read a view's text only while the view is shown, returning null otherwise, and a
 * click fails the test unless a listener handled it.
 */
package com.google.android.apps.accessibility.reveal.activities;

import static com.google.android.apps.accessibility.reveal.activities.StartResultScreen.open;
import static com.google.android.apps.accessibility.reveal.activities.StartResultScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.accessibility.reveal.R;
import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import java.io.StringReader;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.MediaItem;
import unnamed.hzh;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * Builds the item the same way the start command does, so property names such as kind, text,
     * language, date and thumbnail mean the same in both.
     */
    static MediaItem item(String properties) throws Exception {
        Properties p = new Properties();
        p.load(new StringReader(properties));
        return StartResultScreen.item(p);
    }

    static String text(ResultActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view.isShown() ? view.getText().toString() : null;
    }

    static void click(ResultActivity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    static boolean shown(ResultActivity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void eachSummaryKindShowsItsTextWithItsLanguage() throws Exception {
        // Kinds 3 to 7 cover every summary kind. Each run opens a fresh screen with language de
        // and expects Locale.GERMAN on the summary view.
        for (int kind = 3; kind <= 7; kind++) {
            ResultActivity activity = open(item("kind=" + kind + "\ntext=Hallo " + kind + "\nlanguage=de")).get();
            assertEquals("Hallo " + kind, text(activity, R.id.result_summary));
            assertEquals(Locale.GERMAN, ((TextView) activity.findViewById(R.id.result_summary)).getTextLocale());
            // The title joins the label, a blank line and the summary text.
            assertEquals("Result\n\nHallo " + kind, activity.getTitle().toString());
        }
    }

    @Test
    public void detailShowsLabelledRowsDateAndThumbnail() throws Exception {
        // Kind 8 builds a DetailBundle. Description and publisher stay empty and must be hidden,
        // and the item builder turns the thumbnail path into a file URI that resolves against the
        // working directory.
        ResultActivity activity = open(item("kind=8\nname=Harbour\ncreator=Ann\nlanguage=en\n"
                + "date=2024-05-01T10:30:00\nthumbnail=examples/cover.png")).get();
        assertEquals("Harbour", text(activity, R.id.result_item_name));
        assertEquals("Creator\nAnn", text(activity, R.id.result_item_creator));
        // The stored fields 2024, 5, 1, 10 and 30 appear as month/day/year with a 12-hour time.
        assertEquals("Date\n5/1/24, 10:30 AM", text(activity, R.id.result_item_date));
        // The source row shows the language code exactly as given.
        assertEquals("Source\nen", text(activity, R.id.result_item_source));
        assertEquals(null, text(activity, R.id.result_item_description));
        assertEquals(null, text(activity, R.id.result_item_publisher));
        assertFalse(shown(activity, R.id.result_summary));
        assertNotNull(((ImageView) activity.findViewById(R.id.result_image)).getDrawable());
    }

    /**
     * Wraps an item's serialized bytes in the parcelable that the screen reads from its intent.
     */
    static ProtoParsers$InternalDontUse holder(MediaItem item) {
        return new ProtoParsers$InternalDontUse(item.toByteArray());
    }

    @Test
    public void wrappedAndUnstoredResultsOpenAndBadBytesFail() throws Exception {
        MediaItem item = item("kind=3\ntext=Wrapped");
        // open stores the item and also starts a screen. The start below reuses the same bytes
        // under a "protoparsers" key inside an extra bundle.
        open(item);
        Bundle wrapper = new Bundle();
        wrapper.putParcelable("protoparsers", holder(item));
        assertEquals("Wrapped", text(start(wrapper).get(), R.id.result_summary));
        // Two arbitrary bytes do not parse, so creating the screen fails with the parse exception
        // as its cause.
        RuntimeException e = assertThrows(RuntimeException.class, () -> start(new ProtoParsers$InternalDontUse(new byte[] {1, 2})));
        assertTrue(e.getCause() instanceof hzh);
        // A date that was never saved gives a screen that shows only the thumb-up button.
        ResultActivity unstored = start(holder(item("kind=3\ndate=2030-01-01T00:00:00"))).get();
        assertTrue(shown(unstored, R.id.thumb_up_button));
        assertFalse(shown(unstored, R.id.thumb_down_button));
    }

    @Test
    public void thumbsStoreSavedAndReopenShowsTheStoredButton() throws Exception {
        MediaItem item = item("kind=4\ntext=Show\ndate=2024-01-01T09:00:00");
        ActivityController<ResultActivity> controller = open(item);
        // Thumb up hides itself and shows thumb down. After the first screen is destroyed, a new
        // screen on the same item shows thumb down, so the choice came back from storage. Thumb
        // down then reverses it for the next screen.
        click(controller.get(), R.id.thumb_up_button);
        assertFalse(shown(controller.get(), R.id.thumb_up_button));
        assertTrue(shown(controller.get(), R.id.thumb_down_button));
        // pause, stop and destroy run the first screen's teardown before the second screen opens.
        controller.pause().stop().destroy();

        ResultActivity reopened = start(holder(item)).get();
        assertTrue(shown(reopened, R.id.thumb_down_button));
        click(reopened, R.id.thumb_down_button);
        assertTrue(shown(start(holder(item)).get(), R.id.thumb_up_button));
    }

    @Test
    public void tapTogglesAndStoresTheToolbars() throws Exception {
        ResultActivity activity = open(item("kind=5\ntext=Chapter")).get();
        // In this test the toolbars start shown, so this tap hides them and stores false.
        click(activity, R.id.result_summary);
        assertFalse(shown(activity, R.id.result_action_bar));
        // A new screen reads the stored false and opens with the toolbars hidden.
        ResultActivity reopened = open(item("kind=5\ntext=Chapter")).get();
        assertFalse(shown(reopened, R.id.result_action_bar));
        // The info button shows while the toolbars are hidden. Its tap brings them back, hides the
        // button and stores true.
        click(reopened, R.id.result_info_button);
        assertTrue(shown(reopened, R.id.result_action_bar));
        assertFalse(shown(reopened, R.id.result_info_button));
        assertTrue(((RevealApplication) RuntimeEnvironment.getApplication()).component.settingsStore().toolbarsShown());

        // The detail layout toggles its top container the same way: the stored true becomes false,
        // then true again.
        ResultActivity detail = open(item("kind=8\nname=Harbour")).get();
        click(detail, R.id.result_item_name);
        assertFalse(shown(detail, R.id.result_top_container));
        click(detail, R.id.result_item_name);
        assertTrue(shown(detail, R.id.result_top_container));
    }

    @Test
    public void playLocalSpeaksTheTextAndShutsDown() throws Exception {
        ResultActivity activity = open(item("kind=6\ntext=Episode")).get();
        click(activity, R.id.play_local_button);
        // The test fires onInit with success itself, which makes the listener speak.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text is the screen's summary text, which starts with two line breaks before
        // the result.
        assertEquals("\n\nEpisode", speech.getLastSpokenText());
        // Running the main looper's pending tasks lets the progress callback shut the engine down.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void playCastSendsTheTextThroughTheChooser() throws Exception {
        ResultActivity activity = open(item("kind=7\ntext=Article")).get();
        click(activity, R.id.play_cast_button);
        // The started intent is the chooser, and the share intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("\n\nArticle", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void closeAndUpLeaveAndDestroyReleases() throws Exception {
        ActivityController<ResultActivity> controller = open(item("kind=3\ntext=Track"));
        // insift_button finishes the screen.
        click(controller.get(), R.id.insift_button);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // After destroy, the summary has no click listener left, because the presenter's release
        // unbound it.
        assertFalse(controller.get().findViewById(R.id.result_summary).hasOnClickListeners());

        ResultActivity up = open(item("kind=3\ntext=Track")).get();
        // The home menu item is the toolbar's up arrow, which also finishes the screen.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }
}
