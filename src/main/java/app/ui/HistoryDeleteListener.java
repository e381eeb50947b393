/*
 * Handles the Yes button of the history delete dialog for one shown position. It removes the entry
 * from both the stored history and the shown list, writes the shortened history back as JSON, then
 * rebuilds the adapter and toggles the empty-state text.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import app.adapter.DataAdapter;

import com.google.gson.Gson;

import com.selnenix.jsdeveloperapps.activity.HistoryActivity;

public class HistoryDeleteListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final int position;

    public HistoryDeleteListener(HistoryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // the shown items are the history in reverse order
        activity.history.remove(activity.history.size() - 1 - position);
        activity.items.remove(position);
        String json = new Gson().toJson(activity.history);

        SharedPreferences.Editor edit = activity.getSharedPreferences("mPref", Context.MODE_PRIVATE)
                .edit();
        // Same preferences file and key that HistoryActivity reads at start, so the deletion
        // survives a restart.
        edit.putString("History", json);
        edit.apply();

        activity.adapter = new DataAdapter(activity, activity.items);
        activity.historyList.setAdapter(activity.adapter);
        if (activity.adapter.getItemCount() > 0) {
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
        dialogInterface.cancel();
    }
}
