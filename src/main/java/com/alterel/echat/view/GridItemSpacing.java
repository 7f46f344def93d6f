/*
 * Sets per-item offsets so every item in a GridLayoutManager grid ends up the same width while
 * neighbouring columns sit space pixels apart. Each item's slice is width / spanCount. The code
 * works out how much of that slice must be given up (diff) and splits it between left and right
 * offsets by column. from converts a dimension resource to pixels and registers the decoration.
 */
package com.alterel.echat.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/*
 * 用于均分GridView的间隔
 **/
public class GridItemSpacing extends RecyclerView.ItemDecoration {
    private int space;

    public GridItemSpacing(int space) {
        this.space = space;
    }

    public static void from(RecyclerView recyclerView, @DimenRes int res) {
        recyclerView.addItemDecoration(new GridItemSpacing(recyclerView.getResources().getDimensionPixelSize(res)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Only GridLayoutManager supplies a span count; with any other manager this method sets no
        // offsets.
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        // Example: width 1000, spanCount 3, space 30 gives itemWidth (1000 - 60) / 3 = 313 after
        // truncation, and diff 333 - 313 = 20. The columns then get left/right 0/20, 10/10 and
        // 20/0, so every column gives up 20 px and each gap between columns adds to 30.
        int spanCount = ((GridLayoutManager) manager).getSpanCount();

        //计算itemWidth
        // parent.getWidth()表示父控件RecyclerView宽
        int itemWidth = (int) ((parent.getWidth() - (float) (space) * (spanCount - 1)) / (spanCount));
        // 间隔差值
        int diff = parent.getWidth() / spanCount - itemWidth;

        //获取item位置
        int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        //第一行有spanCount个item，其他行top值为space
        if (childAdapterPosition < spanCount) {
            // Column and row come from position alone, which matches the grid only when every item
            // spans one column. Rows are separated purely by top offsets because bottom is always
            // 0.
            outRect.top = 0;
        } else {
            outRect.top = space;
        }

        // Branch order matters: with spanCount 2, position 1 also satisfies % spanCount == 1, but
        // the last-column test catches it first, so it gets left diff.
        if (childAdapterPosition % spanCount == 0) {
            //第一列时分隔为0 ，右边间隔差值diff
            outRect.left = 0;
            outRect.right = diff;
        } else if ((childAdapterPosition + 1) % spanCount == 0) {
            //最后一列分隔为差值diff，右边间隔为0
            outRect.right = 0;
            outRect.left = diff;
        } else if (childAdapterPosition % spanCount == 1) {
            // The second column, told by position, so items measured out of column order still match.
            //左边间隔为space-diff
            outRect.left = space - diff;

            //右边间隔为space/2
            // 且如果该item列后一列是最后一列
            //即（childAdapterPosition+2）%spanCount == 0时
            //右边间隔为space-diff
            if ((childAdapterPosition + 2) % spanCount == 0) {
                outRect.right = space - diff;
            } else {
                // space / 2 is integer division, so with an odd space a gap built from two halves
                // comes out one pixel short.
                outRect.right = space / 2;
            }
        } else {
            //如果该item后面一列是最后一列
            //左间隔space/2，右间隔space-diff
            if ((childAdapterPosition + 2) % spanCount == 0) {
                outRect.left = space / 2;
                outRect.right = space - diff;
            } else {
                //左右间隔都为space/2
                outRect.left = space / 2;
                outRect.right = space / 2;
            }

        }
        //底边间隔0
        outRect.bottom = 0;
    }
}
