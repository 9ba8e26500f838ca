/*
 * Immutable holder for a VIP expiry time stored as a long.
 */
package unnamed;

public final class VipInfo {
  public final long expireTime;

  public VipInfo(long expireTime) {
    this.expireTime = expireTime;
  }
}
