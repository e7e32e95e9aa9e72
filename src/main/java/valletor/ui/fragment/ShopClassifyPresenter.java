/*
 * Shows a popup grid of fifteen shop categories anchored to a given view, dimming the host
 * activity's window while it is open. The constructor gets a PopupWindowManage, then initData
 * builds the category list, inflates the content layout, sets up a four-column grid and routes
 * both the cancel icon and the manager's dismiss callback to dismiss(). show() lowers the window
 * alpha to 0.7 and passes the content, list and adapter to the manager at a 400dp height.
 * dismiss() puts alpha back to 1 and closes the popup if it is showing.
 */
package valletor.ui.fragment;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valletor.R;

import common.CommonApp;
import common.utils.DisplayUtil;
import common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import valletor.adapter.ShopClassifyAdapter;
import valletor.bean.ShopClassifyBean;
import valletor.popupwindow.PopupWindowManage;

public class ShopClassifyPresenter {

    private Fragment fragment;
    private View anchor;
    private View contentView;
    RecyclerView rv;
    private final PopupWindowManage windowManage;
    private ShopClassifyAdapter shopClassifyAdapter;
    private Unbinder unbinder;
    private List<ShopClassifyBean> classifyBeans = new ArrayList<>();
    /**
     * icons and strings are parallel arrays of 15 entries. initData indexes icons by each position
     * in strings, so both arrays must grow together or an index goes out of range.
     */
    private int[] icons = {R.mipmap.icon_jinriyaogou, R.mipmap.icon_muying, R.mipmap.icon_meiishi,
            R.mipmap.icon_meizhuang, R.mipmap.icon_riyong, R.mipmap.icon_nvzhuang, R.mipmap.icon_xiepin, R.mipmap.icon_wenyuchepin, R.mipmap.icon_shumajiadian,
            R.mipmap.icon_nanzhuang, R.mipmap.icon_neiyi, R.mipmap.icon_xiangbao, R.mipmap.icon_peishi, R.mipmap.icon_huweaiyund, R.mipmap.icon_jiazhuangjiafang};
    private String[] strings = {"今日摇购", "母婴", "美食", "美妆", "日用", "女装", "鞋品", "文娱车品",
            "数码家电", "男装", "内衣", "箱包", "配饰", "户外活动", "家装家纺"};

    public ShopClassifyPresenter(View anchor, Fragment fragment) {
        this.anchor = anchor;
        this.fragment = fragment;
        windowManage = PopupWindowManage.getInstance(Utils.getApp(), false);
        initView();
        initData();
    }

    private void initView() {

    }

    private int getLayoutRes() {
        return R.layout.dialog_fragment_yg_classify;
    }

    private void initData() {
        for (int i = 0; i < strings.length; i++) {
            ShopClassifyBean classifyBean = new ShopClassifyBean();
            classifyBean.setIcon(icons[i]);
            classifyBean.setString(strings[i]);
            // cname is the entry's position in the arrays, so the third category gets 0-based 2.
            classifyBean.setCname(i);
            classifyBeans.add(classifyBean);
        }
        // The fragment's context is read here during construction, so the presenter must be
        // created while the fragment is attached.
        contentView = View.inflate(fragment.getContext(), getLayoutRes(), null);
        rv = contentView.findViewById(R.id.rv);
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter is not set on rv here; show() hands it to the popup manager together with
        // rv.
        shopClassifyAdapter = new ShopClassifyAdapter(R.layout.item_yg_shop_classify, classifyBeans);
        // Four columns means the 15 categories fill three full rows and a fourth row of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.getContext(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        // When the manager reports a dismissal, dismiss() runs too, so closes started by the
        // manager also restore the window alpha.
        windowManage.setOnDismissListener(new PopupWindowManage.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    public void show() {
        // getActivity() can be null once the fragment is detached. The catch absorbs that, and the
        // popup is still shown.
        try {
            WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
            params.alpha = 0.7f;
            fragment.getActivity().getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Alpha is lowered even when the popup is already up, but showListWindow is called only if
        // it is not showing.
        if (!windowManage.isShowing()) {
            windowManage.showListWindow(anchor, contentView, rv, shopClassifyAdapter,
                    DisplayUtil.dip2px(CommonApp.application, 400));
        }
    }

    public void dismiss() {
        try {
            WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
            params.alpha = 1f;
            fragment.getActivity().getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The isShowing guard lets dismiss() run when nothing is open and still just reset the
        // alpha.
        if (windowManage.isShowing()) {
            windowManage.dismiss();
        }
    }

    public ShopClassifyAdapter getShopClassifyAdapter() {
        return shopClassifyAdapter;
    }

}
