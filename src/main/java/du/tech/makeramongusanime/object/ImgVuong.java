/*
 * Makes an ImageView exactly as tall as it is wide, ignoring the parent's height constraint once
 * measuring is done.
 */
package du.tech.makeramongusanime.object;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImgVuong extends ImageView {
    public ImgVuong(Context context) {
        super(context);
    }

    public ImgVuong(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgVuong(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Passing the width for both dimensions after super.onMeasure turns a 120px-wide measure
        // into 120 by 120.
        setMeasuredDimension(width, width);
    }
}
