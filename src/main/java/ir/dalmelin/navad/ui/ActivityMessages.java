/*
 * Lists stored messages: a MessageCountService supplies them to a MessagesAdapter, which also
 * receives the empty-state view, and the service is closed before onCreate returns.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Service.MessageCountService;
import ir.dalmelin.navad.UI.adapters.MessagesAdapter;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityMessages extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activityMessagesToolbar);
        AppUtils.setupToolbar(this, toolbar, null);

        // The service is opened only for the getMessages call below.
        MessageCountService messageCountService = new MessageCountService(this);

        RecyclerView list = (RecyclerView) findViewById(R.id.activityMessagesList);
        if (list != null) {
            list.setAdapter(new MessagesAdapter(
                    findViewById(R.id.activityMessageEmptyMessage),
                    messageCountService.getMessages()
            ));
        }
        // Closed after getMessages has handed its result to the adapter. Closed even when the list
        // view is missing.
        messageCountService.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
