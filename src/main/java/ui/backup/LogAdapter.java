package ui.backup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelio.log.history.backup.restore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a list of CallLogEntry items to card rows that show a name and a number. Each row's copy
 * icon puts that row's number on the clipboard through LogCopyClickListener. The list passed in is
 * kept as is, not copied, so later changes to it appear on the next bind.
 */
public final class LogAdapter extends RecyclerView.Adapter {
    public final List<CallLogEntry> items;

    /**
     * The raw ArrayList is stored as List<CallLogEntry> unchecked, so every element must be a
     * CallLogEntry or binding throws ClassCastException.
     */
    public LogAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LogViewHolder logHolder = (LogViewHolder) holder;
        CallLogEntry item = items.get(i);
        logHolder.nameText.setText(item.name);
        logHolder.numberText.setText(item.number);
    }


    /**
     * One holder per recycled card view. The copy listener is attached once when the holder is
     * created, not on each bind.
     */
    public final class LogViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameText;
            public final TextView numberText;

            public LogViewHolder(View itemView) {
                super(itemView);
                this.nameText = itemView.findViewById(R.id.tvName);
                this.numberText = itemView.findViewById(R.id.tvNumber);
                ImageView copyButton = itemView.findViewById(R.id.ivCopy);
                // The listener reads numberText when clicked, so after recycling it copies the
                // number the row currently shows.
                copyButton.setOnClickListener(new LogCopyClickListener(this, itemView));
            }

    }

}
