package unnamed;

/**
 * Holds color constants and computes the Y luminance for CIELAB lightness 50: fy = 66/116 ≈ 0.569,
 * so 100 × fy³ ≈ 18.42.
 */
public final class ColorMath {
  public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
  public static final float[][] XYZ_TO_CONE = {
      {0.401288F, 0.650173F, -0.051461F},
      {-0.250268F, 1.204414F, 0.045854F},
      {-0.002079F, 0.048952F, 0.953127F}};

  public static float midGrayLuminance() {
    double fy = (50.0 + 16.0) / 116.0;
    return (float) (100.0 * fy * fy * fy);
  }
}
