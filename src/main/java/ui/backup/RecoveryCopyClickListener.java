package ui.backup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the phone number a RecoveryAdapter card currently shows to the clipboard, labeled "Copied
 * Text", and shows a short "Copied!" toast. Other fields on the card are not copied.
 */
public final class RecoveryCopyClickListener implements  View.OnClickListener{
    public final RecoveryAdapter.RecoveryViewHolder holder;
    public final View view;
    public RecoveryCopyClickListener(RecoveryAdapter.RecoveryViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // The clipboard and the toast use the card view's context saved at construction, not the
        // clicked icon v.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", holder.numberText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(view.getContext(), "Copied!", Toast.LENGTH_SHORT).show();
    }
}
