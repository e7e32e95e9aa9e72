/*
 * Contract for section grids, built from per-item section keys and parallel id and type arrays.
 */
package common.widget.xrecyclerview.support;

/**
 * 类描述：多种布局的grid 居中的布局
 * 使用spanSize
 */

public interface SectionMixSupport<T> {


    String[] sectionReference(T mT);

    int[] sectionIdArray();

    int[] sectionTypeArray();

    int TYPE_TEXT = 0;
    int TYPE_IMG = 1;
}
