package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the FastScroll library's FastScrollRecyclerView (io.github.l4digital:fastscroll,
 * not served by any registry here). A plain RecyclerView that scrolls as usual; while it scrolls
 * and the bubble is visible, it draws a bubble at the right edge with the adapter's section text
 * for the first visible position (when the adapter is a FastScroller.SectionIndexer), and a track
 * and handle line showing the scroll position, in the colours set.
 */
public class FastScrollRecyclerView extends RecyclerView {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean bubbleVisible = true;

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        handlePaint.setColor(Color.GRAY);
        handlePaint.setStrokeWidth(4 * density);
        bubblePaint.setColor(Color.GRAY);
        bubbleTextPaint.setColor(Color.WHITE);
        bubbleTextPaint.setTextSize(18 * density);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBubbleVisible(boolean visible) {
        bubbleVisible = visible;
        invalidate();
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setHandleColor(int color) {
        handlePaint.setColor(color);
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    public void setBubbleTextColor(int color) {
        bubbleTextPaint.setColor(color);
        invalidate();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (getScrollState() == SCROLL_STATE_IDLE) return;
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        float x = getWidth() - 6 * density;
        float fraction = Math.min(1f, Math.max(0f, computeVerticalScrollOffset() / (float) range));
        float handleLength = 48 * density;
        float handleTop = fraction * (getHeight() - handleLength);
        canvas.drawLine(x, 0, x, getHeight(), trackPaint);
        canvas.drawLine(x, handleTop, x, handleTop + handleLength, handlePaint);

        if (!bubbleVisible || !(getAdapter() instanceof FastScroller.SectionIndexer)
                || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        int position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if (position == NO_POSITION) return;
        CharSequence text = ((FastScroller.SectionIndexer) getAdapter()).getSectionText(position);
        if (text == null || text.length() == 0) return;
        float radius = 28 * density;
        float cx = x - 16 * density - radius;
        float cy = Math.max(radius, Math.min(getHeight() - radius, handleTop + handleLength / 2));
        canvas.drawCircle(cx, cy, radius, bubblePaint);
        canvas.drawText(text, 0, text.length(), cx,
                cy - (bubbleTextPaint.descent() + bubbleTextPaint.ascent()) / 2, bubbleTextPaint);
    }
}
