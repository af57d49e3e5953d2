/*
 * Draws a 1 dp horizontal line above each visible item, inset 16 dp from both sides. It reserves 1
 * dp of top space for every item except the one at adapter position 0. getItemOffsets creates the
 * gap and onDraw draws the line into it. The color field is a color resource id, resolved through
 * ContextCompat on each draw.
 */
package ui.decoration;

import app.util.DensityUtils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A color resource id, not an ARGB value, because onDraw passes it to ContextCompat.getColor.
     */
    public int color;

    public DividerItemDecoration(int color) {
        this.color = color;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns -1 for a view with no adapter position, and because -1
        // is not 0 that view still gets the top offset.
        int position = parent.getChildAdapterPosition(view);
        // Leave room for a divider above every item except the first
        if (position != 0) {
            outRect.set(0, DensityUtils.dpToPx(1), 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(parent.getContext(), color));
        paint.setStrokeWidth(DensityUtils.dpToPx(1));
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Measures from the outer edge of the top margin, so the line sits above the margin
            // rather than inside it.
            int childTop = view.getTop() - params.topMargin;
            int lineOffset = DensityUtils.dpToPx(1);
            // For example, with a child top of 100 px, no margin and 1 dp equal to 3 px, the line
            // is drawn at y = 97.
            int top = childTop - lineOffset;
            float startX = DensityUtils.dpToPx(16);
            float stopX = parent.getWidth() - DensityUtils.dpToPx(16);
            c.drawLine(startX, top, stopX, top, paint);
        }
    }
}
