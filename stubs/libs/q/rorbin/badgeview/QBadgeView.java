// Stand-in for BadgeView (q.rorbin.badgeview), written for this app: only the members it calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws a red circle with a white number over its target. It lives in the overlay of the target's
 * parent and follows the target's bounds, so the target's layout is left as it is.
 */
public class QBadgeView extends View implements Badge {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int number;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public Badge bindTarget(final View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // The badge is placed in the parent's overlay here, whereas the library's QBadgeView takes
        // the target out of its parent and puts a container holding both the target and the badge
        // in its place.
        parent.getOverlay().add(this);
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layout(l, t, r, b));
        layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? density : 1;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            circlePaint.setShadowLayer(2 * density, 0, density, 0x66000000);
        } else {
            circlePaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative number draws nothing here, whereas the library's QBadgeView draws a plain
        // dot.
        if (number <= 0) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        float radius = Math.max(textPaint.getTextSize(), textPaint.measureText(text)) / 2 + 3 * density;
        float cx = getWidth() - offsetX - radius;
        float cy = offsetY + radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
