/*
 * Draws a square grid of dots and turns one touch gesture into an ordered list of distinct cell
 * indices. onTouchEvent collects cells through cellAt while the finger moves. onDraw paints the
 * dots, the segments between collected cells and a trailing segment to the finger. ACTION_UP hands
 * a copy of the list to the listener. showWrong and clear share the pattern and wrong fields:
 * showWrong schedules clear through clearRunnable, and every clear, including the one at a new
 * touch, cancels a pending one.
 */
package nu.talrolor.lock.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An n x n grid of dots (3 x 3 unless set). Touching draws a path through the dots; lifting the
 * finger hands the touched cells, as indices row * n + column, to the listener. In hidden mode
 * neither the path nor the touched dots are drawn.
 */
public class PatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(List<Integer> pattern);
    }

    /**
     * Used both for layout and for index math, which is why setSize clears: old indices would map
     * to other cells.
     */
    private int size = 3;
    private boolean hidden = false;
    private boolean wrong = false;
    /**
     * Cells in touch order, each at most once because of the contains check on add.
     */
    private final List<Integer> pattern = new ArrayList<Integer>();
    /**
     * Last finger position, the end of the trailing segment drawn while touching.
     */
    private float touchX, touchY;
    private boolean drawing = false;
    private OnPatternListener listener;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single instance, so removeCallbacks in clear can cancel the exact pending post.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8 dp stroke, converted to pixels for this screen's density.
        pathPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setSize(int size) {
        this.size = size;
        clear();
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        invalidate();
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void clear() {
        // Cancels a pending clear from showWrong, so it cannot wipe a gesture begun within the 600
        // ms.
        removeCallbacks(clearRunnable);
        pattern.clear();
        wrong = false;
        drawing = false;
        invalidate();
    }

    /**
     * Shows the current pattern in the error colour, then clears it.
     */
    public void showWrong() {
        wrong = true;
        invalidate();
        // The wrong colour stays for 600 ms; then clearRunnable empties the grid.
        postDelayed(clearRunnable, 600);
    }

    private float cellWidth() {
        return (float) getWidth() / size;
    }

    private float cellHeight() {
        return (float) getHeight() / size;
    }

    private float centerX(int cell) {
        // Column is cell % size and row is cell / size. For example, with size 3, cell 5 is column
        // 2 and row 1, so its centre is at 2.5 cell widths and 1.5 cell heights.
        return (cell % size + 0.5f) * cellWidth();
    }

    private float centerY(int cell) {
        return (cell / size + 0.5f) * cellHeight();
    }

    /**
     * The cell whose dot lies close enough to (x, y), or -1 between dots.
     */
    private int cellAt(float x, float y) {
        // The cast truncates toward zero, so x = -0.5 would give column 0. The x < 0 check below
        // is what rejects it.
        int column = (int) (x / cellWidth());
        int row = (int) (y / cellHeight());
        if (x < 0 || y < 0 || column >= size || row >= size) {
            return -1;
        }
        int cell = row * size + column;
        // The radius is 35% of the smaller cell side. For example, in a 300 px grid of size 3 the
        // radius is 35. A touch at (50,50) hits cell 0, but one at (90,90) is about 56.6 px from
        // that centre and returns -1.
        float radius = 0.35f * Math.min(cellWidth(), cellHeight());
        return Math.hypot(x - centerX(cell), y - centerY(cell)) <= radius ? cell : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Starts a new gesture: the old pattern and any pending wrong-clear are dropped.
            case MotionEvent.ACTION_DOWN:
                clear();
                drawing = true;
                // falls through: the first touch can already hit a dot
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int cell = cellAt(touchX, touchY);
                // Revisiting a dot adds nothing; a move between dots only updates the trailing
                // segment.
                if (drawing && cell >= 0 && !pattern.contains(cell)) {
                    pattern.add(cell);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                drawing = false;
                invalidate();
                // A tap that hit no dot ends without a callback.
                if (!pattern.isEmpty() && listener != null) {
                    // Passed as a copy, so the listener keeps its list after the view clears its
                    // own.
                    listener.onPatternDetected(new ArrayList<Integer>(pattern));
                }
                return true;
            // A cancelled gesture is dropped without reaching the listener.
            case MotionEvent.ACTION_CANCEL:
                clear();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wrong flag recolours both the touched dots and the lines.
        int pathColor = wrong ? Color.RED : Color.rgb(2, 136, 209);
        float dotRadius = 0.1f * Math.min(cellWidth(), cellHeight());
        for (int cell = 0; cell < size * size; cell++) {
            // In hidden mode every dot is drawn grey at the base radius, so the drawn cells can't
            // be read off.
            boolean shown = !hidden && pattern.contains(cell);
            dotPaint.setColor(shown ? pathColor : Color.GRAY);
            canvas.drawCircle(centerX(cell), centerY(cell), shown ? dotRadius * 1.5f : dotRadius, dotPaint);
        }
        if (hidden) {
            return;
        }
        pathPaint.setColor(pathColor);
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
                    centerX(pattern.get(i)), centerY(pattern.get(i)), pathPaint);
        }
        // The trailing segment only shows while the finger is down.
        if (drawing && !pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, pathPaint);
        }
    }
}
