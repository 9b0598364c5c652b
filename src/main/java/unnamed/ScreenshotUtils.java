package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a whole list, every row laid out at the list's width one under the other (an
 * optional header view on top), saved as JPEG in the app's pictures folder.
 */
public abstract class ScreenshotUtils {

    /**
     * The header (may be null) followed by all rows of the list; null when there is nothing to
     * draw.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Bitmap createBitmap(RecyclerView recyclerView, View header) {
        int width = recyclerView.getWidth();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<View> parts = new ArrayList<>();
        if (header != null && header.getWidth() > 0 && header.getHeight() > 0) {
            parts.add(header);
        }
        if (adapter != null && width > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View row = holder.itemView;
                row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
                parts.add(row);
            }
        }
        int height = 0;
        int maxWidth = width;
        for (View part : parts) {
            height += part.getHeight();
            maxWidth = Math.max(maxWidth, part.getWidth());
        }
        if (maxWidth <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(maxWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View part : parts) {
            part.draw(canvas);
            canvas.translate(0, part.getHeight());
        }
        return bitmap;
    }

    /**
     * Saves the picture under fileName and gives its path, or null when it could not be written.
     */
    public static String save(Context context, Bitmap bitmap, String fileName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /*
     * The other names the screens call.
     */

    public static Bitmap capture(RecyclerView recyclerView) {
        return createBitmap(recyclerView, null);
    }

    public static String saveBitmap(Context context, Bitmap bitmap, String fileName) {
        return save(context, bitmap, fileName);
    }
}
