/*
 * Contract for lists with several item layouts: it maps an item and its position to a view type,
 * and a view type to a layout.
 */
package common.widget.xrecyclerview.support;

/**
 *
 * 多样式实现接口
 */

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T mT);
}
