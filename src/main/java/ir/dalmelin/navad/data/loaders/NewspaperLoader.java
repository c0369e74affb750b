package ir.dalmelin.navad.data.loaders;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads newspaper front pages from the sport server into the newspaper screen's grid: each with
 * its newspaper's name and the Persian date. The swipe layout spins while loading.
 */
public class NewspaperLoader {

    private final ActivityContext context;

    public NewspaperLoader(ActivityContext context) {
        this.context = context;
    }

    /** Today's newspapers. */
    public void loadLatest() {
        load("newspapers");
    }

    /** One newspaper's latest issues, newest first. */
    public void loadById(int id) {
        load("newspapers/" + id);
    }

    /** The newspapers of the day (on this device's calendar) holding the timestamp, epoch seconds. */
    public void loadByDate(long timestamp) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp * 1000L);
        load("newspapers?date=" + day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH));
    }

    private void load(String path) {
        final Activity activity = context.getActivity();
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.activityNewspaperSwipe);
        swipe.setRefreshing(true);
        new RequestSender(activity).getSport(path, new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject body) {
                swipe.setRefreshing(false);
                JSONArray pages = body.optJSONArray("data");
                if (pages == null) {
                    onFailure();
                } else if (pages.length() == 0) {
                    showMessage(R.string.nullResponseText);
                } else {
                    activity.findViewById(R.id.activityNewspaperMessage).setVisibility(View.GONE);
                    RecyclerView list = (RecyclerView) activity.findViewById(R.id.activityNewspaperList);
                    list.setLayoutManager(new GridLayoutManager(activity, 2));
                    list.setAdapter(new Adapter(pages));
                }
            }

            @Override
            public void onFailure() {
                swipe.setRefreshing(false);
                showMessage(R.string.errorResponseText);
            }
        });
    }

    private void showMessage(int text) {
        TextView message = (TextView) context.getActivity().findViewById(R.id.activityNewspaperMessage);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    static class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private final JSONArray pages;

        Adapter(JSONArray pages) {
            this.pages = pages;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_newspaper, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            JSONObject page = pages.optJSONObject(position);
            holder.title.setText(page.optString("title"));
            holder.date.setText(persianDate(page.optString("date")));
            Picasso.with(holder.itemView.getContext()).load(page.optString("image")).into(holder.image);
        }

        @Override
        public int getItemCount() {
            return pages.length();
        }

        /** "2018-06-20" as "۳۰ خرداد ۱۳۹۷"; an unreadable date is shown as given. */
        private static String persianDate(String date) {
            try {
                PersianCalendar day = new PersianCalendar(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime());
                return PersianUtil.changeNumberToPersian(day.getPersianDay() + " " + day.getPersianMonthName() + " " + day.getPersianYear());
            } catch (ParseException e) {
                return date;
            }
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title, date;

            Holder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.rowNewspaperImage);
                title = (TextView) view.findViewById(R.id.rowNewspaperTitle);
                date = (TextView) view.findViewById(R.id.rowNewspaperDate);
            }
        }
    }
}
