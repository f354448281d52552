/*
 * Puts each loaded drawable into the image view given at construction, replacing whatever picture
 * it showed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Shows a loaded picture in an image view. */
public final class ThumbnailTarget {
    private final ImageView imageView;

    public ThumbnailTarget(Activity activity, ImageView imageView) {
        this.imageView = imageView;
    }

    public void onResourceReady(Drawable picture) {
        imageView.setImageDrawable(picture);
    }
}
