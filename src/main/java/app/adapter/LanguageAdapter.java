/*
 * Shows language entries in a RecyclerView and supports live filtering. The constructor keeps the
 * caller's list as the visible list and copies it into allItems as the full set. filter rebuilds
 * the visible list from that copy and refreshes every row. Each row shows the trimmed name, with
 * the code in parentheses.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.LanguageItem;

import com.jstranslateapp.spanishcreole.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's own list, so filter clears and refills it in place and the caller sees
     * the change.
     */
    public List<LanguageItem> items;
    public List<LanguageItem> allItems = null;

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView codeText;

        public LanguageViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.item_input);
            codeText = view.findViewById(R.id.item_result);
        }
    }

    public LanguageAdapter(Context context, List<LanguageItem> items) {
        this.items = items;
        allItems = new ArrayList<>();
        allItems.addAll(this.items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_item, parent, false);

        return new LanguageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        LanguageItem item = items.get(i);

        String name = item.name.trim();
        String code = item.code.trim();

        // set the values
        holder.nameText.setText(name);
        // Example: code "es" is shown as "(es)".
        holder.codeText.setText("(" + code + ")");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void filter(String query) {
        // Spaces are removed and the query is lower-cased, so " Sp " matches like "sp". Names and
        // codes are lower-cased with the same default locale but keep their spaces.
        query = query.replaceAll(" ", "").toLowerCase(Locale.getDefault());
        items.clear();
        // An empty query, or one made only of spaces, restores the full list.
        if (query.length() == 0) {
            items.addAll(allItems);
        } else {
            for (LanguageItem item: allItems) {
                if (item.name.toLowerCase(Locale.getDefault()).contains(query) || item.code.toLowerCase(Locale.getDefault()).contains(query)) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
}
