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
 * Binds CallLogEntry items to detailed recovery cards that show name, number, type, duration and
 * date. Each card's copy icon puts its number on the clipboard through RecoveryCopyClickListener.
 * The list passed in is kept without copying, so changes to it appear on the next bind.
 */
public final class RecoveryAdapter extends RecyclerView.Adapter {
    public final List<CallLogEntry> items;

    /**
     * The raw ArrayList is stored as List<CallLogEntry> unchecked, so a non-CallLogEntry element
     * makes onBindViewHolder throw ClassCastException.
     */
    public RecoveryAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_reco, parent, false);
        return new RecoveryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RecoveryViewHolder recoveryHolder = (RecoveryViewHolder) holder;
        // Each field is shown as stored on the entry, with no formatting of type, duration or
        // date.
        CallLogEntry item = items.get(i);
        recoveryHolder.nameText.setText(item.name);
        recoveryHolder.numberText.setText(item.number);
        recoveryHolder.typeText.setText(item.type);
        recoveryHolder.durationText.setText(item.duration);
        recoveryHolder.dateText.setText(item.date);
    }

    /**
     * Looks up all five text views once per inflated card, so binding only sets their text.
     */
    public final class RecoveryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView numberText;

        public final TextView durationText;

        public final TextView typeText;

        public final TextView dateText;

        public RecoveryViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.tvName);
            this.numberText = itemView.findViewById(R.id.tvNumber);
            this.durationText = itemView.findViewById(R.id.tvDuration);
            this.typeText = itemView.findViewById(R.id.tvType);
            this.dateText = itemView.findViewById(R.id.tvDate);
            ImageView copyButton = itemView.findViewById(R.id.ivCopy);
            // The listener reads numberText at click time, so it copies the number that is bound
            // then, not the one at creation.
            copyButton.setOnClickListener(new RecoveryCopyClickListener(this, itemView));
        }

    }

}
