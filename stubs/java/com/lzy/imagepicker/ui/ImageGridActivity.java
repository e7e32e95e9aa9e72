// Stand-in for ImagePicker: lists the image files of the device's pictures folder; a tap returns that one
// as an ArrayList<ImageItem> under "extra_result_items" with result code 1004. With "TAKE" it asks the camera
// app for a photo into that folder and returns it the same way.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (getIntent().getBooleanExtra("TAKE", false)) {
            folder.mkdirs();
            photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), 1);
            return;
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                TextView row = new TextView(this);
                row.setText(f.getName());
                row.setPadding(32, 32, 32, 32);
                // A tap returns this one file at once with no crop step, unlike the library's
                // thumbnail grid, which allows several picks up to the select limit and can crop
                // first.
                row.setOnClickListener(v -> choose(f));
                list.addView(row);
            }
        }
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            list.addView(empty);
        }
        setTitle("选择图片");
        ScrollView root = new ScrollView(this);
        root.addView(list);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            choose(photo);
        } else {
            finish();
        }
    }

    private void choose(File f) {
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        setResult(1004, new Intent().putExtra("extra_result_items", result));
        finish();
    }
}
