/*
 * Robolectric test that opens PayFragmentDialog with a money argument and a listener, picks 微信 and
 * confirms, then checks the pay type the listener received and that the dialog closed.
 */
package com.bridenia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

/** Choose a payment method and pay: the dialog hands the choice to its caller (no payment is made here). */
@RunWith(RobolectricTestRunner.class)
public class PayFragmentDialogTest {

    @Test
    public void chooseWeChatAndPay() {
        PayFragmentDialog pay = new PayFragmentDialog();
        Bundle args = new Bundle();
        args.putString("money", "99.00");
        pay.setArguments(args);
        // A one-element array lets the lambda record the pay type. A value of -1 shows the
        // listener never ran.
        int[] paid = {-1};
        pay.setOnPayClickListener(payType -> paid[0] = payType);
        AppHost host = AppHost.signedIn("13800000002").open(pay);
        // The amount line is built from the money argument, and stv_dialog_pay_yygo is shown
        // disabled.
        assertTrue(host.show().contains("\"实付金额:￥99.00\"") && host.show().contains("stv_dialog_pay_yygo SuperTextView [disabled]"));
        host.tap("\"微信\"").tap("\"确认支付\"");
        // Choosing 微信 reports pay type 1.
        assertEquals(1, paid[0]);
        assertFalse(host.show().contains("确认支付"));
    }
}
