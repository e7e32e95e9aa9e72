// Stand-in for zhpan BannerViewPager 2.x: builds one banner page from its layout.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
