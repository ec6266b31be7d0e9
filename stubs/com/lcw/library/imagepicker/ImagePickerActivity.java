// Part of the lcw image picker's working replacement (not served): the picker screen, answering "selectItems".
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Part of the working replacement for the lcw image picker (not served): a grid of the device's
 * images (MediaStore), newest first; a tap selects or unselects one (up to the max count, one
 * replacing the other when the max is 1); 确定 returns the selected paths as "selectItems".
 */
public class ImagePickerActivity extends Activity {

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.parseColor("#3F7FE8"));
        Button back = new Button(this);
        back.setText("返回");
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? picker.title + " (没有图片)" : picker.title);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        Button done = new Button(this);
        done.setText("确定");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int size = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(ImagePickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setPadding(6, 6, 6, 6);
                String path = images.get(position);
                cell.setBackgroundColor(selected.contains(path) ? Color.parseColor("#FF8A00") : Color.TRANSPARENT);
                if (picker.imageLoader != null) {
                    picker.imageLoader.loadImage(cell, path);
                }
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            if (!selected.remove(path)) {
                if (picker.maxCount <= 1) {
                    selected.clear();
                }
                if (selected.size() < Math.max(1, picker.maxCount)) {
                    selected.add(path);
                }
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        back.setOnClickListener(v -> finish());
        done.setOnClickListener(v -> {
            if (!selected.isEmpty()) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
            }
            finish();
        });
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // no access to the media store: the grid stays empty
        }
    }
}
