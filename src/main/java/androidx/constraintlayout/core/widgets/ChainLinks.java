package androidx.constraintlayout.core.widgets;

/**
 * Hands constraint.ChainWidgetSolver the chain links that ConstraintWidget keeps for its own
 * package: the next widget of the chain and the next match-constraint widget, per orientation.
 */
public final class ChainLinks {
    private ChainLinks() {
    }

    public static ConstraintWidget[] nextChainWidget(ConstraintWidget widget) {
        return widget.mNextChainWidget;
    }

    public static ConstraintWidget[] nextMatchConstraintsWidget(ConstraintWidget widget) {
        return widget.mListNextMatchConstraintsWidget;
    }
}
