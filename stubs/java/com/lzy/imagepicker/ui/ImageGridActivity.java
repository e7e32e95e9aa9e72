// Stand-in for ImagePicker: lists the image files of the device's pictures folder; a tap returns that one
// as an ArrayList<ImageItem> under "extra_result_items" with result code 1004.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<File> images = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                images.add(f);
                names.add(f.getName());
            }
        }
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((p, v, position, id) -> {
            ImageItem item = new ImageItem();
            item.path = images.get(position).getAbsolutePath();
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(item);
            setResult(1004, new Intent().putExtra("extra_result_items", result));
            finish();
        });
        setTitle("选择图片");
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        setContentView(root);
    }
}
