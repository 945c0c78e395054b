package com.smart.app.zhangtu.hotInfo.ui.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: edgeSpacing at the left and right edges, horizontalSpacing between columns and
 * verticalSpacing above each row, with every column left the same width.
 */
public class GridItemDecorator extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int edgeSpacing;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridItemDecorator(int spanCount, int edgeSpacing, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.edgeSpacing = edgeSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = Math.max(0, parent.getChildAdapterPosition(view)) % spanCount;
        // Each column gets the same share of all horizontal spacing.
        int share = (2 * edgeSpacing + (spanCount - 1) * horizontalSpacing) / spanCount;
        outRect.left = edgeSpacing + column * (horizontalSpacing - share);
        outRect.right = share - outRect.left;
        outRect.top = verticalSpacing;
    }
}
