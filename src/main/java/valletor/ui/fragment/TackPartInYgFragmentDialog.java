/*
 * A bottom dialog for joining the entry set by setYoid, paying either with beans or with a cash
 * deposit. bindView binds the views, creates the loading dialog, gets the view model with that
 * dialog, registers observers and listeners, then requests wallet data for yoid. Wallet data greys
 * out options marked unavailable and fills in the required and current amounts. A participation
 * result posts UpdateYgOrderListEvent, closes this dialog and the loading dialog, and asks the
 * activity to reload. The two checkboxes act as a single choice, and confirm sends type 1 for
 * beans or 2 for the deposit.
 */
package valletor.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.valletor.R;

import common.utils.StringUtils;
import common.utils.ViewModelUtils;
import common.widget.CustomProgressDialog;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;

import valletor.bean.YgWalletBean;
import valletor.bean.event.UpdateYgOrderListEvent;
import valletor.ui.activity.YGCenterActivity;
import valletor.viewmodel.YgCenterViewModel;

public class TackPartInYgFragmentDialog extends BaseBottomDialog {

    @BindView(R.id.stv_bean)
    SuperTextView stvBean;
    @BindView(R.id.stv_cash_deposit)
    SuperTextView stvCashDeposit;
    private Unbinder unbinder;
    private Dialog bigLoadingDialog;
    private YgCenterViewModel viewModel;
    /**
     * Stays 0 unless setYoid is called before bindView, because both getFactor and participate
     * read it.
     */
    private int yoid;
    private YGCenterActivity ygCenterActivity;

    /**
     * The activity is kept so its data can be reloaded after a successful participation. The null
     * check there allows a null here.
     */
    public TackPartInYgFragmentDialog(YGCenterActivity ygCenterActivity) {
        this.ygCenterActivity = ygCenterActivity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_yg_tack_part_in;
    }

    @Override
    public void bindView(View v) {
        // Binding comes first because initView reads stvBean and stvCashDeposit.
        unbinder = ButterKnife.bind(this, v);
        // The loading dialog must exist before the view model is obtained, since it is passed into
        // ViewModelUtils.getViewModel.
        initDialog();
        viewModel = ViewModelUtils.getViewModel(this, YgCenterViewModel.class, bigLoadingDialog);
        initView();
        initData();
    }

    private void initDialog() {
        // Not cancelable, so the back key cannot close it while it is shown.
        bigLoadingDialog = CustomProgressDialog.createLoadingDialog(getActivity(), "请稍后");
        bigLoadingDialog.setCancelable(false);
    }

    private void initView() {
        viewModel.getYgWalletBeanMutableLiveData().observe(this, new Observer<YgWalletBean>() {
            @Override
            public void onChanged(YgWalletBean ygWalletBean) {
                // An isOpen value of 2 marks an option as unusable: the row and its checkbox are
                // disabled, the icon is swapped and the right text replaced. Nothing here
                // re-enables a row, so a later update does not undo this.
                if (ygWalletBean.getBean().getIsOpen() == 2) {
                    stvBean.setEnabled(false);
                    stvBean.getCheckBox().setEnabled(false);
                    stvBean.getCheckBox().setBackgroundResource(R.mipmap.icon_check_circle_no);
                    stvBean.setRightString("无法使用");
                }
                if (ygWalletBean.getMoney().getIsOpen() == 2) {
                    stvCashDeposit.setEnabled(false);
                    stvCashDeposit.getCheckBox().setEnabled(false);
                    stvCashDeposit.getCheckBox().setBackgroundResource(R.mipmap.icon_check_circle_no);
                    stvCashDeposit.setRightString("无法使用");
                }
                AppCompatTextView leftTopTextView = stvBean.getLeftTopTextView();
                leftTopTextView.setText("摇豆报名: ");
                // The raw value is formatted with a unit suffix, for example 50 becomes "50个".
                // StringUtils.formatString styles it before it is appended after the label.
                leftTopTextView.append(StringUtils.formatString(getContext(),
                        String.format("%s个", ygWalletBean.getBean().getBean())));
                AppCompatTextView leftBottomTextView = stvBean.getLeftBottomTextView();
                leftBottomTextView.setText("当前摇豆: ");
                leftBottomTextView.append(StringUtils.formatString(getContext(),
                        String.format("%s个", ygWalletBean.getBean().getNowBean())));
                AppCompatTextView leftTopTextView2 = stvCashDeposit.getLeftTopTextView();
                leftTopTextView2.setText("保证金报名: ");
                leftTopTextView2.append(StringUtils.formatString(getContext(),
                        String.format("￥%s", ygWalletBean.getMoney().getSmoney())));
                AppCompatTextView leftBottomTextView2 = stvCashDeposit.getLeftBottomTextView();
                leftBottomTextView2.setText("当前余额: ");
                leftBottomTextView2.append(StringUtils.formatString(getContext(),
                        String.format("￥%s", ygWalletBean.getMoney().getNowSmoney())));
            }
        });
        // Fires on a participation result. The string payload is not used.
        viewModel.getParticipateMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The order list is told to refresh before this dialog and the loading dialog
                // close.
                EventBus.getDefault().post(new UpdateYgOrderListEvent());
                dismiss();
                if (bigLoadingDialog != null && bigLoadingDialog.isShowing()) {
                    bigLoadingDialog.dismiss();
                }
                if (ygCenterActivity != null) {
                    ygCenterActivity.getData();
                }
            }
        });
        // These two listeners make the boxes mutually exclusive. Checking one unchecks the other,
        // while unchecking leaves the other as it is.
        stvBean.setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    stvCashDeposit.setCbChecked(false);
                }
            }
        });
        stvCashDeposit.setCheckBoxCheckedChangeListener(new SuperTextView.OnCheckBoxCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    stvBean.setCbChecked(false);
                }
            }
        });
        // Tapping a row only ever checks its box. It is unchecked by checking the other row.
        stvBean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stvBean.setCbChecked(true);
            }
        });
        stvCashDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stvCashDeposit.setCbChecked(true);
            }
        });

    }

    private void initData() {
        // Loads the wallet data that the first observer above renders.
        viewModel.getFactor(yoid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in bindView.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_cancel, R.id.sbtn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.sbtn_confirm:
                // If both boxes were somehow checked, beans win. If neither is checked, confirm
                // does nothing and the dialog stays open.
                if (stvBean.getCbisChecked()) {
                    participate(1);
                } else if (stvCashDeposit.getCbisChecked()) {
                    participate(2);
                }
                break;
        }
    }

    private void participate(int type) {
        // Passes 0, the current yoid and the chosen type (1 for beans, 2 for deposit). The result
        // arrives through the participation observer.
        viewModel.participate(0, yoid, type);
    }

    public void setYoid(int yoid) {
        this.yoid = yoid;
    }
}
