/*
 * Immutable value holding an image Uri with requested width, height, circular flag and quality;
 * the constructor throws NullPointerException for a null uri.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.RestrictTo;

import java.util.Objects;

public final class ImageKey {
    public final Uri uri;
    public final int width;
    public final int height;
    public final boolean circular;
    public final int quality;
    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public ImageKey(Uri uri, int width, int height, boolean circular, int quality) {
        this.uri = Objects.requireNonNull(uri);
        this.width = width;
        this.height = height;
        this.circular = circular;
        this.quality = quality;
    }
}
