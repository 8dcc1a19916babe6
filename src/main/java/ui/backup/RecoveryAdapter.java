package ui.backup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelio.log.history.backup.restore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the full record of each entry: name, number, type, duration and date. The list is held by
 * reference, so changes to it need the adapter to be notified.
 */
public final class RecoveryAdapter extends RecyclerView.Adapter {
    public final List<CallLogEntry> items;

    public RecoveryAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder e(RecyclerView parent) {
        // Uses a different row layout from LogAdapter. That layout must contain all five text
        // views and the copy button.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_reco, parent, false);
        return new RecoveryViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RecoveryViewHolder holder0 = (RecoveryViewHolder) holder;
        CallLogEntry item = items.get(i);
        holder0.nameText.setText(item.name);
        holder0.numberText.setText(item.number);
        holder0.typeText.setText(item.type);
        holder0.durationText.setText(item.duration);
        holder0.dateText.setText(item.date);
    }

    public final class RecoveryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView numberText;

        public final TextView durationText;

        public final TextView typeText;

        public final TextView dateText;

        /**
         * The copy listener is created once per holder rather than on each bind.
         */
        public RecoveryViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.tvName);
            this.numberText = (TextView) itemView.findViewById(R.id.tvNumber);
            this.durationText = (TextView) itemView.findViewById(R.id.tvDuration);
            this.typeText = (TextView) itemView.findViewById(R.id.tvType);
            this.dateText = (TextView) itemView.findViewById(R.id.tvDate);
            ImageView copyButton = (ImageView) itemView.findViewById(R.id.ivCopy);
            copyButton.setOnClickListener(new RecoveryCopyClickListener(this, itemView));
        }

    }

}
