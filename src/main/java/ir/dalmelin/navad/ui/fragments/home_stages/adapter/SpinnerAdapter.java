/*
 * Supplies a list of stages to a spinner and shows each stage name with Persian digits. The closed
 * spinner uses row_spinner_text rows and reuses convertView. Drop-down rows go through
 * BaseAdapter's default path to getView and get a light blue background at the position equal to
 * selectedItem and white at all others.
 */
package ir.dalmelin.navad.ui.fragments.home_stages.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Stage;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    private Activity activity;
    private List<Stage> stageList;

    /**
     * -1 matches no position, so every drop-down row stays white while it keeps this value;
     * nothing in this class changes it.
     */
    private int selectedItem = -1;

    public SpinnerAdapter(Activity activity, List<Stage> stageList) {
        this.activity = activity;
        this.stageList = stageList;
    }

    @Override
    public int getCount() {
        return stageList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        // BaseAdapter passes this call on to getView. Passing null instead of convertView makes
        // getView inflate a fresh row each time, so a background colour from a reused row is never
        // carried over.
        view = super.getDropDownView(position, null, parent);
        if (position == selectedItem) {
            view.setBackgroundColor(activity.getResources().getColor(R.color.official_lightBlue));
        } else {
            view.setBackgroundColor(activity.getResources().getColor(R.color.official_white));
        }
        return view;
    }

    @Override
    public Object getItem(int position) {
        return stageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the stage's own id, not from the position.
        return stageList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The row is inflated with a null parent, so layout params from the row's root element
            // are not applied.
            convertView = inflater.inflate(R.layout.row_spinner_text, null);
        }

        PersianTextView textView = convertView.findViewById(R.id.text);
        textView.setText(PersianUtil.changeNumberToPersian(stageList.get(position).getName()));
        return convertView;
    }
}
