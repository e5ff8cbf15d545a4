/*
 * Sizes the view square from the offered width and rebuilds both gradient shaders on each size
 * change, which onDraw relies on. A touch's angle from the centre, wrapped into 0–360, gives the
 * hue; its distance over the radius, capped at 1, the saturation; brightness stays 1.
 */
package c.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker view of an outside library that no registry serves: a colour
 * wheel, hue round the centre and saturation outwards. A touch picks the colour under the finger
 * and tells the listeners; the OK button reads it with getSelectedColor.
 */
public class e_2 extends View {

    public enum a_2 { FLOWER }

    private final List<d> listeners = new ArrayList<>();
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;

    public e_2(Context context) {
        super(context);
    }

    public void setRenderer(a_2 renderer) {
    }

    public void setDensity(int density) {
    }

    public void setLightnessSlider(c.d.a.c.c_2 slider) {
    }

    public void setAlphaSlider(c.d.a.c.b_2 slider) {
    }

    public void setColorEdit(EditText colorEdit) {
    }

    public void a(LinearLayout colorPreview, Integer selected) {
    }

    public void a(d listener) {
        listeners.add(listener);
    }

    public void a(Integer[] colors, int selected) {
        selectedColor = colors[selected];
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float centre = w / 2f;
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
        huePaint.setShader(new SweepGradient(centre, centre, hues, null));
        whitePaint.setShader(new RadialGradient(centre, centre, Math.max(centre, 1), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        canvas.drawCircle(centre, centre, centre, huePaint);
        canvas.drawCircle(centre, centre, centre, whitePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float centre = getWidth() / 2f;
        float dx = event.getX() - centre, dy = event.getY() - centre;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / centre);
        selectedColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
        for (d listener : listeners) {
            listener.a(selectedColor);
        }
        return true;
    }
}
