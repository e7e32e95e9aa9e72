package valletor.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valletor.R;

import java.util.Arrays;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 摇购记录 of one goods: its orders, coupons and 摇金 behind a tab bar.
 */
public class YgHistoryFragmentDialog extends BaseBottomDialog {
    private int ygid;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_yg_history;
    }

    @Override
    public void bindView(View v) {
        HistoryOrderFragment orderFragment = HistoryOrderFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("TAG_NAME", ygid);
        orderFragment.setArguments(bundle);
        GoodsCouponFragment couponFragment = GoodsCouponFragment.newInstance();
        couponFragment.setYgid(ygid);
        GoodsYaoJinFragment yaoJinFragment = GoodsYaoJinFragment.newInstance();
        yaoJinFragment.setYgid(ygid);
        YgOrderOuterFragment.initTabPager(getChildFragmentManager(), v, new String[]{"摇购记录", "优惠券", "摇金"},
                Arrays.<Fragment>asList(orderFragment, couponFragment, yaoJinFragment));
    }

    /**
     * Call before show(); the pages read it when the dialog's view is made.
     */
    public void setYgid(int ygid) {
        this.ygid = ygid;
    }
}
