package ui.backup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class RecoveryCopyClickListener implements  View.OnClickListener{
    public final RecoveryAdapter.RecoveryViewHolder holder;
    public final View view;
    public RecoveryCopyClickListener(RecoveryAdapter.RecoveryViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    /**
     * Copies only the number of the bound row. The text is read at click time, so rebinding does
     * not leave stale text.
     */
    @Override
    public final void onClick(View it) {
        View this$viewHolder = this.view;
        ClipboardManager clipboard = (ClipboardManager) this$viewHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip0 = ClipData.newPlainText("Copied Text", holder.numberText.getText().toString());
        clipboard.setPrimaryClip(clip0);
        Toast.makeText(this$viewHolder.getContext(), "Copied!", Toast.LENGTH_SHORT).show();
    }
}
