/*
 * Keeps the bitmap in its own coordinates and maps them to view coordinates through matrix, so
 * drawing, hit tests and gestures all go through points(). The press fixes mode, and the moves
 * that follow obey it until release. The owner hears of selection and deletion only through
 * OperationListener.
 */
package com.brirelin.woman.wedding.dress.suit.photo.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the photo, drawn through its own matrix. In edit mode it shows a frame, a delete
 * handle on the top-left corner and a scale-and-rotate handle on the bottom-right one. A drag on
 * the sticker moves it, a drag of the scale handle scales and turns it about its centre, a tap on
 * the delete handle deletes it; a touch elsewhere is left to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    private static final int NONE = 0, MOVE = 1, SCALE = 2, DELETE = 3;

    private final Matrix matrix = new Matrix();
    /**
     * The matrix at the press of a scale drag. Each move starts again from it, so scaling and
     * turning do not compound.
     */
    private final Matrix startMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private OperationListener operationListener;
    private boolean inEdit;
    private int mode = NONE;
    /**
     * lastX and lastY hold the previous event's point for move deltas. startDistance and
     * startAngle hold the finger's distance and angle from the centre at the press.
     */
    private float lastX, lastY, startDistance, startAngle;

    public StickerView(Context context) {
        super(context);
        // 12 dp in pixels: at density 2 this is 24 px, which makes the frame stroke 6 px and lets
        // a handle take touches within 48 px.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        framePaint.setStrokeWidth(handleRadius / 4);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** The first size centres the sticker, scaled down where it would not fit with its handles. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // oldw is 0 only at the first layout, so later size changes keep where the user placed the
        // sticker.
        if (oldw == 0 && bitmap != null) {
            // Keeps handleRadius of room on each side. For example, with a 1000 by 800 view,
            // radius 24 and a 2000 by 1000 bitmap, min(952/2000, 752/1000) gives 0.476, and the
            // translate (24, 162) centres the 952 by 476 result.
            float scale = Math.min(1f, Math.min((w - 2 * handleRadius) / bitmap.getWidth(), (h - 2 * handleRadius) / bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        }
    }

    /** The corners top-left, top-right, bottom-right, bottom-left, then the centre, as x, y pairs. */
    private float[] points() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] points = points();
            Path frame = new Path();
            frame.moveTo(points[0], points[1]);
            for (int index = 2; index < 8; index += 2) {
                frame.lineTo(points[index], points[index + 1]);
            }
            frame.close();
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setColor(Color.WHITE);
            canvas.drawPath(frame, framePaint);
            framePaint.setStyle(Paint.Style.FILL);
            framePaint.setColor(Color.RED);
            canvas.drawCircle(points[0], points[1], handleRadius, framePaint);
            framePaint.setColor(Color.BLUE);
            canvas.drawCircle(points[4], points[5], handleRadius, framePaint);
        }
    }

    /** Whether a touch at x, y lands on the handle drawn at handleX, handleY, with room for a finger. */
    private boolean onHandle(float x, float y, float handleX, float handleY) {
        return Math.hypot(x - handleX, y - handleY) <= 2 * handleRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] points = points();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles count only in edit mode, and delete is tested first, so where the two
                // handle areas overlap on a small sticker the press chooses delete.
                if (inEdit && onHandle(x, y, points[0], points[1])) {
                    mode = DELETE;
                } else if (inEdit && onHandle(x, y, points[4], points[5])) {
                    mode = SCALE;
                    startMatrix.set(matrix);
                    // Measured from the centre, points 8 and 9. Scaling and turning about the
                    // centre leave it in place, so later moves can read it from the current
                    // matrix.
                    startDistance = (float) Math.hypot(x - points[8], y - points[9]);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - points[9], x - points[8]));
                } else {
                    Matrix inverse = new Matrix();
                    matrix.invert(inverse);
                    float[] local = {x, y};
                    inverse.mapPoints(local);
                    if (local[0] < 0 || local[1] < 0 || local[0] > bitmap.getWidth() || local[1] > bitmap.getHeight()) {
                        // Returning false on the press means this view gets no further events of
                        // the gesture, so a touch off the sticker reaches what lies beneath.
                        return false;
                    }
                    mode = MOVE;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // Uses the delta from lastX and lastY, which the press set to its own point,
                    // so the first move does not jump.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    // Example: a press 100 px from the centre and a finger now 150 px away give a
                    // scale of 1.5. Swinging from 0 to 90 degrees turns the sticker a quarter
                    // turn.
                    float scale = (float) Math.hypot(x - points[8], y - points[9]) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - points[9], x - points[8]));
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, points[8], points[9]);
                    matrix.postRotate(angle - startAngle, points[8], points[9]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Delete also needs the release to land on the handle, so sliding off the handle
                // before lifting cancels it.
                if (mode == DELETE && onHandle(x, y, points[0], points[1]) && operationListener != null) {
                    operationListener.onDeleteClick();
                }
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
