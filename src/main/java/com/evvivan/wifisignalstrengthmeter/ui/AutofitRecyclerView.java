package com.evvivan.wifisignalstrengthmeter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * RecyclerView that picks its column count from the view width and the columnWidth attribute, with
 * no Adapter logic of its own.
 */
public class AutofitRecyclerView extends RecyclerView {
    private StaggeredGridLayoutManager layoutManager;
    private int columnWidth = -1;

    public AutofitRecyclerView(Context context) {
        super(context);
        this.init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attrArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});

            // -1 marks an unset attribute; with it the span count stays at 1.
            columnWidth = attrArray.getDimensionPixelSize(0, -1);
            attrArray.recycle();
        }

        // Starts with one span in vertical orientation; onMeasure may raise the span count later.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        this.setLayoutManager(layoutManager);
    }

    public StaggeredGridLayoutManager getStaggeredLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (columnWidth > 0) {
            // At least one column even when the width is less than one columnWidth; for example
            // 1000 px / 300 px gives 3 columns. Set before measuring, as measuring lays out the items.
            int spanCount = Math.max(1, MeasureSpec.getSize(widthSpec) / columnWidth);

            if (spanCount != layoutManager.getSpanCount()) {
                layoutManager.setSpanCount(spanCount);
                // A window can be measured at several widths before its first layout ends; a pending
                // scroll makes the next pass drop the span lines saved for the old count.
                layoutManager.scrollToPosition(0);
            }
        }
        super.onMeasure(widthSpec, heightSpec);

    }
}
