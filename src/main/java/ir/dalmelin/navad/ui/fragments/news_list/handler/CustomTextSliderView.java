/*
 * Builds one slide for the image slider. It inflates a layout that holds an image and a caption,
 * fills the caption with the slide's description, gives it horizontal padding and a font loaded
 * from assets, and then lets the base slider bind the image and its events.
 */
package ir.dalmelin.navad.ui.fragments.news_list.handler;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import ir.dalmelin.navad.R;

public class CustomTextSliderView extends BaseSliderView {
    /**
     * The field is static, so the asset file is read once per process and every slide of every
     * instance reuses it.
     */
    private static Typeface font;
    private Context context;

    public CustomTextSliderView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);

        TextView description = (TextView) v.findViewById(R.id.description);
        description.setText(getDescription());
        // The dimension comes in pixels and is cast down to int, and the top and bottom padding
        // stay zero.
        int padding = (int) context.getResources().getDimension(R.dimen.space_12);
        description.setPadding(padding, 0, padding, 0);

        // The typeface is loaded once and shared by all slides
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(),
                    "fonts/IRAN_Sans.ttf");
        }
        description.setTypeface(font);

        bindEventAndShow(v, target);
        return v;
    }
}
