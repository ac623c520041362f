/*
 * Draws a gauge: a light-grey 270-degree arc as the track, a green arc over it covering the
 * progress share of that sweep, and a text in the centre. Both setters store their value and call
 * invalidate(). onDraw works out the stroke, the bounds and the text size from the shorter side of
 * the view.
 */
package en.kepham.english.toeic.common.progress_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A score gauge: an open arc filled by the progress (0 to 100) with a text in its middle.
 */
public class ArcProgress extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 leaves the
     * 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;
    private String bottomText = "";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped so the filled arc never runs past the track; 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        arcPaint.setStrokeWidth(stroke);
        // Inset by a full stroke on each side, so the stroke, which is centred on the oval's edge,
        // stays inside the square.
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.rgb(0x43, 0xa0, 0x47));
        // The filled sweep is proportional: progress 50 gives 270 * 50 / 100 = 135 degrees.
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, arcPaint);
        textPaint.setTextSize(size / 4f);
        // Putting the baseline a third of the text size below the middle roughly centres the
        // glyphs; only the top-left square of side size is used, so in a wider view the gauge sits
        // at the left.
        canvas.drawText(bottomText, size / 2f, size / 2f + textPaint.getTextSize() / 3f, textPaint);
    }
}
