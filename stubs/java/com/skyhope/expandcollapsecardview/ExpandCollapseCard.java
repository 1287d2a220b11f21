// Stand-in for the ExpandCollapseCardView library: a vertical card whose title row shows or
// hides the views below it; it starts collapsed.
package com.skyhope.expandcollapsecardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tap on the built-in title flips the expanded flag, shows or hides every other child and tells
 * the listener; children added later take the current state.
 */
public class ExpandCollapseCard extends LinearLayout {

    private final TextView title;
    private ExpandCollapseListener listener;
    private boolean expanded;

    public ExpandCollapseCard(Context context) {
        this(context, null);
    }

    public ExpandCollapseCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setPadding(24, 24, 24, 24);
        title.setOnClickListener(v -> toggle());
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void initListener(ExpandCollapseListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != title) {
            child.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    private void toggle() {
        expanded = !expanded;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != title) {
                child.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
        if (listener != null) {
            listener.onExpandCollapseListener(expanded);
        }
    }
}
