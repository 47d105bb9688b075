package constraint;

import java.util.ArrayList;

public class ChainWidgetSolver {
    public ConstraintWidget chainHead;
    public int orientation;
    public boolean rtl;

    public int widgetCount;
    public int visibleCount;
    public float totalWeight = 0;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget lastVisibleWidget;
    public int matchWidgetCount;
    public ConstraintWidget firstMatchWidget;
    public ConstraintWidget lastMatchWidget;
    public ArrayList<ConstraintWidget> matchConstraintWidgets;
    public ConstraintWidget firstWidget;
    public ConstraintWidget lastWidget;
    public boolean hasWeightedChain;
    public boolean hasPositiveWeight;
    public boolean hasNegativeWeight;
    public boolean validated;
    public int totalSize;
    public int totalSizeWithMargins;
    public boolean isSimpleChain;
    public boolean hasNonZeroRatio;

    public ChainWidgetSolver(ConstraintWidget widget, int orientation, boolean rtl) {
        this.chainHead = widget;
        this.orientation = orientation;
        this.rtl = rtl;
    }

    /**
     * r equal to 2 fails here, though computeChain still counts it as a match widget.
     */
    public static boolean isMatchConstraintAt(ConstraintWidget widget, int orientation) {
        return (widget.Q() != 8)
                && widget.S[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && (widget.r[orientation] == 0
                || widget.r[orientation] == 3);
    }

    /**
     * The walk only adds to counters and never resets them, so a second run would double every
     * total.
     */
    public void compute() {
        if (!validated) computeChain();
        validated = true;
    }

    // Walks the chain from its head and gathers its widgets, sizes and weights
    public final void computeChain() {
        // Orientation 0 uses P[0] and P[1]; orientation 1 uses P[2] and P[3].
        int startAnchor = orientation * 2;
        ConstraintWidget previousWidget = chainHead;
        ConstraintWidget currentWidget = chainHead;
        boolean done = false;
        isSimpleChain = true;
        while (!done) {
            widgetCount++;

            // Clears links from an earlier pass; the last widget walked keeps null, which ends
            // both lists.
            currentWidget.x0[orientation] = null;
            currentWidget.w0[orientation] = null;

            // Widgets with Q() equal to 8 still count in widgetCount and the x0 list but add no
            // size or weight.
            if (currentWidget.Q() != 8) {
                visibleCount++;
                if (currentWidget.s(orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    totalSize += currentWidget.C(orientation);
                }
                totalSize += currentWidget.P[startAnchor].e();
                totalSize += currentWidget.P[startAnchor + 1].e();
                // Holds only e() sums, with no widget sizes and nothing taken off at the ends.
                totalSizeWithMargins += currentWidget.P[startAnchor].e();
                totalSizeWithMargins += currentWidget.P[startAnchor + 1].e();

                if (firstVisibleWidget == null) firstVisibleWidget = currentWidget;

                lastVisibleWidget = currentWidget;

                if (currentWidget.S[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Only 0 and 3 also enter matchConstraintWidgets and set the weight flags.
                    if (currentWidget.r[orientation] == 0
                            || currentWidget.r[orientation] == 3
                            || currentWidget.r[orientation] == 2) {
                        matchWidgetCount++;
                        float weight = currentWidget.v0[orientation];
                        // A zero weight adds nothing here but still sets hasPositiveWeight below.
                        if (weight > 0) {
                            totalWeight += currentWidget.v0[orientation];
                        }

                        if (isMatchConstraintAt(currentWidget, orientation)) {
                            if (weight < 0) {
                                hasNegativeWeight = true;
                            } else {
                                hasPositiveWeight = true;
                            }

                            if (matchConstraintWidgets == null) matchConstraintWidgets = new ArrayList<>();

                            matchConstraintWidgets.add(currentWidget);
                        }

                        if (firstMatchWidget == null) firstMatchWidget = currentWidget;

                        // Builds a forward w0 list starting at firstMatchWidget.
                        if (lastMatchWidget != null)
                            lastMatchWidget.w0[orientation] = currentWidget;

                        lastMatchWidget = currentWidget;
                    }
                    if (orientation == 0) {
                        if (currentWidget.p != 0 || currentWidget.s != 0 || currentWidget.t != 0) {
                            isSimpleChain = false;
                        }
                    } else {
                        if (currentWidget.q != 0 || currentWidget.v_3 != 0 || currentWidget.w_3 != 0) {
                            isSimpleChain = false;
                        }
                    }
                    if (currentWidget.W != 0) {
                        isSimpleChain = false;
                        hasNonZeroRatio = true;
                    }
                }
            }
            // The head is never linked to itself.
            if (previousWidget != currentWidget) {
                previousWidget.x0[orientation] = currentWidget;
            }
            // The next widget belongs to the chain only if it points back to the current one
            ConstraintAnchor targetAnchor = currentWidget.P[startAnchor + 1].f;
            if (targetAnchor != null) {
                ConstraintWidget targetWidget = targetAnchor.d;
                if (targetWidget.P[startAnchor].f == null ||
                        targetWidget.P[startAnchor].f.d != currentWidget) {
                    targetWidget = null;
                }
                if (targetWidget != null) {
                    previousWidget = currentWidget;
                    currentWidget = targetWidget;
                } else {
                    done = true;
                }
            } else {
                done = true;
            }
        }

        // Keeps only the inner e() values. For three visible widgets of size 100 with e() of 5
        // everywhere: 300 + 30 - 10 = 320.
        if (firstVisibleWidget != null) {
            totalSize -= firstVisibleWidget.P[startAnchor].e();
        }
        if (lastVisibleWidget != null) {
            totalSize -= lastVisibleWidget.P[startAnchor + 1].e();
        }

        lastWidget = currentWidget;
        // In a horizontal rtl chain firstWidget and lastWidget are the same object.
        if (orientation == 0 && rtl) {
            firstWidget = currentWidget;
        } else {
            firstWidget = chainHead;
        }
        // True only when both a negative and a zero or positive weight were seen.
        hasWeightedChain = hasPositiveWeight && hasNegativeWeight;
    }

}
