/*
 * A bottom dialog that offers two picture actions and a cancel action. The two actions are passed
 * to an optional OnPayClickListener. The dialog binds its views when its view is created and
 * releases that binding in onDestroy.
 */
package com.bridenia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bridenia.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class HeadModifyFragmentDialog extends BaseBottomDialog {

    /**
     * May stay null. Both action clicks check for this, so with no listener they do nothing and
     * leave the dialog open.
     */
    private OnPayClickListener onPayClickListener;
    private Unbinder unbinder;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_head_img;
    }

    @Override
    public void bindView(View v) {
        // The returned Unbinder is kept so onDestroy can release this binding.
        unbinder = ButterKnife.bind(this, v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on bindView having run first, since unbinder is set only there.
        unbinder.unbind();
    }

    @OnClick({R.id.stv_paizhao, R.id.stv_xiangce, R.id.stv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_paizhao:
                //拍照
                if (onPayClickListener != null) {
                    onPayClickListener.onClickPZ();
                }
                break;
            case R.id.stv_xiangce:
                //相册
                if (onPayClickListener != null) {
                    onPayClickListener.onClickXC();
                }
                break;
            case R.id.stv_cancel:
                // Cancel is the only case that dismisses the dialog itself.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public interface OnPayClickListener {
        void onClickPZ();
        void onClickXC();
    }
}
