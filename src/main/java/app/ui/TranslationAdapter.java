/*
 * Displays translation entries as rows with a word and, in large-text mode, a sized play button
 * and progress spinner. Sizing happens once per view holder: the holder constructor reads the
 * textSize preference along with the outer adapter's context and isLargeText, so both must be set
 * before any rows are created. Tapping a row hands its entry to PlayWordClickListener.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PrefsManager;
import app.model.TranslationEntry;

import com.jstranslateapp.spanishcreole.R;

import java.util.List;

public class TranslationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TranslationEntry> items;
    public boolean isLargeText;

    public Context context;

    public class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText;
        public RelativeLayout playLayout;
        public ImageButton playButton;
        public ProgressBar progressBar;

        public WordViewHolder(View view) {
            super(view);

            wordText = view.findViewById(R.id.tvWordName);

            progressBar = view.findViewById(R.id.progressPlayWord);

            playLayout = view.findViewById(R.id.rlPlayWord);

            playButton = view.findViewById(R.id.btnPlayWord);

            // The button's own listener does nothing; taps on the row itself are handled in
            // onBindViewHolder.
            playButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            // determine the correct font sizes
            PrefsManager prefs = PrefsManager.getInstance(context);
            // The preference is stored as a string with default "20"; a non-numeric value makes
            // parseInt throw NumberFormatException.
            int textSize = Integer.parseInt(prefs.prefs.getString("textSize", "20"));
            // Scales the text size by the screen density factor and then by 1.5. At 320 dpi (twice
            // the 160 default), textSize 20 gives 20 * 2 * 1.5 = 60 px, and the padding below is
            // 60 / 6 = 10 px.
            int height = (int) (1.5 * (textSize * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT)));
            int padding = height / 6;

            if (isLargeText) {
                // set the text size and buttons accordingly
                wordText.setTextSize(textSize);

                playButton.getLayoutParams().height = height;
                playButton.getLayoutParams().width = height;
                playButton.setPadding(padding, padding, padding, padding);

                progressBar.getLayoutParams().height = height;
                progressBar.getLayoutParams().width = height;
                progressBar.setPadding(padding, padding, padding, padding);
            } else {
                // Without large text the play area is hidden, and the word is instead indented by
                // twice the padding: 20 px in the example above.
                playLayout.setVisibility(View.GONE);
                wordText.setPadding(padding * 2, 0, 0, 0);
            }

        }
    }

    public TranslationAdapter(List<TranslationEntry> items, boolean isLargeText, Context context) {
        this.items = items;
        this.isLargeText = isLargeText;
        this.context = context;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tran_item, parent, false);

        return new WordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WordViewHolder holder = (WordViewHolder) viewHolder;
        // A new listener is created on every bind, so a recycled holder always plays the entry now
        // at this position.
        TranslationEntry item = items.get(i);

        // set the values
        holder.wordText.setText(item.text);
        holder.playButton.setTag(i);

        // add the click listener for the item
        holder.itemView.setOnClickListener(new PlayWordClickListener(this, item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
