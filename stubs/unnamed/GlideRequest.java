// Stand-in for the image loader's request: decodes the picture at a Uri and hands it to the
// target; a picture that can't be read is not handed on.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class GlideRequest {
    private final Context context;
    private Uri uri;

    GlideRequest(Context context) {
        this.context = context;
    }

    public GlideRequest applyDefaults() {
        return this;
    }

    public GlideRequest load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public void into(ThumbnailTarget target) {
        // Loads on the calling thread; Glide loads in the background.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Drawable picture = Drawable.createFromStream(in, uri.toString());
            if (picture != null) {
                target.onResourceReady(picture);
            }
        } catch (IOException | RuntimeException e) {
            // Nothing is shown for a picture that can't be loaded.
        }
    }
}
