/*
 * Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo.cropper), not
 * served by a registry here. A view, usable in XML layouts, that shows an image fitted inside it
 * (loaded from a Uri off the main thread, turned upright by its EXIF orientation) with a crop
 * window over it: the window is drawn as a rectangle or an oval, keeps a set aspect ratio, is moved
 * by dragging inside it and resized by dragging a corner, and stays on the image. getCroppedImage
 * returns the part of the image under the window at the image's own resolution.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class CropImageView extends View {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    private static final int MAX_IMAGE_SIDE = 2048;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_RESIZE = 2;

    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    /**
     * Once setAspectRatio sets this, nothing clears it, whereas the library's setFixedAspectRatio
     * can turn the fixed ratio off.
     */
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** Where the image is drawn and where the crop window lies, both in view coordinates. */
    private final RectF imageRect = new RectF();
    private final RectF cropWindow = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final float density;
    private int dragMode = DRAG_NONE;
    private float anchorX;
    private float anchorY;
    private float lastX;
    private float lastY;
    private int loadCount;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        // The attributes go only to View, so crop settings written in an XML layout are ignored
        // here, unlike the library, which reads its own attributes such as the crop shape and
        // aspect ratio.
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /** Decodes the image on a worker thread and shows it when done; a later call wins. */
    public void setImageUriAsync(Uri uri) {
        // No listener hears when loading ends, whereas the library reports the result or error
        // through OnSetImageUriCompleteListener; here a failed decode passes null to
        // setImageBitmap and so clears the shown image.
        final int load = ++loadCount;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            Bitmap loaded = decode(context, uri);
            post(() -> {
                if (load == loadCount) {
                    setImageBitmap(loaded);
                }
            });
        }).start();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /** Fixes the crop window to aspectRatioX : aspectRatioY and fits it to the image again. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
        layoutImage();
    }

    /** The part of the image under the crop window, or null while no image is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp(Math.round((cropWindow.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((cropWindow.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(cropWindow.width() * scale), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(cropWindow.height() * scale), 1, bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            dimPath.addOval(cropWindow, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            canvas.drawOval(cropWindow, borderPaint);
        } else {
            dimPath.addRect(cropWindow, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            canvas.drawRect(cropWindow, borderPaint);
        }
        float handle = 4 * density;
        canvas.drawCircle(cropWindow.left, cropWindow.top, handle, borderPaint);
        canvas.drawCircle(cropWindow.right, cropWindow.top, handle, borderPaint);
        canvas.drawCircle(cropWindow.left, cropWindow.bottom, handle, borderPaint);
        canvas.drawCircle(cropWindow.right, cropWindow.bottom, handle, borderPaint);
    }

    /**
     * Only one finger drags, and there is no pinch or automatic zoom, which the library supports.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = startDrag(x, y);
                if (dragMode == DRAG_NONE) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_MOVE) {
                    float dx = Math.max(imageRect.left - cropWindow.left, Math.min(x - lastX, imageRect.right - cropWindow.right));
                    float dy = Math.max(imageRect.top - cropWindow.top, Math.min(y - lastY, imageRect.bottom - cropWindow.bottom));
                    cropWindow.offset(dx, dy);
                } else if (dragMode == DRAG_RESIZE) {
                    resizeTo(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
                return dragMode != DRAG_NONE;
        }
    }

    /** A touch near a corner resizes from the opposite corner; one inside the window moves it. */
    private int startDrag(float x, float y) {
        // Only the four corners resize the window here; the library also resizes it from its
        // edges.
        if (bitmap == null) {
            return DRAG_NONE;
        }
        float reach = 24 * density;
        float[][] corners = {{cropWindow.left, cropWindow.top}, {cropWindow.right, cropWindow.top},
                {cropWindow.left, cropWindow.bottom}, {cropWindow.right, cropWindow.bottom}};
        for (float[] corner : corners) {
            if (Math.hypot(x - corner[0], y - corner[1]) <= reach) {
                anchorX = corner[0] == cropWindow.left ? cropWindow.right : cropWindow.left;
                anchorY = corner[1] == cropWindow.top ? cropWindow.bottom : cropWindow.top;
                return DRAG_RESIZE;
            }
        }
        return cropWindow.contains(x, y) ? DRAG_MOVE : DRAG_NONE;
    }

    /** Spans the window from the anchor corner towards the touch, within the image and ratio. */
    private void resizeTo(float x, float y) {
        boolean right = x >= anchorX;
        boolean down = y >= anchorY;
        float maxWidth = right ? imageRect.right - anchorX : anchorX - imageRect.left;
        float maxHeight = down ? imageRect.bottom - anchorY : anchorY - imageRect.top;
        float minSide = 40 * density;
        float width = Math.min(Math.max(Math.abs(x - anchorX), Math.min(minSide, maxWidth)), maxWidth);
        float height = Math.min(Math.max(Math.abs(y - anchorY), Math.min(minSide, maxHeight)), maxHeight);
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioY / aspectRatioX;
            height = width * ratio;
            if (height > maxHeight) {
                height = maxHeight;
                width = height / ratio;
            }
        }
        cropWindow.set(right ? anchorX : anchorX - width, down ? anchorY : anchorY - height,
                right ? anchorX + width : anchorX, down ? anchorY + height : anchorY);
    }

    /** Fits the image inside the view and puts a centred crop window over most of it. */
    private void layoutImage() {
        imageRect.setEmpty();
        cropWindow.setEmpty();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap != null && availableWidth > 0 && availableHeight > 0) {
            float scale = Math.min((float) availableWidth / bitmap.getWidth(), (float) availableHeight / bitmap.getHeight());
            float width = bitmap.getWidth() * scale;
            float height = bitmap.getHeight() * scale;
            float left = getPaddingLeft() + (availableWidth - width) / 2;
            float top = getPaddingTop() + (availableHeight - height) / 2;
            imageRect.set(left, top, left + width, top + height);

            float windowWidth = width * 0.9f;
            float windowHeight = height * 0.9f;
            if (fixedAspectRatio) {
                float ratio = (float) aspectRatioY / aspectRatioX;
                windowHeight = windowWidth * ratio;
                if (windowHeight > height * 0.9f) {
                    windowHeight = height * 0.9f;
                    windowWidth = windowHeight / ratio;
                }
            }
            cropWindow.set(imageRect.centerX() - windowWidth / 2, imageRect.centerY() - windowHeight / 2,
                    imageRect.centerX() + windowWidth / 2, imageRect.centerY() + windowHeight / 2);
        }
        invalidate();
    }

    /** Reads the image scaled down to at most MAX_IMAGE_SIDE a side and turned upright; null on failure. */
    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(input, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap decoded;
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(input, null, options);
            }
            int degrees = decoded != null ? rotationOf(context, uri) : 0;
            if (degrees == 0) {
                return decoded;
            }
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
        } catch (Exception e) {
            return null;
        }
    }

    /** Clockwise degrees that turn the image upright by its EXIF orientation; 0 when unknown. */
    private static int rotationOf(Context context, Uri uri) {
        // Below API 24 no EXIF is read, so the image is never turned; the library turns images
        // upright on older versions too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            int orientation = new ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            return orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
