// Stand-in for the jude TagView library: a text badge with an optional icon at its start.
package com.jude.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TAGView extends TextView {

    public TAGView(Context context) {
        this(context, null);
    }

    public TAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setIcon(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
