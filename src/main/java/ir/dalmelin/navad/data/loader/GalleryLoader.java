package ir.dalmelin.navad.data.loader;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.GalleryListAdapter;
import ir.dalmelin.navad.UI.adapters.ImagePagerAdapter;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.model.gallery.GalleryState;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the galleries from the sport API (galleries/...) and shows them in the screen it works
 * for: a category's galleries page by page, a gallery's images, a gallery tab's list. While a load
 * runs, when the device is offline and when the server fails, the screen's error views
 * (view_error_handling) say so in place of the content; their retry button repeats the load.
 */
public class GalleryLoader {

    /** Galleries in one answer of the server; a shorter answer ends the list. */
    static final int PAGE_SIZE = 10;

    private static final int LOADING = -1;
    private static final int CONTENT = 0;


    private final ActivityContext context;
    private boolean loading;
    private boolean ended;

    public GalleryLoader(ActivityContext context) {
        this.context = context;
    }

    /**
     * The galleries of category id from position on, added to the screen's list
     * (R.id.activityGalleryList). Scrolling to the end of the list loads the next ones from the
     * id and position of the GalleryState in the list's tag. Only the first load shows its
     * failure; a later one fails quietly and the next scroll tries again.
     */
    public void loadGallery(final String id, final int position) {
        Activity activity = context.getActivity();
        final View root = activity.findViewById(android.R.id.content);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.activityGalleryList);
        final Runnable retry = new Runnable() {
            @Override
            public void run() {
                loadGallery(id, position);
            }
        };
        loading = true;
        if (position == 0) show(root, list, LOADING, retry);
        fetch("galleries/categories/" + id + "?offset=" + position, new Answer() {
            @Override
            void loaded(Object data) {
                JSONArray galleries = (JSONArray) data;
                loading = false;
                ended = galleries.length() < PAGE_SIZE;
                if (position == 0) {
                    if (galleries.length() == 0) {
                        show(root, list, R.string.nullResponseText, retry);
                        return;
                    }
                    list.setAdapter(new GalleryListAdapter(context.getActivity(), false));
                    list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (!loading && !ended && !recyclerView.canScrollVertically(1)) {
                                GalleryState state = (GalleryState) recyclerView.getTag();
                                loadGallery(state.getId(), state.getPosition());
                            }
                        }
                    });
                    show(root, list, CONTENT, retry);
                }
                ((GalleryListAdapter) list.getAdapter()).add(galleries);
                GalleryState state = (GalleryState) list.getTag();
                if (state != null) state.setPosition(position + galleries.length());
            }

            @Override
            void failed(int message) {
                loading = false;
                if (position == 0) show(root, list, message, retry);
            }
        });
    }

    /**
     * The images of gallery id in the screen's pager (R.id.activityGalleryViewViewPager), whose tag
     * then holds them as a JSON array of {"address": url}.
     */
    public void loadImages(final int id) {
        final FragmentActivity activity = (FragmentActivity) context.getActivity();
        final View root = activity.findViewById(android.R.id.content);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.activityGalleryViewViewPager);
        final Runnable retry = new Runnable() {
            @Override
            public void run() {
                loadImages(id);
            }
        };
        show(root, pager, LOADING, retry);
        fetch("galleries/" + id, new Answer() {
            @Override
            void loaded(Object data) throws JSONException {
                JSONArray images = ((JSONObject) data).getJSONArray("images");
                if (images.length() == 0) {
                    show(root, pager, R.string.nullResponseText, retry);
                    return;
                }
                pager.setTag(images);
                pager.setAdapter(new ImagePagerAdapter(activity.getSupportFragmentManager(), images));
                show(root, pager, CONTENT, retry);
            }

            @Override
            void failed(int message) {
                show(root, pager, message, retry);
            }
        });
    }

    /**
     * A gallery tab's list (R.id.galleryTabList in page): the gallery categories, or the latest
     * galleries.
     */
    public void loadTab(final View page, final boolean categories) {
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.galleryTabList);
        final Runnable retry = new Runnable() {
            @Override
            public void run() {
                loadTab(page, categories);
            }
        };
        show(page, list, LOADING, retry);
        fetch(categories ? "galleries/categories" : "galleries", new Answer() {
            @Override
            void loaded(Object data) {
                JSONArray rows = (JSONArray) data;
                if (rows.length() == 0) {
                    show(page, list, R.string.nullResponseText, retry);
                    return;
                }
                GalleryListAdapter adapter = new GalleryListAdapter(context.getActivity(), categories);
                adapter.add(rows);
                list.setAdapter(adapter);
                show(page, list, CONTENT, retry);
            }

            @Override
            void failed(int message) {
                show(page, list, message, retry);
            }
        });
    }

    /**
     * What to do with an answer, on the main thread: its "data", or the message of a failure.
     */
    abstract static class Answer {
        abstract void loaded(Object data) throws JSONException;

        abstract void failed(int message);
    }

    /**
     * Asks the sport API for path and hands the answer's "data" on; offline, asks nothing. Nothing
     * is handed on once the screen is finishing.
     */
    private void fetch(String path, final Answer answer) {
        if (!NetworkUtil.checkNetConnection(context.getActivity())) {
            answer.failed(R.string.noNetworkText);
            return;
        }
        new RequestSender(context.getActivity()).getSport(path, new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject body) {
                if (context.getActivity().isFinishing()) return;
                try {
                    answer.loaded(body.get("data"));
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                    answer.failed(R.string.errorResponseText);
                }
            }

            @Override
            public void onFailure() {
                if (!context.getActivity().isFinishing()) answer.failed(R.string.errorResponseText);
            }
        });
    }

    /**
     * Shows, in the error views under root, the loading state, the content (main) or a message;
     * retry runs again from the retry button, which network and server failures show.
     */
    private void show(View root, View main, int state, final Runnable retry) {
        TextView alarmText = (TextView) root.findViewById(R.id.alarmText);
        View tryAgain = root.findViewById(R.id.tryAgain);
        main.setVisibility(state == CONTENT ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.loadingProgressBar).setVisibility(state == LOADING ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.noData).setVisibility(state == R.string.nullResponseText ? View.VISIBLE : View.GONE);
        alarmText.setVisibility(state > 0 ? View.VISIBLE : View.GONE);
        if (state > 0) alarmText.setText(state);
        boolean failed = state == R.string.noNetworkText || state == R.string.errorResponseText;
        tryAgain.setVisibility(failed ? View.VISIBLE : View.GONE);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry.run();
            }
        });
    }
}
