// Stand-in for the AndroidTagView library: one tag, a plain TextView with settable colours.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike the library's TagView, which draws its own tag, this stub is an ordinary TextView.
 */
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTagTextColor(int color) {
        setTextColor(color);
    }
}
