// Stand-in for the smartTop address selector: a bottom dialog stepping province, city, county and street
// from assets/address.json ({"code","name","children":[...]} nested four levels).
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class BottomDialog extends Dialog {
    private static final String[] TITLES = {"请选择省份", "请选择城市", "请选择区县", "请选择街道"};
    private final TextView[] tabs = new TextView[4];
    private final JSONObject[] chosen = new JSONObject[4];
    private final ArrayAdapter<String> adapter;
    private JSONArray root;
    private JSONArray shown;
    private int level;
    private int selectedColor = 0xFF000000;
    private int unSelectedColor = 0xFF000000;
    private int indicatorColor = 0xFFFF4444;
    private OnAddressSelectedListener listener;
    private AddressSelector.OnDialogCloseListener closeListener;

    public BottomDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        for (int i = 0; i < 4; i++) {
            final int l = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(20, 20, 20, 20);
            tabs[i].setOnClickListener(v -> open(l));
            bar.addView(tabs[i]);
        }
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(20, 20, 20, 20);
        close.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.dialogclose();
            }
        });
        bar.addView(close);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, position, id) -> pick(shown.optJSONObject(position)));
        content.addView(bar);
        content.addView(list, new LinearLayout.LayoutParams(-1, 800));
        setContentView(content);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        try (InputStream in = context.getAssets().open("address.json")) {
            root = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            root = new JSONArray();
        }
        open(0);
    }

    /** Shows the choices of a level whose parent levels are chosen. */
    private void open(int l) {
        if (l > 0 && chosen[l - 1] == null) {
            return;
        }
        level = l;
        shown = l == 0 ? root : chosen[l - 1].optJSONArray("children");
        List<String> names = new ArrayList<>();
        for (int i = 0; shown != null && i < shown.length(); i++) {
            names.add(shown.optJSONObject(i).optString("name"));
        }
        adapter.clear();
        adapter.addAll(names);
        for (int i = 0; i < 4; i++) {
            // A level with no children only shows an empty list here, so the listener never fires;
            // the library calls it early with the deeper levels left null.
            tabs[i].setText(chosen[i] != null ? chosen[i].optString("name") : i == l ? TITLES[i] : "");
            tabs[i].setTextColor(i == l ? selectedColor : unSelectedColor);
            tabs[i].setBackgroundColor(i == l ? indicatorColor : 0);
        }
    }

    private void pick(JSONObject item) {
        chosen[level] = item;
        for (int i = level + 1; i < 4; i++) {
            chosen[i] = null;
        }
        if (level < 3) {
            open(level + 1);
        } else if (listener != null) {
            Province p = new Province();
            City c = new City();
            County co = new County();
            Street s = new Street();
            p.code = chosen[0].optString("code");
            p.name = chosen[0].optString("name");
            c.code = chosen[1].optString("code");
            c.name = chosen[1].optString("name");
            co.code = chosen[2].optString("code");
            co.name = chosen[2].optString("name");
            s.code = item.optString("code");
            s.name = item.optString("name");
            listener.onAddressSelected(p, c, co, s);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        closeListener = listener;
    }

    public void setTextSize(float size) {
        for (TextView t : tabs) {
            t.setTextSize(size);
        }
    }

    /**
     * Here the color fills the whole current tab's background, while the library uses it for a
     * separate indicator bar under the tabs.
     */
    public void setIndicatorBackgroundColor(int colorRes) {
        indicatorColor = getContext().getResources().getColor(colorRes);
        open(level);
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = getContext().getResources().getColor(colorRes);
        open(level);
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = getContext().getResources().getColor(colorRes);
        open(level);
    }
}
