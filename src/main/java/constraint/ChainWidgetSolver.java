/*
 * Walks one constraint chain from its head along one axis and records what a solver needs about
 * it. It links each widget to the next through ChainLinks and links the match-constraint widgets
 * to one another. Along the way it gathers counts, the total size, the summed weights and flags
 * for simple, weighted and ratio chains. compute runs the walk only once, since the counters are
 * only added to and never reset. isMatchConstraintAt is the narrower test that decides which
 * widgets enter matchConstraintWidgets.
 */
package constraint;

import androidx.constraintlayout.core.widgets.ChainLinks;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChainWidgetSolver {
    public ConstraintWidget chainHead;
    /**
     * Indexes the per-axis arrays and is compared with HORIZONTAL to choose width or height
     * fields.
     */
    public int orientation;
    public boolean rtl;

    /**
     * widgetCount includes gone widgets; visibleCount does not.
     */
    public int widgetCount;
    public int visibleCount;
    /**
     * Only strictly positive weights are added here.
     */
    public float totalWeight = 0;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget lastVisibleWidget;
    public int matchWidgetCount;
    public ConstraintWidget firstMatchWidget;
    public ConstraintWidget lastMatchWidget;
    public ArrayList<ConstraintWidget> matchConstraintWidgets;
    public ConstraintWidget firstWidget;
    public ConstraintWidget lastWidget;
    /**
     * Set at the end of computeChain, and true only when positive and negative weights are both
     * present.
     */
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
     * MATCH_CONSTRAINT_PERCENT fails here, though computeChain still counts it as a match widget.
     */
    public static boolean isMatchConstraintAt(ConstraintWidget widget, int orientation) {
        // True only for visible widgets with MATCH_CONSTRAINT behaviour whose resolved default is
        // SPREAD or RATIO.
        return (widget.getVisibility() != ConstraintWidget.GONE)
                && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && (widget.mResolvedMatchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_SPREAD
                || widget.mResolvedMatchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_RATIO);
    }

    public void compute() {
        // A second call returns at once; the walk could not safely be repeated because it adds to
        // the counters again.
        if (!validated) computeChain();
        validated = true;
    }

    // Walks the chain from its head and gathers its widgets, sizes and weights
    public final void computeChain() {
        // Orientation 0 uses mListAnchors[0] and [1]; orientation 1 uses [2] and [3].
        int startAnchor = orientation * 2;
        ConstraintWidget previousWidget = chainHead;
        ConstraintWidget currentWidget = chainHead;
        boolean done = false;
        isSimpleChain = true;
        while (!done) {
            widgetCount++;

            // Clears links left from an earlier pass, so the last widget keeps a null next
            // pointer.
            ChainLinks.nextChainWidget(currentWidget)[orientation] = null;
            ChainLinks.nextMatchConstraintsWidget(currentWidget)[orientation] = null;

            // Gone widgets still count in widgetCount and the chain list but add no
            // size or weight.
            if (currentWidget.getVisibility() != ConstraintWidget.GONE) {
                visibleCount++;
                // Match-constraint widgets have no fixed length yet, so they add only their
                // margins.
                if (currentWidget.getDimensionBehaviour(orientation) != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    totalSize += currentWidget.getLength(orientation);
                }
                totalSize += currentWidget.mListAnchors[startAnchor].getMargin();
                totalSize += currentWidget.mListAnchors[startAnchor + 1].getMargin();
                // Holds only margin sums, with no widget sizes and nothing taken off at the ends.
                totalSizeWithMargins += currentWidget.mListAnchors[startAnchor].getMargin();
                totalSizeWithMargins += currentWidget.mListAnchors[startAnchor + 1].getMargin();

                if (firstVisibleWidget == null) firstVisibleWidget = currentWidget;

                lastVisibleWidget = currentWidget;

                if (currentWidget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    // Only SPREAD, RATIO and PERCENT also enter matchConstraintWidgets and set the weight flags.
                    if (currentWidget.mResolvedMatchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_SPREAD
                            || currentWidget.mResolvedMatchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_RATIO
                            || currentWidget.mResolvedMatchConstraintDefault[orientation] == ConstraintWidget.MATCH_CONSTRAINT_PERCENT) {
                        matchWidgetCount++;
                        float weight = currentWidget.mWeight[orientation];
                        // A weight of zero or below adds nothing to totalWeight.
                        if (weight > 0) {
                            totalWeight += currentWidget.mWeight[orientation];
                        }

                        // A weight of exactly 0 counts as positive here.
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

                        // Builds a forward match-constraints list starting at firstMatchWidget.
                        if (lastMatchWidget != null)
                            ChainLinks.nextMatchConstraintsWidget(lastMatchWidget)[orientation] = currentWidget;

                        lastMatchWidget = currentWidget;
                    }
                    if (orientation == ConstraintWidget.HORIZONTAL) {
                        // A non-zero default (spread is 0), minimum or maximum means the widget
                        // needs more than plain spreading, so the chain is not simple.
                        if (currentWidget.mMatchConstraintDefaultWidth != 0 || currentWidget.mMatchConstraintMinWidth != 0 || currentWidget.mMatchConstraintMaxWidth != 0) {
                            isSimpleChain = false;
                        }
                    } else {
                        if (currentWidget.mMatchConstraintDefaultHeight != 0 || currentWidget.mMatchConstraintMinHeight != 0 || currentWidget.mMatchConstraintMaxHeight != 0) {
                            isSimpleChain = false;
                        }
                    }
                    if (currentWidget.mDimensionRatio != 0) {
                        isSimpleChain = false;
                        hasNonZeroRatio = true;
                    }
                }
            }
            // On the first pass previous and current are both the head, which stops the head from
            // linking to itself.
            if (previousWidget != currentWidget) {
                ChainLinks.nextChainWidget(previousWidget)[orientation] = currentWidget;
            }
            // The next widget belongs to the chain only if it points back to the current one
            ConstraintAnchor targetAnchor = currentWidget.mListAnchors[startAnchor + 1].mTarget;
            if (targetAnchor != null) {
                ConstraintWidget targetWidget = targetAnchor.mOwner;
                // A one-way link, such as an outside widget that only targets this one, ends the
                // chain here.
                if (targetWidget.mListAnchors[startAnchor].mTarget == null ||
                        targetWidget.mListAnchors[startAnchor].mTarget.mOwner != currentWidget) {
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

        // Keeps only the inner margins. For three visible widgets of size 100 with margins of 5
        // everywhere: 300 + 30 - 10 = 320.
        if (firstVisibleWidget != null) {
            totalSize -= firstVisibleWidget.mListAnchors[startAnchor].getMargin();
        }
        if (lastVisibleWidget != null) {
            totalSize -= lastVisibleWidget.mListAnchors[startAnchor + 1].getMargin();
        }

        // currentWidget now holds the last widget reached, and lastWidget is not swapped for RTL.
        lastWidget = currentWidget;
        if (orientation == ConstraintWidget.HORIZONTAL && rtl) {
            // In a horizontal RTL chain the tail is treated as the first widget.
            firstWidget = currentWidget;
        } else {
            firstWidget = chainHead;
        }
        hasWeightedChain = hasPositiveWeight && hasNegativeWeight;
    }

}
