/*
 * Checks GoodsFilterBean.getTotalMoney: it is zero for a bean without a plist, otherwise the sum
 * of money times num over the plist items.
 */
package com.bridenia.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GoodsFilterBeanTest {

    @Test
    public void totalMoneyIsZeroWithoutPlist() {
        GoodsFilterBean bean = new GoodsFilterBean();
        // A delta of 0 means the total must be exact.
        assertEquals(0d, bean.getTotalMoney(bean), 0d);
    }

    @Test
    public void totalMoneySumsMoneyTimesNum() {
        List<GoodsFilterBean.PlistBean> plist = new ArrayList<>();
        plist.add(item(30, 2));
        plist.add(item(15, 1));
        GoodsFilterBean bean = new GoodsFilterBean();
        bean.setPlist(plist);
        // 30 × 2 + 15 × 1 = 75.
        assertEquals(75d, bean.getTotalMoney(bean), 0d);
    }

    private static GoodsFilterBean.PlistBean item(int money, int num) {
        GoodsFilterBean.PlistBean p = new GoodsFilterBean.PlistBean();
        p.setMoney(money);
        p.setNum(num);
        return p;
    }
}
