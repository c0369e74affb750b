/*
 * Shows one image from the URL in the "address" extra, loaded through AppUtils.glide into an
 * ImageView that a PhotoViewAttacher makes zoomable.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityDeepImageView extends AppCompatActivity {

    /**
     * Stored for the activity's lifetime; nothing else in this class reads it.
     */
    PhotoViewAttacher attacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_image_view);
        Bundle extras = getIntent().getExtras();
        String address = extras.getString("address");
        ImageView imageView = (ImageView) findViewById(R.id.imageViewer);
        AppUtils.glide(this).load(address).into(imageView);
        attacher = new PhotoViewAttacher(imageView);
    }
}
