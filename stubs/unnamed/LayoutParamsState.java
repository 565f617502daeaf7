// Stand-in for the constraint layout's per-view layout record (bundled fragment).
package unnamed;

/**
 * All fields start at zero here, while ConstraintLayout starts constraint ids at -1 (unset) and
 * biases at 0.5.
 */
public final class LayoutParamsState {
    public boolean isGuideline, constrainedWidth, constrainedHeight, barrierAllowsGoneWidgets;
    public int width, height, guideBegin, guideEnd;
    public int leftToLeft, leftToRight, rightToLeft, rightToRight, topToTop, topToBottom, bottomToTop, bottomToBottom;
    public int baselineToBaseline, startToEnd, startToStart, endToStart, endToEnd;
    public int circleConstraint, circleRadius, editorAbsoluteX, editorAbsoluteY, orientation;
    public int leftMargin, rightMargin, topMargin, bottomMargin, endMargin, startMargin;
    public int goneLeftMargin, goneTopMargin, goneRightMargin, goneBottomMargin, goneEndMargin, goneStartMargin;
    public int horizontalChainStyle, verticalChainStyle, widthDefault, heightDefault;
    public int widthMax, heightMax, widthMin, heightMin, barrierDirection, barrierMargin, helperType;
    public float guidePercent, horizontalBias, verticalBias, circleAngle, verticalWeight, horizontalWeight;
    public float widthPercent, heightPercent;
    public String dimensionRatio, constraintTag, referenceIdString;
    public int[] referenceIds;
}
