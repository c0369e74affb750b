/*
 * Opens one news item by the "newsId" intent extra. It shows a loading layout and sends a
 * NewsRequest with that id and the session's token and language to ApiClient.getNews, with a
 * NewsResponseHandler given this activity's context to handle the reply. The share item sends the
 * title, the link and a fixed channel tag taken from the intent extras. Both back navigation and
 * the home button start ActivityIndex when ActivityIndex.isRunning is false.
 */
package ir.dalmelin.navad.UI;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.handler.news.NewsResponseHandler;
import ir.dalmelin.navad.data.ApiClient;
import ir.dalmelin.navad.model.NewsRequest;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.SessionInfo;

public class ActivityViewNews extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading layout stays until the response handler changes the screen.
        setContentView(R.layout.loading);
        loadNews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_news, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void loadNews() {
        SessionInfo sessionInfo = new SessionInfo(this);
        try {
            String id = getIntent().getStringExtra("newsId");
            NewsRequest newsRequest = new NewsRequest();
            // A missing or non-numeric id makes parseInt throw; the catch below prints it, no
            // request is sent, and the loading layout remains.
            newsRequest.setNewsId(Integer.parseInt(id));
            newsRequest.setToken(sessionInfo.getToken());
            newsRequest.setLanguage(sessionInfo.getLanguage());
            ApiClient.getNews(newsRequest, new NewsResponseHandler(new ActivityContext(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Opens the index first when needed, then closes this screen.
                returnToIndex();
                finish();
                break;
            case R.id.menu_share:
                Bundle bundle = getIntent().getExtras();
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, bundle.getString("title"));
                // The text has three parts separated by two empty lines, for example
                // "Title\n\n\nlink\n\n\n@SampleChannel".
                sharingIntent.putExtra(Intent.EXTRA_TEXT, bundle.getString("title") +
                        "\n\n\n" + bundle.getString("link") +
                        "\n\n\n" + "@SampleChannel");
                startActivity(Intent.createChooser(sharingIntent, bundle.getString("title")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this activity; the index is then opened if it is not running.
        super.onBackPressed();
        returnToIndex();
    }

    private void returnToIndex() {
        if (!ActivityIndex.isRunning)
            startActivity(new Intent(ActivityViewNews.this, ActivityIndex.class));
    }
}
