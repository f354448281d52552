/*
 * Opens the result screen for an item described in a properties file and prints what a user would
 * see. The result system property gives the file path. The clicks property names view ids,
 * separated by commas, with up meaning the toolbar's up arrow. After opening and after each click,
 * it prints the title, every visible text and image button, and any spoken or shared text. Finally
 * it writes a PNG of the whole window to the screenshot property's path, or to target/result.png.
 */
package com.google.android.apps.accessibility.reveal.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.protobuf.contrib.android.ProtoParsers$InternalDontUse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.ArticleInfo;
import unnamed.ChapterInfo;
import unnamed.DateTime;
import unnamed.DetailBundle;
import unnamed.EpisodeInfo;
import unnamed.MediaItem;
import unnamed.ShowInfo;
import unnamed.ThumbnailInfo;
import unnamed.TrackInfo;

/** The README's start command; Robolectric's text-to-speech, started by hand, plays the device's engine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartResultScreen {
    @Test
    public void start() throws Exception {
        Properties p = new Properties();
        try (Reader reader = new FileReader(System.getProperty("result"))) {
            p.load(reader);
        }
        ResultActivity activity = open(item(p)).get();
        show(activity, "opened");
        // With no clicks property, the split yields one empty name, so the loop clicks nothing and
        // prints the state once more under "after ".
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.equals("up")) {
                shadowOf(activity).clickMenuItem(android.R.id.home);
            } else if (!name.isEmpty()) {
                // Names resolve to ids in the app's own package, so play_local_button means
                // R.id.play_local_button.
                View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
                // A hidden view is reported and never clicked. performClick returns false when the
                // view has no listener.
                if (!view.isShown() || !view.performClick()) {
                    System.out.println(name + " is not shown or does nothing");
                }
            }
            if (name.equals("play_local_button")) {
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
                // Trimming drops the leading line breaks of the summary text.
                System.out.println("spoken: " + shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText().trim());
            }
            // Runs the tasks posted to the main thread, such as text-to-speech callbacks, before
            // anything is inspected.
            ShadowLooper.idleMainLooper();
            // Each call takes one started intent and returns null when none is left. A chooser
            // carries the share intent inside EXTRA_INTENT.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                Intent sent = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("started: " + started.getAction() + " " + sent.getAction() + " " + sent.getStringExtra(Intent.EXTRA_TEXT).trim());
            }
            show(activity, "after " + name);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size, and native graphics mode makes the drawing
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/result.png"))) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Reads kind as the item case and language as the language code, then fills the matching
     * result type through public fields found by reflection. Properties that are left out become
     * empty strings.
     */
    static MediaItem item(Properties p) throws ReflectiveOperationException {
        MediaItem item = new MediaItem();
        // A missing or non-numeric kind throws NumberFormatException. A kind other than 8 that
        // falls outside 3 to 7 fails on the array index; for example, kind 2 gives index -1.
        item.itemCase = Integer.parseInt(p.getProperty("kind"));
        item.languageCode = p.getProperty("language", "");
        if (item.itemCase == 8) {
            item.item = new DetailBundle();
            for (String field : new String[] {"name", "description", "creator", "publisher"}) {
                DetailBundle.class.getField(field).set(item.item, p.getProperty(field, ""));
            }
            if (p.containsKey("thumbnail")) {
                ThumbnailInfo thumbnail = ((DetailBundle) item.item).thumbnail = new ThumbnailInfo();
                thumbnail.sourceCase = 1;
                // The path becomes an absolute file URI, so a relative path resolves against the
                // working directory. Source case 1 marks the source as a URI string.
                thumbnail.source = Uri.fromFile(new File(p.getProperty("thumbnail")).getAbsoluteFile()).toString();
            }
        } else {
            // Kinds 3 to 7 are the summary results, in the order of the item cases.
            item.item = new Object[] {new TrackInfo(), new ShowInfo(), new ChapterInfo(), new EpisodeInfo(), new ArticleInfo()}[item.itemCase - 3];
            // For kind 5 the index is 2, which picks ChapterInfo, and its summary takes the text
            // property.
            item.item.getClass().getField("summary").set(item.item, p.getProperty("text", ""));
        }
        if (p.containsKey("date")) {
            // Splitting 2024-05-01T10:30:00 on dashes, T and colons gives 2024, 05, 01, 10, 30 and
            // 00, set in order into year through second. Fewer than six parts throws.
            String[] parts = p.getProperty("date").split("[-T:]");
            String[] fields = {"year", "month", "day", "hour", "minute", "second"};
            item.dateTime = new DateTime();
            for (int i = 0; i < fields.length; i++) {
                DateTime.class.getField(fields[i]).setInt(item.dateTime, Integer.parseInt(parts[i]));
            }
        }
        return item;
    }

    /** Stores the item in the app's database and opens the result screen on its bytes. */
    static ActivityController<ResultActivity> open(MediaItem item) {
        ((RevealApplication) RuntimeEnvironment.getApplication()).component.itemStore().repository.save(item);
        return start(new ProtoParsers$InternalDontUse(item.toByteArray()));
    }

    /**
     * Puts the holder in a bundle under MediaItemBundleString, and that bundle in the intent under
     * BundleString. It then runs the activity through creation until it is resumed and visible.
     */
    static ActivityController<ResultActivity> start(Parcelable holder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MediaItemBundleString", holder);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class).putExtra("BundleString", bundle);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    static void show(View view, StringBuilder out) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Line breaks print as " | ", so Creator\nAnn shows as "text: Creator | Ann".
            out.append("  text: ").append(((TextView) view).getText().toString().replace("\n", " | ")).append('\n');
        } else if (view instanceof ImageButton) {
            out.append("  button: ").append(view.getContentDescription()).append('\n');
        }
        // Children are visited in order, depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            show(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void show(ResultActivity activity, String when) {
        // The header notes when the screen is finishing, so a close or up click shows as "(screen
        // left)".
        StringBuilder out = new StringBuilder("== " + when + (activity.isFinishing() ? " (screen left)" : "") + "\ntitle: " + activity.getTitle().toString().replace("\n", " | ") + "\n");
        show(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }
}
