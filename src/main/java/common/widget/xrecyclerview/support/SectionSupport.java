package common.widget.xrecyclerview.support;

/**
 * 类描述：grid 设置居中的布局
 * 使用SpanSizeLookup
 */
public interface SectionSupport<T> {
    //网格布局的sectionTitle TextView资源ID
    int sectionTitleTextViewId();

    //设置比较属性名称（如：citcyId）
    String getTitle(T mT);

    //正常布局的置顶header 布局id
    int sectionHeaderLayoutId();
}
