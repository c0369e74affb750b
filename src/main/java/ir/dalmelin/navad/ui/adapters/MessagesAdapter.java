/*
 * Shows push messages as rows of content and date, in the order of the list it is given. It keeps
 * a reference to that list rather than a copy. The empty message is shown or hidden once, in the
 * constructor, from whether the list is empty at that moment.
 */
package ir.dalmelin.navad.UI.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Service.MessageCountService.Message;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

/**
 * Lists the stored push messages in the order given; with none, the empty message shows instead.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private final List<Message> messages;

    public MessagesAdapter(View emptyMessage, List<Message> messages) {
        this.messages = messages;
        // A null empty view is allowed and is simply skipped.
        if (emptyMessage != null) emptyMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.content.setText(message.content);
        StringBuilder date = new StringBuilder();
        // Date parts are joined in this order with single spaces, and parts that
        // PersianUtil.hasValue rejects are left out. For example, day "5", month "Mehr" and time
        // "10:30", with the others absent, give "5 Mehr 10:30", whose digits then turn Persian.
        for (String part : new String[]{message.dayName, message.day, message.month, message.year, message.time}) {
            if (PersianUtil.hasValue(part)) date.append(date.length() > 0 ? " " : "").append(part);
        }
        holder.date.setText(PersianUtil.changeNumberToPersian(date.toString()));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.messageContent);
            date = (TextView) itemView.findViewById(R.id.messageDate);
        }
    }
}
