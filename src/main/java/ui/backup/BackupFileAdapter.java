/*
 * Lists backup files in a RecyclerView, one row per file with a 1-based number and the file name.
 * Tapping a row opens LogRecoveryActivity and passes the file's absolute path and name as the
 * "filePath" and "fileName" extras. The files list is read by index both when binding and when
 * clicking, so the list and the adapter's notifications have to stay in step.
 */
package ui.backup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelio.log.history.backup.restore.LogRecoveryActivity;
import com.cytelio.log.history.backup.restore.R;

import java.io.File;
import java.util.List;

public final class BackupFileAdapter extends RecyclerView.Adapter {
    /**
     * Used both to build the intent and to start the activity, so it must be able to start
     * activities.
     */
    public final Context context;
    public final List<File> files;

    public final String tag = "ViewAdapterTAG";
    public int position = 1;

    public BackupFileAdapter(Context context, List<File> files) {
        this.files = files;
        this.context = context;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.backup_file_item, parent, false);
        return new BackupFileViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackupFileViewHolder backupHolder = (BackupFileViewHolder) holder;
        File item = files.get(position);
        // Label follows the list position, so rebinding keeps the same number
        String str = "Backup " + (position + 1);
        // Position 0 shows "Backup 1" and position 4 shows "Backup 5".
        backupHolder.backupNumberText.setText(str);
        backupHolder.backupNameText.setText(item.getName());
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    /**
     * Holds the two text views of one row and is itself the row's click listener, set once when
     * the holder is created.
     */
    public final class BackupFileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final TextView backupNumberText, backupNameText;

        public BackupFileViewHolder(View itemView) {
            super(itemView);
            backupNumberText = itemView.findViewById(R.id.tvBackupNumber);
            backupNameText = itemView.findViewById(R.id.tvBackupName);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The file is looked up from the row's current adapter position at click time, not
            // from a value captured when the row was bound.
            int i = getAdapterPosition();
            File file = files.get(i);
            String path = file.getAbsolutePath();
            String name = file.getName();

            // The receiving activity gets only the path and name strings, not the File object.
            Intent intent = new Intent(context, LogRecoveryActivity.class);
            intent.putExtra("filePath", path);
            intent.putExtra("fileName", name);
            context.startActivity(intent);
            Log.d(tag, "The Path is: "+path);
        }
    }
}
