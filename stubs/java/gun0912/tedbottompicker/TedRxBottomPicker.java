/*
 * Stand-in for TedRxBottomPicker of TedBottomPicker (gun0912.tedbottompicker), not served by a
 * registry here. with(activity).show() gives a Single that, once subscribed, opens a sheet at the
 * bottom of the screen with a grid of the images on the device (MediaStore, newest first) and
 * emits the Uri of the one tapped; closing the sheet without a pick emits an error.
 */
package gun0912.tedbottompicker;

import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TedRxBottomPicker {

    public static Builder with(FragmentActivity fragmentActivity) {
        return new Builder(fragmentActivity);
    }

    public static class Builder {
        private static final int COLUMNS = 3;
        private final FragmentActivity activity;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Single<Uri> show() {
            return Single.create(this::openSheet);
        }

        private void openSheet(SingleEmitter<Uri> emitter) {
            // Unlike TedBottomPicker, whose sheet also offers camera and gallery tiles by default,
            // this sheet lists only the images already on the device.
            List<Uri> images = queryImages();
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ExecutorService decoder = Executors.newSingleThreadExecutor();
            if (images.isEmpty()) {
                TextView empty = new TextView(activity);
                empty.setText("No images on this device");
                empty.setPadding(48, 48, 48, 48);
                dialog.setContentView(empty);
            } else {
                GridView grid = new GridView(activity);
                grid.setNumColumns(COLUMNS);
                grid.setAdapter(new ImageAdapter(images, decoder));
                grid.setOnItemClickListener((parent, view, position, id) -> {
                    emitter.onSuccess(images.get(position));
                    dialog.dismiss();
                });
                dialog.setContentView(grid);
            }
            dialog.setOnDismissListener(d -> {
                decoder.shutdownNow();
                emitter.tryOnError(new IllegalStateException("No image was picked"));
            });
            emitter.setCancellable(dialog::dismiss);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private List<Uri> queryImages() {
            List<Uri> images = new ArrayList<>();
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            try (Cursor cursor = activity.getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
            }
            return images;
        }

        /** Square cells; each thumbnail is decoded, scaled down, off the main thread. */
        private class ImageAdapter extends BaseAdapter {
            private final List<Uri> images;
            private final ExecutorService decoder;
            private final int cellSize = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;

            ImageAdapter(List<Uri> images, ExecutorService decoder) {
                this.images = images;
                this.decoder = decoder;
            }

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(activity);
                imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(2, 2, 2, 2);
                imageView.setImageBitmap(null);
                Uri uri = images.get(position);
                imageView.setTag(uri);
                if (decoder.isShutdown()) {
                    return imageView;
                }
                decoder.execute(() -> {
                    Bitmap thumbnail = decodeThumbnail(uri);
                    imageView.post(() -> {
                        if (uri.equals(imageView.getTag())) {
                            imageView.setImageBitmap(thumbnail);
                        }
                    });
                });
                return imageView;
            }

            private Bitmap decodeThumbnail(Uri uri) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
                        BitmapFactory.decodeStream(input, null, options);
                    }
                    options.inSampleSize = 1;
                    while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= cellSize) {
                        options.inSampleSize *= 2;
                    }
                    options.inJustDecodeBounds = false;
                    try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
                        return BitmapFactory.decodeStream(input, null, options);
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }
    }
}
