/*
 * Lets the user pick a city from a list fetched from the server. The list is sorted by the first
 * letter of each city's pinyin, with a side letter bar for jumping and a search box that filters
 * by pinyin substring. The adapter is created only after a successful fetch, so the letter-bar and
 * search listeners do nothing until then. Choosing a city returns its name and id with result code
 * 6 and closes the screen.
 */
package com.bridenia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridenia.R;
import com.bridenia.api.RequestManager;
import com.bridenia.bean.City;
import com.bridenia.ui.adapter.CityListAdapter;
import com.bridenia.utils.PinyinUtils;
import com.bridenia.widget.SideLetterBar;

import common.base.BaseActivity;
import common.base.BaseObtain;
import common.interfaces.HttpResponseListener;
import common.widget.TopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.listview_all_city)
    ListView listviewAllCity;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    SideLetterBar sideLetterBar;
    /**
     * allLits is the full sorted list and is replaced on each successful fetch. searchLits is a
     * reused buffer that is refilled on every text change.
     */
    private List<City> allLits = new ArrayList<>();
    private List<City> searchLits = new ArrayList<>();
    private Gson gson;
    private CityListAdapter mCityAdapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CityActivity.class);
    }

    @Override
    public void initView() {
        // The loading indicator stays up until a reply or an error arrives. closeLoading runs for
        // any success state, including states other than 200.
        showBigLoadingProgress();
        gson = new Gson();
        initTopBar();
        getCityList();
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (mCityAdapter != null) {
                    // The position the adapter reports for the touched letter is what the list
                    // scrolls to.
                    int position = mCityAdapter.getLetterPosition(letter);
                    listviewAllCity.setSelection(position);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text, trimmed, rather than the callback argument.
                String target = etSearch.getText().toString().trim();
                searchLits.clear();
                if (!TextUtils.isEmpty(target)) {
                    // The query is converted with the same PinyinUtils call used for city names,
                    // so both sides of the contains test are in the same form.
                    String pinyin = PinyinUtils.getPingYin(target);
                    for (City city : allLits) {
                        if (city.getPinyin().contains(pinyin)) {
                            searchLits.add(city);
                        }
                    }
                }
                if (mCityAdapter != null) {
                    // An empty query and a query with no matches both show the full list. For
                    // example, text matching no city's pinyin leaves all cities visible rather
                    // than an empty list.
                    if (TextUtils.isEmpty(target) || searchLits.size() == 0) {
                        mCityAdapter.setData(allLits);
                    } else {
                        mCityAdapter.setData(searchLits);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getCityList() {
        RequestManager.getInstance().loginCity(mContext, "https://app.shop.example/index.php/index/Login/city", getToken(), new HttpResponseListener() {
            @Override
            public void onResponseSuccess(int state, Object object) {
                BaseObtain baseObtain = (BaseObtain) object;
                if (state == 200) {
                    Object data = baseObtain.getData();
                    String json = gson.toJson(data);
                    if (data != null && !TextUtils.isEmpty(json)) {
                        // The generic data object is turned back into JSON and parsed with a
                        // TypeToken so the result is a typed List<City>.
                        List<City> list = gson.fromJson(json, new TypeToken<List<City>>() {
                        }.getType());
                        // Clearing before addAll makes a repeat fetch replace the list instead of
                        // duplicating it.
                        allLits.clear();
                        allLits.addAll(list);
                        for (City city : allLits) {
                            // Pinyin is computed once per city here; the sort and every search
                            // reuse it.
                            city.setPinyin(PinyinUtils.getPingYin(city.getCname()));
                        }
                        // Collections.sort is stable, so cities that share a first letter keep
                        // their server order.
                        Collections.sort(allLits, new CityComparator());
                        mCityAdapter = new CityListAdapter(mContext, allLits);
                        listviewAllCity.setAdapter(mCityAdapter);
                        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
                            @Override
                            public void onCityClick(String name, int cid) {
                                Intent intent = new Intent();
                                intent.putExtra("name", name);
                                intent.putExtra("cid", cid);
                                // The caller receives result code 6 with the extras "name" and
                                // "cid".
                                setResult(6, intent);
                                finish();
                            }
                        });
                    }
                }
                // Reached for every success reply, including states other than 200 and empty data,
                // in which case no adapter is created and the list stays blank.
                closeLoading();
            }

            @Override
            public void onResponseError(Throwable throwable) {
                closeLoading();
                showToast("网络错误，请稍后重试");
            }
        });
    }

    /**
     * Compares only the first character of each pinyin, so every city needs a non-empty pinyin or
     * substring throws.
     */
    private class CityComparator implements Comparator<City> {
        @Override
        public int compare(City lhs, City rhs) {
            String first = lhs.getPinyin().substring(0, 1);
            String second = rhs.getPinyin().substring(0, 1);
            return first.compareTo(second);
        }
    }

    private void initTopBar() {
        topbar.setCenterText(getString(R.string.select_city));
    }

    protected int getStatusBarColor() {
        return R.color.color_f6f6f6;
    }

    public int bindLayout() {
        return R.layout.act_city;
    }

    public void doBusiness(Context mContext) {
    }
}
