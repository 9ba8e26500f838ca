/*
 * Computes a default set of color-appearance viewing parameters once, at class load, and stores
 * them in DEFAULT. The static block multiplies a 3×3 matrix by a white point, then derives an
 * adaptation degree, per-channel adaptation factors, a luminance factor and exponents that depend
 * on the background. It passes all of these to the constructor, which only stores them.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float baseExponential;
    public final float discounting;
    public final float luminanceFactor;
    public final float luminanceFactorRoot;
    public final float nbb;
    public final float ncb;
    public final float surround;
    /**
     * Per-channel adaptation multipliers; the constructor stores the array passed in without
     * copying it.
     */
    public final float[] adaptedRgb;

    // Precomputed default viewing conditions.
    static {
        float[] whitePoint = ColorMath.WHITE_POINT_D65;
        float adaptLuminance = (float) (ColorMath.midGrayLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorMath.XYZ_TO_CONE;
        float whiteX = whitePoint[0];
        float[] redRow = matrix[0];
        float redPartial = redRow[0] * whiteX;
        float whiteY = whitePoint[1];
        float redPartial2 = redRow[1] * whiteY + redPartial;
        float whiteZ = whitePoint[2];
        // redWhite, greenWhite and blueWhite are each one matrix row dotted with the white point.
        float redWhite = redRow[2] * whiteZ + redPartial2;
        float[] greenRow = matrix[1];
        float greenPartial = greenRow[0] * whiteX;
        float greenPartial2 = greenRow[1] * whiteY + greenPartial;
        float greenWhite = greenRow[2] * whiteZ + greenPartial2;
        float[] blueRow = matrix[2];
        float bluePartial = whiteX * blueRow[0];
        float bluePartial2 = whiteY * blueRow[1] + bluePartial;
        float blueWhite = whiteZ * blueRow[2] + bluePartial2;
        float surroundOffset;
        float surroundBase;
        // With the constant comparison true, surround becomes 0.100000046 + 0.59, about 0.69.
        if (1.0F >= 0.9) {
            surroundOffset = 0.100000046F;
            surroundBase = 0.59F;
        } else {
            surroundOffset = 0.12999998F;
            surroundBase = 0.525F;
        }
        float surround = surroundOffset + surroundBase;
        // For adaptLuminance 0 the degree is 1 − exp(−42/92)·0.2777778 ≈ 1 − 0.634·0.278 ≈ 0.824,
        // and the clamp below keeps it within [0, 1].
        float degree = (1.0F - (float) Math.exp((-adaptLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel blends 100/white with 1 by degree, so degree 1 gives 100/white and degree 0
        // gives 1.
        float[] adaptedRgb = {100.0F / redWhite * degree + 1.0F - degree, 100.0F / greenWhite * degree + 1.0F - degree, 100.0F / blueWhite * degree + 1.0F - degree};
        float k = 1.0F / (5.0F * adaptLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        // k shrinks as adaptLuminance grows; at adaptLuminance 0, k4 is 1 and the factor is 0.
        float luminanceFactor = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptLuminance * 5.0) + k4 * adaptLuminance;
        float backgroundRatio = ColorMath.midGrayLuminance() / whitePoint[1];
        double ratio = backgroundRatio;
        // For a ratio of 0.2, baseExponential ≈ 0.447 + 1.48 = 1.93 and nbb ≈ 0.725 / 0.725 ≈ 1.0.
        float baseExponential = (float) Math.sqrt(ratio) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(ratio, 0.2);
        float[] rgbFactors = new float[3];
        rgbFactors[0] = (float) Math.pow(adaptedRgb[0] * luminanceFactor * redWhite / 100.0, 0.42);
        rgbFactors[1] = (float) Math.pow(adaptedRgb[1] * luminanceFactor * greenWhite / 100.0, 0.42);
        float blueFactor = (float) Math.pow(adaptedRgb[2] * luminanceFactor * blueWhite / 100.0, 0.42);
        rgbFactors[2] = blueFactor;
        float redFactor = rgbFactors[0];
        float greenFactor = rgbFactors[1];
        // Each channel factor f maps to 400f/(f + 27.13); these are weighted 2, 1 and 0.05 for
        // red, green and blue, summed and scaled by nbb. The ratio goes into adaptingLuminance,
        // nbb fills both nbb and ncb, and discounting is 1.
        DEFAULT = new ViewingConditions(backgroundRatio,
                (400.0F * blueFactor / (blueFactor + 27.13F) * 0.05F
                + (redFactor * 400.0F / (redFactor + 27.13F) * 2.0F + greenFactor * 400.0F / (greenFactor + 27.13F))) * nbb, nbb, nbb, surround, 1.0F,
                adaptedRgb, luminanceFactor, (float) Math.pow(luminanceFactor, 0.25), baseExponential);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float nbb, float ncb, float surround, float discounting, float[] adaptedRgb, float luminanceFactor, float luminanceFactorRoot, float baseExponential) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.discounting = discounting;
        this.adaptedRgb = adaptedRgb;
        this.luminanceFactor = luminanceFactor;
        this.luminanceFactorRoot = luminanceFactorRoot;
        this.baseExponential = baseExponential;
    }
}
