/*
 * Tests the deposit and balance screens: top-up, withdrawals and their record lists. Each step
 * goes through the UI and then checks the server's tables (users, prepays, deposits, withdrawals).
 * The tests cover the amount limits on each withdrawal path, refreshing values on resume or start,
 * and paging of the withdrawal records, including a load-more that fails. Amounts are traced
 * through from one step to the next, such as 120.00 − 20 = 100.00 for the balance.
 */
package com.belvalia.xzjb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.person.account.AccountActivity;
import com.belvalia.xzjb.activity.person.account.WithdrawalActivity;
import com.belvalia.xzjb.activity.person.account.WithdrawalRecordActivity;
import com.belvalia.xzjb.activity.person.deposit.DepositActivity;
import com.belvalia.xzjb.activity.person.deposit.DepositTopUpActivity;
import com.belvalia.xzjb.model.PersonModel;
import com.belvalia.xzjb.networking.MWDataSource;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoneyTest extends AppTest {

    /**
     * Keeps the table's order, so get(1) below is the record added after the first one.
     */
    private static List<JSONObject> rowsOf(String table, String userid) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) if (row.getString("userid").equals(userid)) rows.add(row);
        return rows;
    }

    private static String user(String userid, String key) {
        return where("users", "userid", userid).getString(key);
    }

    /** Fills the withdrawal form and confirms it. */
    private static void withdraw(Activity screen, String amount) {
        // Account and name are the same each time, so only the amount changes between calls.
        type(screen, R.id.account_editText, "13800000001");
        type(screen, R.id.name_editText, "王鑫");
        type(screen, R.id.money_editText, amount);
        click(screen, R.id.saveButton);
    }

    /**
     * Searching from the window's decor view covers the whole screen, not just one list.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void depositTopUpWithdrawAndRecords() {
        MainActivity main = loginAs("13800000001");
        click(main, R.id.person_textView);
        click(main, R.id.deposit_money_layout);
        DepositActivity deposit = follow(main, DepositActivity.class);
        assertEquals("500.00元", text(deposit, R.id.deposit_money_textView));
        assertEquals("200.00元", text(deposit, R.id.money_textView));
        // One record to start with: the +500.00 deposit shown on the screen.
        assertEquals(1, rows(root(deposit)));
        assertNotNull(find(root(deposit), "押金充值"));
        assertNotNull(find(root(deposit), "+500.00"));

        click(deposit, R.id.topUp_textView);
        DepositTopUpActivity topUp = follow(deposit, DepositTopUpActivity.class);
        assertEquals("200.00元", text(topUp, R.id.money_textView));
        click(topUp, R.id.saveButton);
        // Confirming the top-up creates one unpaid prepay for 201; paying it is simulated by
        // payResult.
        assertEquals(1, rowsOf("prepays", "201").size());
        assertEquals("未支付", table("prepays").get(0).getString("state"));
        PersonModel before = MWDataSource.getInstance().model;
        payResult(0);
        assertEquals("充值成功", toast());
        assertTrue(topUp.isFinishing());
        // A successful payment replaces the cached model with a new one instead of changing it in
        // place.
        assertNotSame(before, MWDataSource.getInstance().model);

        click(deposit, R.id.withdrawal_textView);
        WithdrawalActivity withdrawal = follow(deposit, WithdrawalActivity.class);
        assertEquals("可提现金额：500.00元", text(withdrawal, R.id.money_textView));
        // The deposit path refuses 0 with its own minimum, which is greater than 0.
        withdraw(withdrawal, "0");
        assertEquals("提现金额要大于0", toast());
        withdraw(withdrawal, "100");
        assertEquals("提交成功", toast());
        assertTrue(withdrawal.isFinishing());
        // 500.00 − 100 = 400.00, and the new record -100.00 follows the original +500.00.
        assertEquals("400.00", user("201", "yajin"));
        List<JSONObject> records = rowsOf("deposits", "201");
        assertEquals(2, records.size());
        assertEquals("-100.00", records.get(1).getString("jine"));

        // Only a resume makes the deposit screen show the new amount.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(deposit);
        assertEquals("400.00元", text(deposit, R.id.deposit_money_textView));
    }

    @Test
    public void balanceWithdrawAndRecords() {
        MainActivity main = loginAs("13800000001");
        click(main, R.id.person_textView);
        click(main, R.id.money_layout);
        AccountActivity account = follow(main, AccountActivity.class);
        assertEquals("120.00", text(account, R.id.account_money_textView));

        click(account, R.id.withdrawal_textView);
        WithdrawalActivity withdrawal = follow(account, WithdrawalActivity.class);
        assertEquals("可提现金额：120.00元", text(withdrawal, R.id.money_textView));
        // 9.99 is below the 10-yuan minimum and 120.01 is above the 120.00 balance; neither adds a
        // withdrawal row, so the two existing rows are still all there are.
        withdraw(withdrawal, "9.99");
        assertEquals("提现金额不能小于10元", toast());
        withdraw(withdrawal, "120.01");
        assertEquals("提现金额不能大于可用余额", toast());
        assertEquals(2, rowsOf("withdrawals", "201").size());
        withdraw(withdrawal, "20");
        assertEquals("提交成功", toast());
        assertTrue(withdrawal.isFinishing());
        // 120.00 − 20 = 100.00.
        assertEquals("100.00", user("201", "yue"));

        // The account screen reads the balance again in onStart.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(account);
        assertEquals("100.00", text(account, R.id.account_money_textView));

        click(account, R.id.order_layout);
        WithdrawalRecordActivity records = follow(account, WithdrawalRecordActivity.class);
        // The two earlier withdrawals plus the 20.00 one.
        assertEquals(3, rows(root(records)));
        assertNotNull(find(root(records), "提现到支付宝 13800000001"));
        assertNotNull(find(root(records), "20.00"));
        assertNotNull(find(root(records), "审核中"));

        click(account, R.id.pay_layout);
        WithdrawalRecordActivity funds = follow(account, WithdrawalRecordActivity.class);
        assertEquals("资金明细", text(funds, R.id.title_nav));
        assertEquals(5, rows(root(funds)));
        assertNotNull(find(root(funds), "-20.00"));

        // Ten more withdrawals make a second page; a load-more that fails leaves it to be asked for again.
        for (int i = 0; i < 10; i++) {
            JSONObject more = (JSONObject) table("withdrawals").get(0).clone();
            more.put("id", "9" + i);
            table("withdrawals").add(more);
        }
        RecyclerView list = records.findViewById(R.id.recyclerView);
        pull(list, 120);
        assertEquals(10, rows(root(records)));
        // The failed load-more must not move the page on, so the next pull still fetches the last
        // 3 rows, making 10 + 3 = 13.
        failing("tixianlist", () -> pull(list, -120));
        pull(list, -120);
        assertEquals(13, rows(root(records)));
    }

    @Test
    public void withdrawalLimits() {
        loginAs("13800000001");
        WithdrawalActivity balance = start(WithdrawalActivity.class);
        // Empty fields are checked in this order: account, then name, then amount. Each gives its
        // own toast.
        click(balance, R.id.saveButton);
        assertEquals("请输入支付宝账号", toast());
        type(balance, R.id.account_editText, "13800000001");
        click(balance, R.id.saveButton);
        assertEquals("请输入支付宝姓名", toast());
        type(balance, R.id.name_editText, "王鑫");
        click(balance, R.id.saveButton);
        assertEquals("请输入提现金额", toast());
        withdraw(balance, "10");
        assertEquals("提交成功", toast());
        // 120.00 − 10 = 110.00.
        assertEquals("110.00", user("201", "yue"));

        // The deposit has no lower limit and leaves the upper one to the server.
        WithdrawalActivity deposit = start(WithdrawalActivity.class, new Intent().putExtra("isDeposit", "true"));
        withdraw(deposit, "5");
        assertEquals("提交成功", toast());
        // 500.00 − 5 = 495.00, below the 10-yuan minimum that applies to the balance.
        assertEquals("495.00", user("201", "yajin"));
        deposit = start(WithdrawalActivity.class, new Intent().putExtra("isDeposit", "true"));
        // 495.01 is more than the 495.00 deposit, so it is refused and the screen stays open.
        withdraw(deposit, "495.01");
        assertEquals("提现金额不能大于押金余额", toast());
        assertFalse(deposit.isFinishing());

        // The balance screen opens the withdrawal only from 10 yuan up.
        balance = start(WithdrawalActivity.class);
        // 110.00 − 100.01 leaves 9.99, below the 10-yuan minimum, so the account screen refuses to
        // open the withdrawal and starts nothing.
        withdraw(balance, "100.01");
        AccountActivity account = start(AccountActivity.class);
        assertEquals("9.99", text(account, R.id.account_money_textView));
        click(account, R.id.withdrawal_textView);
        assertEquals("提现金额不能小于10元", toast());
        assertNull(shadowOf(account).peekNextStartedActivity());
    }
}
