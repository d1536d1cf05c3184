/*
 * Builds its whole screen in code and browses a directory tree, starting at the "FilePath" extra
 * or, when that extra is absent, at the app's internal files directory. show() is the single
 * refresh path: it sets current, lists and sorts the folder into files, and rebuilds the adapter
 * so that row i always matches files.get(i). Taps on folders go down through show(), and the back
 * key climbs toward root through show(). In select mode, taps on files add or remove absolute
 * paths in selected, which is kept across folder changes and handed back by the confirm button.
 */
package com.dradevo.file.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dradevo.file.BuildConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * File browser: lists the folder "FilePath" under the title "Title"; a tap on a folder opens it.
 * With "Select" true, files can be chosen (at most BuildConfig.MaxFileSelect, each at most
 * BuildConfig.MaxFileSize MB) and 确定 returns their paths as the string list "FilePaths".
 */
public class FolderActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Read once from the intent; it decides the row layout, the ListView choice mode, whether the
     * confirm button exists and whether taps on files do anything.
     */
    private boolean select;
    private File root;
    private File current;
    private TextView tv_path;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Sorted entries of the folder on screen; positions match the adapter rows, which onItemClick
     * relies on.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Absolute paths picked so far in every folder visited, in the order they were picked; this is
     * the list returned.
     */
    private ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        select = getIntent().getBooleanExtra("Select", false);
        String path = getIntent().getStringExtra("FilePath");
        // root also bounds how far the back key climbs before the activity closes.
        root = new File(path == null ? getFilesDir().getAbsolutePath() : path);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        TextView tv_title = new TextView(this);
        tv_title.setText(getIntent().getStringExtra("Title"));
        tv_title.setTextSize(17);
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setPadding(0, 30, 0, 30);
        layout.addView(tv_title);
        tv_path = new TextView(this);
        tv_path.setTextColor(Color.parseColor("#999999"));
        tv_path.setPadding(30, 0, 30, 10);
        layout.addView(tv_path);
        listView = new ListView(this);
        // The multiple-choice row layout draws a checkbox, and CHOICE_MODE_MULTIPLE makes the
        // ListView keep checked state itself.
        adapter = new ArrayAdapter<>(this, select ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setChoiceMode(select ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        listView.setOnItemClickListener(this);
        // Height 0 with weight 1 gives the list all the space left between the path text and the
        // optional button.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (select) {
            Button btn_ok = new Button(this);
            btn_ok.setText("确定");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The button is always enabled, so with nothing picked an empty list is
                    // returned.
                    intent.putStringArrayListExtra("FilePaths", selected);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            layout.addView(btn_ok);
        }
        setContentView(layout);
        // Must run after the views and adapter above exist, because show() writes to tv_path,
        // adapter and listView.
        show(root);
    }

    private void show(File folder) {
        current = folder;
        tv_path.setText(folder.getAbsolutePath());
        files.clear();
        // listFiles returns null when the folder is not a directory or cannot be read; files then
        // stays empty and the toast below is shown.
        File[] list = folder.listFiles();
        if (list != null) {
            files.addAll(Arrays.asList(list));
        }
        // Folders come first, then names are compared ignoring case: "A.txt", "c", "b" with b and
        // c as folders become "b/", "c/", "A.txt".
        files.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.clear();
        // Clears the checks left from the previous folder's rows; the loop then re-checks rows
        // whose path is in selected, so going back into a folder restores its checks.
        listView.clearChoices();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Folder rows end in "/"; file rows show the name, two spaces and a readable size from
            // Formatter.formatFileSize.
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName() + "  " + Formatter.formatFileSize(this, file.length()));
            listView.setItemChecked(i, selected.contains(file.getAbsolutePath()));
        }
        if (files.isEmpty()) {
            Toast.makeText(this, "暂无文件", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes files directly because the rows were added in the same order.
        File file = files.get(position);
        if (file.isDirectory()) {
            show(file);
            return;
        }
        if (!select) {
            return;
        }
        String path = file.getAbsolutePath();
        // The ListView has already flipped the row's check before this listener runs, so a tap on
        // a picked file unchecks it and removing the path keeps selected in step.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= BuildConfig.MaxFileSelect) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "最多选择" + BuildConfig.MaxFileSelect + "个文件", Toast.LENGTH_SHORT).show();
        } else if (file.length() > BuildConfig.MaxFileSize * 1024L * 1024L) {
            listView.setItemChecked(position, false);
            Toast.makeText(this, "文件不能超过" + BuildConfig.MaxFileSize + "M", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
    }

    @Override
    public void onBackPressed() {
        // Climbs one level per press until current equals root; at the top of the filesystem,
        // where there is no parent, the activity finishes instead.
        if (!current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
