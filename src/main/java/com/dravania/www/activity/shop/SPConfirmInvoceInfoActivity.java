/*
 * Lets the user edit invoice choices held in a serializable bean and hands the edited bean back to
 * the caller. The caller builds the launch intent with createIntent, which stores the bean under
 * "bean". onCreate reads it back, or starts from a new bean if none was passed, and pushes its
 * flags and text into the views. The two private setters keep the highlighted views and the bean's
 * integer flags in step, so the bean is the one record of the current choice. On confirm, onClick
 * checks the fields required for the chosen title type, copies all four text fields into the bean,
 * and finishes with result code 100 and the bean under "content".
 */
package com.dravania.www.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravania.www.R;
import com.dravania.www.activity.common.SPBaseActivity;
import com.dravania.www.model.SPConfirmInvoceInfoBean;

public class SPConfirmInvoceInfoActivity extends SPBaseActivity implements View.OnClickListener {

    private TextView mTvInvoce;
    private TextView mTvNoInvoce;
    private CheckBox mCheckPersonal;
    private CheckBox mCheckQy;
    private EditText mEtInvoceName;
    private EditText mEtInvoceNum;
    private EditText mEtInvocePhone;
    private EditText mEtInvoceMail;
    private Button mBtnOk;
    private View line;
    private LinearLayout ll;
    private SPConfirmInvoceInfoBean mSPConfirmInvoceInfoBean;

    public static Intent createIntent(Context context, SPConfirmInvoceInfoBean bean) {
        Intent intent = new Intent(context, SPConfirmInvoceInfoActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("bean", bean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "发票信息");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_invoce_info);
        // A missing extra yields null, so a new bean is used instead and its getters feed the
        // views below.
        mSPConfirmInvoceInfoBean = (SPConfirmInvoceInfoBean) getIntent().getSerializableExtra("bean");
        if (mSPConfirmInvoceInfoBean == null) {
            mSPConfirmInvoceInfoBean = new SPConfirmInvoceInfoBean();
        }
        super.init();
        mTvInvoce = (TextView) findViewById(R.id.tv_invoce);
        mTvNoInvoce = (TextView) findViewById(R.id.tv_no_invoce);
        mCheckPersonal = (CheckBox) findViewById(R.id.check_personal);
        mCheckQy = (CheckBox) findViewById(R.id.check_qy);

        mEtInvoceName = (EditText) findViewById(R.id.et_invoce_name);
        mEtInvoceNum = (EditText) findViewById(R.id.et_invoce_num);
        mEtInvocePhone = (EditText) findViewById(R.id.et_invoce_phone);
        mEtInvoceMail = (EditText) findViewById(R.id.et_invoce_mail);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        ll = (LinearLayout) findViewById(R.id.ll);
        line = findViewById(R.id.line);
        // Any non-zero open flag counts as open, and setTvInvoce then normalizes the bean's flag
        // to exactly 1 or 0.
        setTvInvoce(mSPConfirmInvoceInfoBean.getIsOpenInvoce() != 0);
        // An invoce flag of 0 means a personal title and anything else means the company title.
        // This first call also attaches every click listener, so no view responds to taps before
        // it runs.
        setTvInvocePersonal(mSPConfirmInvoceInfoBean.getInvoce() == 0);
        mEtInvoceName.setText(mSPConfirmInvoceInfoBean.getInvoceName());
        mEtInvoceNum.setText(mSPConfirmInvoceInfoBean.getInvoceNum());
        mEtInvocePhone.setText(mSPConfirmInvoceInfoBean.getInvocePhone());
        mEtInvoceMail.setText(mSPConfirmInvoceInfoBean.getInvoceMail());
    }

