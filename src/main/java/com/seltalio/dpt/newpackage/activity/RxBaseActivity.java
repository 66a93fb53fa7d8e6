package com.seltalio.dpt.newpackage.activity;

import com.seltalio.dpt.ui.base.BaseActivity;
import com.seltalio.dpt.ui.view.LoadingDialog;

/**
 * Base of the newer screens. It adds a loading dialog for pages that load (web pages among them)
 * and the notice hook that NewMainActivity implements to show a repair-order status notice.
 */
public abstract class RxBaseActivity extends BaseActivity {

    private LoadingDialog mProgressDialog;

    /**
     * Shows the loading dialog, unless it is already showing.
     */
    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Shows the notice for the order with number sn. Screens without a notice pop-up ignore it.
     */
    public void showNotifyPop(String sn) {
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
