package unnamed;

import android.content.Context;

/**
 * Holds the context and the directory name of the image disk cache.
 */
public final class DiskCacheFactory implements DiskCacheConfig.DirectoryProvider {
  public final String cacheName;
  public final Context context;

  public DiskCacheFactory(Context context) {
    this.context = context;
    // Every instance uses the same fixed directory name.
    this.cacheName = "image_manager_disk_cache";
  }
}
