/*
 * Binds a list of history entries to a RecyclerView. Each row inflates data_item, and
 * onBindViewHolder casts the element at that position to HistoryItem and shows its trimmed input
 * and result in the row's two text views. The list is held by reference, so changes the caller
 * makes show up once the adapter is notified or replaced.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.HistoryItem;

import com.jstranslateapp.spanishcreole.R;

import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declared as Object, yet every element must be a HistoryItem, or binding throws
     * ClassCastException.
     */
    public List<Object> items;

    public class DataViewHolder extends RecyclerView.ViewHolder {
        public TextView inputText;
        public TextView resultText;

        public DataViewHolder(View view) {
            super(view);

            inputText = view.findViewById(R.id.item_input);
            resultText = view.findViewById(R.id.item_result);
        }
    }

    public DataAdapter(Context context, List<Object> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item, parent, false);

        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DataViewHolder holder = (DataViewHolder) viewHolder;
        HistoryItem item = (HistoryItem) items.get(i);

        // Both strings must be non-null; trim drops surrounding whitespace such as trailing line
        // breaks from the entered text.
        String input = item.input.trim();
        String result = item.result.trim();

        // set the values
        holder.inputText.setText(input);
        holder.resultText.setText(result);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
