package unnamed;

/**
 * Holds a nested marker interface with no methods.
 */
public final class DiskCacheConfig {
  public interface DirectoryProvider {
  }
}
