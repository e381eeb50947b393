/*
 * Shows saved translation history in reverse stored order and lets the user reuse or delete
 * entries. onCreate reads the JSON list stored under History in the mPref preferences, keeps it in
 * history, builds reversed copies in items and binds them through DataAdapter. A tap copies that
 * entry's input and result into TranslatorActivity's static text fields and closes the screen. A
 * long press asks for confirmation and hands the position to HistoryDeleteListener, which works on
 * the public fields here.
 */
package com.selnenix.jsdeveloperapps.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DataAdapter;
import app.data.HistoryItem;
import app.data.RecyclerItemClickListener;
import app.ui.Banner;
import app.ui.HistoryAdListener;
import app.ui.HistoryCancelListener;
import app.ui.HistoryDeleteListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.jstranslateapp.spanishcreole.R;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    public TextView emptyView;

    /**
     * Kept in stored order; items holds the same entries reversed, so index i in items is history
     * index history.size() - 1 - i.
     */
    public ArrayList<HistoryItem> history;
    public ArrayList<Object> items = new ArrayList<>();
    public RecyclerView historyList;
    public DataAdapter adapter;

    @Override
    public void onBackPressed() {
        // Finishes first, then lets the dispatcher run its default back handling.
        finish();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        LinearLayout layoutAdd = findViewById(R.id.layoutViewAdd);
        Banner.load(this, layoutAdd, new HistoryAdListener(this, layoutAdd));

        historyList = findViewById(R.id.rv_historylist);
        emptyView = findViewById(R.id.txt_empty);
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Gson gson = new Gson();
        // Empty string when nothing has been saved yet; Gson then returns null, which leaves items
        // empty and the empty view shown.
        String json = getSharedPreferences("mPref", Context.MODE_PRIVATE).getString("History", "");

        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Check if online or not
        try {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
        }

        history = gson.fromJson(json, new TypeToken<ArrayList<HistoryItem>>() {
        }.getType());
        if (history != null) {
            items.clear();
            // Walks history from the end, so the last stored entry is shown first. Each shown item
            // is a new HistoryItem with only input and result copied.
            for (int i = history.size() - 1; i >= 0; i--) {
                String input = history.get(i).input;
                String result = history.get(i).result;

                HistoryItem data = new HistoryItem();
                data.input = input;
                data.result = result;
                items.add(data);
            }
        }
        adapter = new DataAdapter(this, items);
        historyList.setAdapter(adapter);
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        historyList.addOnItemTouchListener(new RecyclerItemClickListener(this, historyList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HistoryItem data = (HistoryItem) items.get(position);
                // These are static fields of TranslatorActivity, so they must refer to that
                // screen's live views when history is opened.
                TranslatorActivity.inputText.setText(data.input);
                TranslatorActivity.resultText.setText(data.result);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this);
                builder.setMessage("Are you sure you want do delete this text?");
                builder.setCancelable(true);
                // The position is captured now; HistoryDeleteListener maps it back to the history
                // index when Yes is pressed.
                builder.setPositiveButton("Yes", new HistoryDeleteListener(HistoryActivity.this, position));
                builder.setNegativeButton("No", new HistoryCancelListener(HistoryActivity.this));
                builder.create().show();
            }
        }));
    }



}
