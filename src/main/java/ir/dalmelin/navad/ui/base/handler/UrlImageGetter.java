package ir.dalmelin.navad.ui.base.handler;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Image getter of an HTML body: each &lt;img&gt; gets an empty drawable at once, which Picasso
 * fills when the image has loaded; the text view is then laid out again to show it.
 */
public class UrlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    // Picasso holds its targets weakly, and nothing holds this getter once the body is set, so the
    // targets are kept in this shared list until they are done.
    private static final List<Target> targets = new ArrayList<>();

    public UrlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                BitmapDrawable image = new BitmapDrawable(textView.getResources(), bitmap);
                // Scaled to the text view's width, keeping the image's proportions.
                int width = textView.getWidth() > 0 ? textView.getWidth() : bitmap.getWidth();
                int height = bitmap.getHeight() * width / Math.max(bitmap.getWidth(), 1);
                holder.addLevel(1, 1, image);
                holder.setBounds(0, 0, width, height);
                holder.setLevel(1);
                textView.setText(textView.getText());
                targets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        targets.add(target);
        Picasso.with(textView.getContext()).load(source).into(target);
        return holder;
    }
}
