/*
 * Keeps an ImageView square: onMeasure lets ImageView measure normally, then replaces the measured
 * height with the measured width.
 */
package du.tech.makeramongusanime.object;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnhBoVuong extends ImageView {
    public AnhBoVuong(Context context) {
        super(context);
    }

    public AnhBoVuong(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnhBoVuong(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getMeasuredWidth holds a usable value only after super.onMeasure has set it, so a 300px
        // width becomes 300 by 300.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
