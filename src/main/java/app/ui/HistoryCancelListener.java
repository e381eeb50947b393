package app.ui;

import android.content.DialogInterface;

import com.selnenix.jsdeveloperapps.activity.HistoryActivity;

/**
 * The delete dialog's No: closes the dialog and deletes nothing.
 */
public class HistoryCancelListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;

    public HistoryCancelListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only cancels the dialog; the History preference is not written.
        dialogInterface.cancel();
    }
}
