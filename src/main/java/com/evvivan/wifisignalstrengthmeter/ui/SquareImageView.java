/*
 * An image view that always measures itself as a square, whose side is the smaller of the two
 * sizes its parent offers.
 */
package com.evvivan.wifisignalstrengthmeter.ui;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec modes are not checked, so only the sizes count; for example, 300 wide by 200
        // high measures 200 by 200.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        this.setMeasuredDimension(size,size);
    }
}
