/*
 * Checks the invoice form, which starts from createIntent with an optional bean, checks its fields
 * in a fixed order when OK is pressed, and then returns the result. A blocked confirm shows a
 * toast and stays open. A passing one returns result code 100 with the filled
 * SPConfirmInvoceInfoBean under "content". mActivity is set by start and used by every other
 * helper, so start must run first in each test.
 */
package com.dravania.www.activity.shop;

import android.widget.EditText;

import com.dravania.www.R;
import com.dravania.www.model.SPConfirmInvoceInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SPConfirmInvoceInfoActivityTest {

    private SPConfirmInvoceInfoActivity mActivity;

    private void start(SPConfirmInvoceInfoBean bean) {
        mActivity = Robolectric.buildActivity(SPConfirmInvoceInfoActivity.class,
                SPConfirmInvoceInfoActivity.createIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
    }

    /**
     * A blocked confirm must show exactly this toast and must not finish the activity.
     */
    private void confirmStopsWith(String toast) {
        mActivity.findViewById(R.id.btn_ok).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(mActivity.isFinishing());
    }

    private void fill(int id, String text) {
        ((EditText) mActivity.findViewById(id)).setText(text);
    }

    /**
     * Presses OK and expects the form to pass, reading the bean back from the result intent.
     */
    private SPConfirmInvoceInfoBean confirm() {
        mActivity.findViewById(R.id.btn_ok).performClick();
        assertEquals(100, shadowOf(mActivity).getResultCode());
        return (SPConfirmInvoceInfoBean) shadowOf(mActivity).getResultIntent().getSerializableExtra("content");
    }

    @Test
    public void personalTitleNeedsNameAndPhoneAndDropsTheTaxNumber() {
        start(null);
        // Clicking tv_invoce turns the invoice on with a personal title, which the bean reports as
        // isOpenInvoce 1 and invoce 0.
        mActivity.findViewById(R.id.tv_invoce).performClick();
        confirmStopsWith("请填写姓名");
        fill(R.id.et_invoce_name, "张三");
        fill(R.id.et_invoce_num, "9133");
        confirmStopsWith("请填写手机号");
        // A personal title clears the typed tax number, so the returned bean carries "" for it.
        assertEquals("", ((EditText) mActivity.findViewById(R.id.et_invoce_num)).getText().toString());
        fill(R.id.et_invoce_phone, "13800000000");
        SPConfirmInvoceInfoBean bean = confirm();
        assertEquals(1, bean.getIsOpenInvoce());
        assertEquals(0, bean.getInvoce());
        assertEquals("张三", bean.getInvoceName());
        assertEquals("", bean.getInvoceNum());
        assertEquals("13800000000", bean.getInvocePhone());
    }

    @Test
    public void noInvoiceConfirmsWithEmptyFields() {
        start(null);
        // With the invoice left off, nothing is checked and confirm passes with isOpenInvoce 0.
        assertEquals(0, confirm().getIsOpenInvoce());
    }

    @Test
    public void companyTitleNeedsNameTaxNumberAndPhone() {
        SPConfirmInvoceInfoBean given = new SPConfirmInvoceInfoBean();
        // Starting from a bean with isOpenInvoce 1 turns the invoice on before the company title
        // is picked.
        given.setIsOpenInvoce(1);
        start(given);
        mActivity.findViewById(R.id.check_qy).performClick();
        // Choosing the company title shows the ll block.
        assertEquals(android.view.View.VISIBLE, mActivity.findViewById(R.id.ll).getVisibility());
        // The checks run in order: company name, then tax number, then phone, and each stops the
        // confirm until its field is filled.
        confirmStopsWith("请填写企业名称");
        fill(R.id.et_invoce_name, "某某公司");
        confirmStopsWith("请填写税号");
        fill(R.id.et_invoce_num, "9133");
        confirmStopsWith("请填写手机号");
        fill(R.id.et_invoce_phone, "13800000000");
        fill(R.id.et_invoce_mail, "a@b.cn");
        SPConfirmInvoceInfoBean bean = confirm();
        assertEquals(1, bean.getInvoce());
        assertEquals(1, bean.getIsOpenInvoce());
        assertEquals("9133", bean.getInvoceNum());
        assertEquals("a@b.cn", bean.getInvoceMail());
    }
}
