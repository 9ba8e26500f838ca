/*
 * Shows a purchase prompt by reusing the dialog_prompt layout with its own text. The button goes
 * to a ClickHandler, and onPurchaseClick runs the yearly VIP purchase.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;

import billing.BillingService;
import unnamed.AccountStore;
import unnamed.ClickHandler;
import unnamed.PromptDialog;
import unnamed.VipInfo;

public class PurchaseActivity extends AppCompatActivity {
  /**
   * On success it stores a VIP expiry 365 days from now and closes; on failure it shows a prompt
   * and stays open.
   */
  public static void onPurchaseClick(PurchaseActivity activity) {
    if (!BillingService.purchase("vip_year")) {
      new PromptDialog(activity, R.string.purchase_failed).show();
      return;
    }
    // 365L forces long arithmetic: 365 × 24 × 3600 × 1000 = 31,536,000,000 ms, which would
    // overflow an int.
    AccountStore.saveVipInfo(activity, new VipInfo(System.currentTimeMillis() + 365L * 24 * 3600 * 1000));
    activity.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_prompt);
    ((TextView) findViewById(R.id.prompt_message)).setText("开通会员，解锁全部小组件");
    ((TextView) findViewById(R.id.prompt_ok)).setText("开通会员");
    findViewById(R.id.prompt_ok).setOnClickListener(new ClickHandler(4, this));
  }
}
