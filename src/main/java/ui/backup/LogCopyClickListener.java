package ui.backup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the phone number a LogAdapter row currently shows to the system clipboard, labeled
 * "Copied Text", and confirms with a short "Copied!" toast.
 */
public final class LogCopyClickListener implements View.OnClickListener {
    public final LogAdapter.LogViewHolder holder;
    public final View view;

    public LogCopyClickListener(LogAdapter.LogViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The context comes from the row view stored at construction, not from the clicked view v,
        // which is only the copy icon.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty number gives an empty clip, and the toast still shows.
        ClipData clip = ClipData.newPlainText("Copied Text", holder.numberText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(view.getContext(), "Copied!", Toast.LENGTH_SHORT).show();
    }
}
