// Stand-in for the constraint layout's LayoutParams (bundled fragment): constraints plus the state derived from them.
package unnamed;

import android.view.ViewGroup;

public final class ViewLayoutParams extends ViewGroup.MarginLayoutParams {
    public int leftToLeft = -1, leftToRight = -1, rightToLeft = -1, rightToRight = -1, topToTop = -1, topToBottom = -1;
    public int bottomToTop = -1, bottomToBottom = -1, baselineToBaseline = -1, startToEnd = -1, startToStart = -1;
    public int endToStart = -1, endToEnd = -1;
    public int goneStartMargin = -1, goneEndMargin = -1, goneTopMargin = -1, goneBottomMargin = -1;
    public int circleConstraint = -1, circleRadius, editorAbsoluteX = -1, editorAbsoluteY = -1;
    public int verticalChainStyle, horizontalChainStyle, matchConstraintDefaultWidth, matchConstraintDefaultHeight;
    public int matchConstraintMaxWidth, matchConstraintMaxHeight, matchConstraintMinWidth, matchConstraintMinHeight;
    public int orientation = -1, guideBegin = -1, guideEnd = -1;
    public float horizontalBias = 0.5F, verticalBias = 0.5F, circleAngle, verticalWeight = -1.0F, horizontalWeight = -1.0F;
    public float matchConstraintPercentWidth = 1.0F, matchConstraintPercentHeight = 1.0F, guidePercent = -1.0F;
    public boolean constrainedWidth, constrainedHeight;
    public String dimensionRatio, constraintTag;
    public boolean isGuideline, widthMatchConstraint, heightMatchConstraint;
    public float dimensionRatioValue;
    public int dimensionRatioSide = -1;

    public ViewLayoutParams(int width, int height) {
        super(width, height);
    }

    // Recomputes the derived state after the fields were set in bulk.
    public void validate() {
        isGuideline = guidePercent != -1.0F || guideBegin != -1 || guideEnd != -1;
        widthMatchConstraint = width == 0;
        heightMatchConstraint = height == 0;
        dimensionRatioValue = 0.0F;
        dimensionRatioSide = -1;
        // Unlike ConstraintLayout, which parses the ratio string when the attribute is read, this
        // stub parses dimensionRatio again on each validate. For example, "H,16:9" gives side 1
        // and value 9 / 16 = 0.5625, while "W,16:9" gives side 0 and about 1.78.
        String ratio = dimensionRatio;
        if (ratio == null || ratio.isEmpty()) {
            return;
        }
        int comma = ratio.indexOf(',');
        if (comma > 0) {
            String side = ratio.substring(0, comma);
            dimensionRatioSide = side.equalsIgnoreCase("W") ? 0 : side.equalsIgnoreCase("H") ? 1 : -1;
            ratio = ratio.substring(comma + 1);
        }
        try {
            int colon = ratio.indexOf(':');
            if (colon < 0) {
                dimensionRatioValue = Float.parseFloat(ratio);
                return;
            }
            float w = Float.parseFloat(ratio.substring(0, colon));
            float h = Float.parseFloat(ratio.substring(colon + 1));
            if (w > 0 && h > 0) {
                dimensionRatioValue = dimensionRatioSide == 1 ? h / w : w / h;
            }
        } catch (NumberFormatException e) {
            dimensionRatioValue = 0.0F;
        }
    }
}