    @Override
    public void initSubViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    //是否开具发票
    private void setTvInvoce(boolean isOpen) {
        // The two tabs act as a radio pair: exactly one is selected and drawn in light red, the
        // other in light gray, and the bean records 1 for open and 0 for not.
        mTvInvoce.setSelected(isOpen);
        mTvInvoce.setTextColor(ContextCompat.getColor(this, isOpen ? R.color.light_red : R.color.light_gray));
        mTvNoInvoce.setSelected(!isOpen);
        mTvNoInvoce.setTextColor(ContextCompat.getColor(this, isOpen ? R.color.light_gray : R.color.light_red));
        mSPConfirmInvoceInfoBean.setIsOpenInvoce(isOpen ? 1 : 0);
    }

    //发票抬头
    private void setTvInvocePersonal(boolean isPersonal) {
        // Setting both boxes keeps them mutually exclusive even though each toggles itself when
        // tapped. The bean stores 0 for personal and 1 for the qy option.
        mCheckPersonal.setChecked(isPersonal);
        mCheckQy.setChecked(!isPersonal);
        mSPConfirmInvoceInfoBean.setInvoce(isPersonal ? 0 : 1);
        // The ll group and its divider show only for the non-personal title, and the name hint
        // switches to match.
        ll.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
        line.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
        mEtInvoceName.setHint(getResources().getString(isPersonal ? R.string.invoce_hint_personal : R.string.invoce_hint_qy));
        // Listeners are set again on every call, and each call replaces the same listener.
        mTvInvoce.setOnClickListener(this);
        mTvNoInvoce.setOnClickListener(this);
        mCheckPersonal.setOnClickListener(this);
        mCheckQy.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_personal:
                setTvInvocePersonal(true);
                break;
            case R.id.check_qy:
                setTvInvocePersonal(false);
                break;
            case R.id.tv_invoce:
                setTvInvoce(true);
                break;
            case R.id.tv_no_invoce:
                setTvInvoce(false);
                break;
            case R.id.btn_ok:
                // With no invoice requested, validation is skipped, but whatever text is in the
                // fields is still saved below.
                if (mSPConfirmInvoceInfoBean.getIsOpenInvoce() == 0) {
                    // No invoice: nothing needs to be filled in.
                } else if (mSPConfirmInvoceInfoBean.getInvoce() == 0) {
                    // A personal title has no tax number, so the field is cleared before its text
                    // is copied into the bean at the save step.
                    mEtInvoceNum.setText("");
                    if (TextUtils.isEmpty(mEtInvoceName.getText().toString())) {
                        Toast.makeText(SPConfirmInvoceInfoActivity.this, "请填写姓名", Toast.LENGTH_SHORT).show();
                        // The break leaves the switch, so a failed check shows a toast and keeps
                        // the screen open without saving anything.
                        break;
                    }
                    if (TextUtils.isEmpty(mEtInvocePhone.getText().toString())) {
                        Toast.makeText(SPConfirmInvoceInfoActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    // A company title needs a name, a tax number and a phone, checked in that
                    // order, and only the first empty one is reported. Mail is optional in both
                    // branches.
                    if (TextUtils.isEmpty(mEtInvoceName.getText().toString())) {
                        Toast.makeText(SPConfirmInvoceInfoActivity.this, "请填写企业名称", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (TextUtils.isEmpty(mEtInvoceNum.getText().toString())) {
                        Toast.makeText(SPConfirmInvoceInfoActivity.this, "请填写税号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (TextUtils.isEmpty(mEtInvocePhone.getText().toString())) {
                        Toast.makeText(SPConfirmInvoceInfoActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // This runs only when validation passed or no invoice was requested, and it
                // updates the bean in place before returning it.
                mSPConfirmInvoceInfoBean.setInvoceName(mEtInvoceName.getText().toString());
                mSPConfirmInvoceInfoBean.setInvoceNum(mEtInvoceNum.getText().toString());
                mSPConfirmInvoceInfoBean.setInvocePhone(mEtInvocePhone.getText().toString());
                mSPConfirmInvoceInfoBean.setInvoceMail(mEtInvoceMail.getText().toString());

                Intent intent = new Intent();
                intent.putExtra("content", mSPConfirmInvoceInfoBean);
                // The caller must match result code 100 and read the bean from "content", not from
                // the "bean" key used at launch.
                setResult(100, intent);
                finish();
                break;
        }
    }


}
