/*
 * Shows a centered dialog, sized to 80% of the screen each way, whose web view loads an agreement
 * page from a fixed address. Back and outside touches cannot cancel it, so the ok button is the
 * only exit. That button only reports true to the listener, so closing the dialog is left to that
 * listener.
 */
package com.dravania.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dravania.www.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class UserAgreementDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public UserAgreementDialog(Context context) {
        super(context, R.style.Theme_Dialog_ShowFillWidth);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WebView webView = findViewById(R.id.webView);
        findViewById(R.id.ok).setOnClickListener(this);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The screen size is scaled and then truncated, so a 2000 px tall screen gives a 1600 px
        // window height.
        p.height = (int) (UIUtil.getScreenHeight(mContext) * 0.8);
        p.width = (int) (UIUtil.getScreenWidth(mContext) * 0.8);
        // 一定要重新设置, 才能生效.
        getWindow().setAttributes(p);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//打开新窗口
        settings.setSupportMultipleWindows(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);//webview自身添加横向的滚动条，去除它
        webView.loadUrl("http://www.agreement.example//Mobile/Article/protocol/type/1");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                if (mOnItemClickListener != null) {
                    // Only true is ever passed here, and nothing happens if no listener was set.
                    mOnItemClickListener.onClick(true);
                }
                break;
            default:
                break;
        }
    }


    public interface OnItemClickListener {
        void onClick(boolean b);
    }

    /**
     * Stays null until setOnItemClickListener is called, which onClick checks for.
     */
    private UserAgreementDialog.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(UserAgreementDialog.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
