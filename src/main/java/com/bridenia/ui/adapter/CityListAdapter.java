/*
 * Lists cities in a ListView. A letter header is shown above each city whose pinyin first letter
 * differs from the previous city's. A letter-to-position map lets a side index jump to a group.
 * buildIndex runs on construction and on every setData, so the map always matches the current
 * list. Clicking a city name passes its name and cid to the registered listener.
 */
package com.bridenia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridenia.R;
import com.bridenia.bean.City;
import com.bridenia.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市列表
 */
public class CityListAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mCities;
    private LayoutInflater inflater;
    /**
     * Maps each first letter to the index of the first city in its run. It is filled only by
     * buildIndex.
     */
    private HashMap<String, Integer> letterIndexes;
    /**
     * Has one slot per city. Only the first city of each letter run gets its letter; the other
     * slots stay null.
     */
    private String[] sections;
    //----------------------- 点击接口 -----------------------
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
        inflater = LayoutInflater.from(context);
        buildIndex(cities);
    }

    /**
     * Builds letterIndexes and sections for the given list.
     */
    private void buildIndex(List<City> cities) {
        // A null list is indexed as empty, so getLetterPosition still works and returns -1.
        if (cities == null) {
            cities = new ArrayList<>();
        }
        final int size = cities.size();
        letterIndexes = new HashMap<>();
        sections = new String[size];
        for (int index = 0; index < size; index++) {
            //当前城市拼音首字母
            String currentLetter = PinyinUtils.getFirstLetter(cities.get(index).getPinyin());
            //上个首字母，如果不存在设为""
            String previousLetter = index >= 1 ? PinyinUtils.getFirstLetter(cities.get(index - 1).getPinyin()) : "";
            // For first letters A, A, B the map becomes {A:0, B:2} and sections becomes [A, null,
            // B]. The list must be grouped by letter: if a letter appears again in a later run,
            // put overwrites it with the later index.
            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, index);
                sections[index] = currentLetter;
            }
        }
    }

    /**
     * Replaces the list and rebuilds letterIndexes and sections for it.
     */
    public void setData(List<City> list) {
        mCities = list;
        // The index is rebuilt before notifying, so a jump made right after setData already uses
        // the new positions.
        buildIndex(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the list position to scroll to for a letter, or -1 when no city starts with it.
     */
    public int getLetterPosition(String sortKey) {
        Integer letter = letterIndexes.get(sortKey);
        return letter == null ? -1 : letter;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        // Returns null instead of throwing when no list is set.
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given. Recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
            viewHolder = new CityViewHolder();
            viewHolder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        final String city = mCities.get(position).getCname();
        final int cid = mCities.get(position).getCid();
        viewHolder.name.setText(city);
        //当前城市拼音首字母
        String currentLetter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
        //上个首字母，如果不存在设为""
        String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";
        // Uses the same previous-letter comparison as buildIndex, so headers appear exactly at the
        // positions stored in letterIndexes.
        if (!TextUtils.equals(currentLetter, previousLetter)) {
            viewHolder.letter.setVisibility(View.VISIBLE);
            viewHolder.letter.setText(currentLetter);
        } else {
            viewHolder.letter.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so a recycled row always reports the city it
        // currently shows.
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(city, cid);
                }
            }
        });
        return convertView;
    }

    public static class CityViewHolder {
        /**
         * A到Z索引
         */
        TextView letter;
        /**
         * 城市名
         */
        TextView name;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(String cname, int cid);
    }
}
