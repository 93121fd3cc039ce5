/*
 * Robolectric tests for the order screens, run against the in-process server that AppTest
 * provides: each test logs in as a merchant, works tabs, rows, dialogs and pickers, then checks
 * the views and the rows stored in server tables. Rows returned by where are edited in place
 * before loginAs or a pull, so the server data is the state every step shares. The helpers at the
 * end find a tab's list, a row or the order ids shown, drive the document and photo pickers, and
 * inspect DownloadManager requests and broadcast receivers. Every row lookup depends on each order
 * number ending in its zero-padded three-digit id.
 */
package com.belvalia.xzjb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.order.ComplaintsActivity;
import com.belvalia.xzjb.activity.order.OfferActivity;
import com.belvalia.xzjb.activity.order.OfferListDetailActivity;
import com.belvalia.xzjb.activity.order.OrderDetailActivity;
import com.belvalia.xzjb.fragment.OrderFragment;
import com.belvalia.xzjb.fragment.OrderListFragment;
import com.belvalia.xzjb.networking.KeyConstants;
import com.belvalia.xzjb.networking.MWDataSource;
import com.previewlibrary.GPreviewActivity;

import droidninja.filepicker.FilePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {

    @Test
    public void orderListFiltersByMyRelationRefreshesAndPages() {
        // Stored rows later in these tests carry userid 201, so this phone number logs in as user
        // 201.
        MainActivity main = loginAs("13800000001");
        RecyclerView all = tab(main, "全部");
        // The first page holds ten orders, highest id first.
        assertEquals(Arrays.asList(26, 25, 24, 23, 22, 21, 20, 19, 18, 17), ids(all));
        assertEquals("未报价", text(row(all, 26), R.id.state_textView));
        // The tabs split orders by my relation to them: 24 (quoted) and 20 (viewed) leave 未报价
        // while the rest of the first page stays.
        assertEquals(Arrays.asList(26, 25, 23, 22, 21, 19, 18, 17, 16, 14), ids(tab(main, "未报价")));
        RecyclerView quoted = tab(main, "已报价");
        assertEquals(Arrays.asList(24, 15, 3), ids(quoted));
        assertEquals("已报价", text(row(quoted, 15), R.id.state_textView));
        RecyclerView viewed = tab(main, "已查看");
        assertEquals(Arrays.asList(20, 10), ids(viewed));
        assertEquals("已查看", text(row(viewed, 10), R.id.state_textView));

        // The customer views my quote on order 24; a pull shows it.
        where("quotes", "baojiaid", "5").put("baojiastate", "已查看");
        // A positive distance refreshes the list, so the viewed quote on 24 moves that order into
        // this tab.
        pull(viewed, 120);
        assertEquals(Arrays.asList(24, 20, 10), ids(viewed));

        all = tab(main, "全部");
        // A negative distance loads the next page, taking the list from 10 to 20 rows.
        pull(all, -120);
        assertEquals(20, ids(all).size());
        // A load-more that fails leaves its page to be asked for again.
        RecyclerView allOrders = all;
        // `all` is reassigned in this method, so the lambda captures the effectively final copy
        // allOrders instead.
        failing("MyOrderssj", () -> pull(allOrders, -120));
        assertEquals(20, ids(all).size());
        pull(all, -120);
        List<Integer> ids = ids(all);
        // There are 25 orders in all, so the third page brings only five and is the last.
        assertEquals(25, ids.size());
        assertEquals(Arrays.asList(6, 4, 3, 2, 1), ids.subList(20, 25));
        // At the last page load-more stops: no request goes out (the server would now refuse one).
        JSONObject me = where("users", "userid", "201");
        // With the user row gone, any request made as 201 would be refused and shown as a toast,
        // so an unchanged toast count means no request was sent.
        server.table("users").remove(me);
        int toasts = ShadowToast.shownToastCount();
        pull(all, -120);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A refresh starts over and makes load-more work again.
        server.table("users").add(me);
        pull(all, 120);
        // The refresh resets paging to the first ten, and the next load fetches page two again.
        assertEquals(10, ids(all).size());
        pull(all, -120);
        assertEquals(20, ids(all).size());

        // The main pager rebuilds the order page's view: still four tabs, each list listening once.
        int listening = receivers(KeyConstants.refreshOrder);
        OrderFragment orders = orders(main);
        rebuild(main, orders);
        assertEquals(4, ((ViewPager) orders.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(10, ids(tab(main, "全部")).size());
        assertEquals(listening, receivers(KeyConstants.refreshOrder));
    }

    @Test
    public void ignoringAnOrderDropsItsRow() {
        MainActivity main = loginAs("13800000001");
        RecyclerView all = tab(main, "全部");
        click(row(all, 25), R.id.ignore_textView);
        Dialog box = dialog();
        assertEquals("是否忽略该订单?", text(box.getWindow().getDecorView(), R.id.content_textView));
        click(box.getWindow().getDecorView(), R.id.sure_textView);
        // Row 25 leaves the list as soon as the dialog is confirmed, with no refresh.
        assertEquals(Arrays.asList(26, 24, 23), ids(all).subList(0, 3));
        JSONObject ignored = server.table("ignores").get(0);
        assertEquals("201", ignored.getString("userid"));
        // The ignore is keyed by order number, and DD20261215025 is order 25's number.
        assertEquals("DD20261215025", ignored.getString("ordernum"));
        pull(all, 120);
        // After a refresh 25 stays out, so the first ten rows now run from 26 down to 16.
        assertEquals(Arrays.asList(26, 24, 23, 22, 21, 20, 19, 18, 17, 16), ids(all));
    }

    @Test
    public void orderDetailShowsTheOrderItsPicturesAndItsAttachment() throws Exception {
        MainActivity main = loginAs("13800000001");
        click(row(tab(main, "全部"), 26), R.id.detail_textView);
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        assertEquals("订单编号：DD20261216026", text(detail, R.id.order_number_textView));
        assertEquals("创建时间：2026-12-16 08:22:00", text(detail, R.id.time_textView));
        assertEquals("时效性：48小时", text(detail, R.id.sx_textView));
        assertEquals("不锈钢六角螺栓", text(detail, R.id.title_textView));
        assertEquals("M8×30，304不锈钢，20000件，详见附件规格说明。", text(detail, R.id.content_textView));
        assertEquals("五金工具", text(detail, R.id.gj_textView));
        // pay_layout shows because order 26 is open for quotes.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_layout).getVisibility());

        ViewGroup pictures = detail.findViewById(R.id.multiImageView);
        assertEquals(2, pictures.getChildCount());
        // Clicking the second thumbnail opens the previewer on that picture, so it shows 2/2.
        pictures.getChildAt(1).performClick();
        GPreviewActivity preview = follow(detail, GPreviewActivity.class);
        assertNotNull(find(preview.getWindow().getDecorView(), "2/2"));

        assertEquals("附件.txt", text(detail, R.id.document_textView));
        assertEquals("下载文档", text(detail, R.id.download_textView));
        grantFiles(detail);
        click(detail, R.id.download_textView);
        // The local file name is the userid, an underscore and the order number, with the URL's
        // extension.
        ShadowDownloadManager.ShadowRequest request = request(detail, server.address() + "files/order_spec.txt",
                "/201_DD20261216026.txt");
        Dialog spinner = dialog();
        // The system's part: the file arrives at its destination and the download is announced.
        File file = new File(request.getDestination().getPath());
        // Files.copy does not create parent folders, so the destination folder is made first.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            // Files.copy fails when the target already exists, so each download in these tests
            // needs a destination no other test writes.
            Files.copy(in, file.toPath());
        }
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));
        settle();
        // The completion broadcast for this request's id turns the button into 打开文档 and closes the
        // spinner.
        assertEquals("打开文档", text(detail, R.id.download_textView));
        assertFalse(spinner.isShowing());
        // TBS has no X5 core here: openFileReader offers the apps that open the file.
        Dialog reader = dialog();
        assertNotNull(find(reader.getWindow().getDecorView(), "仅此一次"));
        click(detail, R.id.download_textView);
        // A second tap on 打开文档 shows a new chooser dialog and starts no second download.
        assertNotSame(reader, dialog());
        assertNotNull(find(dialog().getWindow().getDecorView(), "仅此一次"));
        assertEquals(1, shadowOf(downloads(detail)).getRequestCount());
    }

    @Test
    public void myQuoteShowsAsStoredAndLeadsToTheComplaint() {
        MainActivity main = loginAs("13800000001");
        RecyclerView quoted = tab(main, "已报价");
        // The 查看 button on row 3 of the quoted tab opens that quote's detail.
        click(row(quoted, 3), R.id.watch_textView);
        OfferListDetailActivity quote = follow(main, OfferListDetailActivity.class);
        assertEquals("响应时间：2小时15分", text(quote, R.id.response_time_textView));
        assertEquals("创建时间：2026-11-23 16:06:00", text(quote, R.id.time_textView));
        assertEquals("待查看", text(quote, R.id.state_textView));
        assertEquals("全新设备，含安装调试及一年保修。", text(quote, R.id.content_textView));
        assertEquals("86000.00元", text(quote, R.id.z_textView));
        assertEquals("完整", text(quote, R.id.w_textView));
        assertEquals("7天", text(quote, R.id.y_textView));
        assertEquals("15天", text(quote, R.id.bh_textView));
        assertEquals("1800KG", text(quote, R.id.zzl_textView));
        assertEquals(1, ((ViewGroup) quote.findViewById(R.id.multiImageView)).getChildCount());
        // A quote without an attachment shows "-" and hides the download button.
        assertEquals("-", text(quote, R.id.document_textView));
        assertEquals(View.GONE, quote.findViewById(R.id.download_textView).getVisibility());

        click(quote, R.id.complaints_textView);
        ComplaintsActivity complaint = follow(quote, ComplaintsActivity.class);
        assertEquals("王经理", text(complaint, R.id.name_textView));
        // The complaint screen is opened with the quote's id as the "id" extra.
        assertEquals("3", complaint.getIntent().getStringExtra("id"));

        // Quote 3 has no stocking time, weight or pictures.
        click(row(quoted, 15), R.id.watch_textView);
        quote = follow(main, OfferListDetailActivity.class);
        // Missing stocking time and weight fall back to "-", and a quote without pictures hides
        // pic_layout entirely.
        assertEquals("-", text(quote, R.id.bh_textView));
        assertEquals("-", text(quote, R.id.zzl_textView));
        assertEquals(View.GONE, quote.findViewById(R.id.pic_layout).getVisibility());
    }

    @Test
    public void complaintIsStoredOnceAgainstCustomerAndOrder() {
        MainActivity main = loginAs("13800000001");
        RecyclerView all = tab(main, "全部");
        click(row(all, 26), R.id.complaints_textView);
        ComplaintsActivity complaint = follow(main, ComplaintsActivity.class);
        assertEquals("李女士", text(complaint, R.id.name_textView));
        RecyclerView reasons = complaint.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // Reads the label of every reason row, in adapter order.
        for (int i = 0; i < reasons.getAdapter().getItemCount(); i++) {
            names.add(text(rowAt(reasons, i), R.id.name_textView));
        }
        assertEquals(Arrays.asList("虚假订单", "联系不上客户", "恶意压价", "信息与实际不符", "其他原因"), names);
        // Index 2 is 恶意压价 in the list asserted above.
        rowAt(reasons, 2).performClick();
        click(complaint, R.id.submit_textView);
        assertEquals("投诉提交成功", toast());
        assertTrue(complaint.isFinishing());
        JSONObject stored = server.table("complaints").get(0);
        assertEquals("201", stored.getString("userid"));
        // touser is the customer who placed the order, and id holds the order id rather than the
        // order number.
        assertEquals("102", stored.getString("touser"));
        assertEquals("恶意压价", stored.getString("yuanyin"));
        assertEquals("26", stored.getString("id"));

        click(row(all, 26), R.id.complaints_textView);
        complaint = follow(main, ComplaintsActivity.class);
        // The second submit for the same order is refused: the screen stays open and the table
        // still holds one complaint.
        click(complaint, R.id.submit_textView);
        assertEquals("您已投诉过该订单，请勿重复投诉", toast());
        assertFalse(complaint.isFinishing());
        assertEquals(1, server.table("complaints").size());
    }

    @Test
    public void quoteIsStoredWithItsPhotosAndDocumentAndTheListsRefresh() throws Exception {
        MainActivity main = loginAs("13800000001");
        RecyclerView all = tab(main, "全部");
        click(row(all, 26), R.id.pay_textView);
        OfferActivity offer = follow(main, OfferActivity.class);
        click(offer, R.id.sure_textView);
        // The total amount is checked first, so an empty form reports it.
        assertEquals("请输入总金额", toast());
        fill(offer);
        type(offer, R.id.editText, "含运费");
        type(offer, R.id.bh_editText, "5");
        type(offer, R.id.weight_editText, "300");

        grantFiles(offer);
        RecyclerView photos = offer.findViewById(R.id.recyclerView);
        // Position 0 is the add tile while no photo has been picked.
        rowAt(photos, 0).performClick();
        Intent pick = shadowOf(offer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData clip = ClipData.newRawUri("", FileProvider.getUriForFile(offer, "com.belvalia.xzjb.fileprovider",
                png(offer, "red.png", 0xff0000)));
        clip.addItem(new ClipData.Item(Uri.fromFile(png(offer, "blue.png", 0x0000ff))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(offer).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(3, photos.getAdapter().getItemCount());  // two photos and the add tile
        File spec = new File(offer.getCacheDir(), "spec.txt");
        Files.writeString(spec.toPath(), "M8x30 A2-70");
        pickDocument(offer, Uri.fromFile(spec));
        assertEquals("附件.txt", text(offer, R.id.document_textView));

        // yyyyMMddHHmmss is fixed-width digits, so comparing strings orders them as times; before
        // and after bracket the upload's stamp.
        String before = now();
        click(offer, R.id.sure_textView);
        // The upload and submit run asynchronously, so the test waits until the screen finishes.
        waitFor(offer::isFinishing);
        String after = now();
        settle();
        assertEquals("报价提交成功", toast());
        JSONObject quote = where("quotes", "ordernum", "DD20261216026");
        assertEquals("201", quote.getString("userid"));
        assertEquals("1200", quote.getString("jine"));
        assertEquals("1", quote.getString("fuwufei"));
        assertEquals("完整", quote.getString("wanchengdu"));
        assertEquals("7", quote.getString("youxiaoqi"));
        assertEquals("含运费", quote.getString("miaoshu"));
        assertEquals("5", quote.getString("zhouqi"));
        assertEquals("300", quote.getString("zhongliang"));
        // pics holds the uploaded photo URLs joined by commas, one for each picked photo.
        String[] pics = quote.getString("pics").split(",");
        assertEquals(2, pics.length);
        for (String pic : pics) {
            where("uploads", "url", pic);
        }
        // fujian is the name OfferActivity cut out of the upload reply; the file is named by the
        // 24-hour time it was sent.
        String name = where("uploads", "url", quote.getString("fujian")).getString("name");
        assertTrue(name, name.matches("\\d{14}\\.txt"));
        String stamp = name.substring(0, 14);
        assertTrue(name, before.compareTo(stamp) <= 0 && stamp.compareTo(after) <= 0);
        try (InputStream in = new URL(quote.getString("fujian")).openStream()) {
            // The stored attachment URL serves the exact bytes written to spec.txt.
            assertEquals("M8x30 A2-70", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // On success the lists refresh: row 26 now reads 已报价 and heads the quoted tab.
        assertEquals("已报价", text(row(all, 26), R.id.state_textView));
        assertEquals(Arrays.asList(26, 24, 15, 3), ids(tab(main, "已报价")));
    }

    /** A document of a type the upload doesn't take is refused, and the spinner goes; one without a path isn't taken. */
    @Test
    public void documentOfAnotherTypeIsRefused() throws Exception {
        MainActivity main = loginAs("13800000001");
        click(row(tab(main, "全部"), 26), R.id.pay_textView);
        OfferActivity offer = follow(main, OfferActivity.class);
        fill(offer);
        File notes = new File(offer.getCacheDir(), "notes.md");
        Files.writeString(notes.toPath(), "# notes");
        pickDocument(offer, Uri.fromFile(notes));
        // The label is 附件 followed by the file's extension, dot included.
        assertEquals("附件.md", text(offer, R.id.document_textView));
        click(offer, R.id.sure_textView);
        assertEquals("文件类型不支持", toast());
        // Every dialog shown so far must be closed, the submit spinner included.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
        assertFalse(offer.isFinishing());
        // The type is refused before anything is uploaded.
        assertTrue(server.table("uploads").isEmpty());

        // A name without a type shows 附件 alone and is refused the same way.
        File plain = new File(offer.getCacheDir(), "notes");
        Files.writeString(plain.toPath(), "notes");
        pickDocument(offer, Uri.fromFile(plain));
        assertEquals("附件", text(offer, R.id.document_textView));
        click(offer, R.id.sure_textView);
        assertEquals("文件类型不支持", toast());
        // A document that its provider gives no path for.
        pickDocument(offer, Uri.parse("content://com.example.documents/document/7"));
        assertEquals("无法读取该文件", toast());
        // The unreadable pick leaves no document section showing.
        assertEquals(View.GONE, offer.findViewById(R.id.document_content_layout).getVisibility());
    }

    /** A download that fails leaves 下载文档 to try again; one receiver listens at a time and goes with the screen. */
    @Test
    public void failedDownloadsCanBeTriedAgainAndTheirReceiversGo() {
        // A file the server doesn't have, under a name no other test downloads to.
        where("orders", "orderId", "26").put("fujian", server.address() + "files/missing.pdf");
        where("quotes", "baojiaid", "1").put("fujian", server.address() + "files/missing.pdf");
        MainActivity main = loginAs("13800000001");
        click(row(tab(main, "全部"), 26), R.id.detail_textView);
        // Builds the screen from the started intent through a controller, so failTwice can take it
        // through pause, stop and destroy.
        failTwice(Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup());
        click(row(tab(main, "已报价"), 3), R.id.watch_textView);
        failTwice(Robolectric.buildActivity(OfferListDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup());
    }

    /** 报价: in the list while I haven't quoted an open order, in the detail while the order takes quotes. */
    @Test
    public void quoteButtonFollowsItsRules() {
        MainActivity main = loginAs("13800000001");
        RecyclerView all = tab(main, "全部");
        // Order 26 has no quote of mine: 报价 shows and 查看 is hidden.
        assertEquals(View.VISIBLE, row(all, 26).findViewById(R.id.pay_textView).getVisibility());
        assertEquals(View.GONE, row(all, 26).findViewById(R.id.watch_textView).getVisibility());
        assertEquals(View.GONE, row(all, 24).findViewById(R.id.pay_textView).getVisibility());
        assertEquals(View.VISIBLE, row(all, 24).findViewById(R.id.watch_textView).getVisibility());
        assertEquals(View.GONE, row(all, 24).findViewById(R.id.ignore_textView).getVisibility());
        // Order 8 is on the second page.
        pull(all, -120);
        assertEquals(View.GONE, row(all, 8).findViewById(R.id.pay_textView).getVisibility());
        assertEquals(View.VISIBLE, row(all, 8).findViewById(R.id.ignore_textView).getVisibility());

        // The detail goes by the order alone: not when paused (8) or closed (5), also when I quoted (3).
        assertEquals(View.GONE, payLayout("DD20261128008"));
        assertEquals(View.GONE, payLayout("DD20261125005"));
        assertEquals(View.VISIBLE, payLayout("DD20261123003"));

        // An unverified merchant sees 报价 but may not open the quote screen.
        MWDataSource.getInstance().cleanData(main);
        // Drops starts queued during the first session, so the null check below sees only starts
        // after the second login.
        shadowOf(main).clearNextStartedActivities();
        main = loginAs("13800000002");
        click(row(tab(main, "全部"), 26), R.id.pay_textView);
        assertEquals("商家认证通过后，才能进行报价!", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // For an unverified merchant the detail hides pay_layout even on open order 26.
        assertEquals(View.GONE, payLayout("DD20261216026"));
    }

    /** The attachment's label and local name take the URL's extension, without dot, query or host. */
    @Test
    public void attachmentLabelsFollowTheFileType() {
        where("orders", "orderId", "26").put("fujian", server.address() + "files/spec");
        where("quotes", "baojiaid", "1").put("fujian", server.address() + "files/v1.2/report.pdf?v=2");
        MainActivity main = loginAs("13800000001");
        click(row(tab(main, "全部"), 26), R.id.detail_textView);
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        assertEquals("附件", text(detail, R.id.document_textView));
        grantFiles(detail);
        click(detail, R.id.download_textView);
        request(detail, server.address() + "files/spec", "/201_DD20261216026.");

        click(row(tab(main, "已报价"), 3), R.id.watch_textView);
        OfferListDetailActivity quote = follow(main, OfferListDetailActivity.class);
        assertEquals("附件.pdf", text(quote, R.id.document_textView));
        assertEquals("下载文档", text(quote, R.id.download_textView));
    }

    // ------------------------------------------------------------------------------- helpers

    /** Taps the tab with this title on the order page and gives its list. */
    private static RecyclerView tab(MainActivity main, String title) {
        OrderFragment orders = orders(main);
        // Clicks the indicator view whose text is the title, then settles so the pager moves to
        // that page.
        find(orders.getView().findViewById(R.id.magic_indicator), title).performClick();
        settle();
        int page = ((ViewPager) orders.getView().findViewById(R.id.view_pager)).getCurrentItem();
        for (Fragment f : orders.getChildFragmentManager().getFragments()) {
            // Every child fragment is cast to OrderListFragment; the one whose selItem equals the
            // pager's current page owns the list.
            if (((OrderListFragment) f).selItem == page) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no page " + page);
    }

    private static OrderFragment orders(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) return (OrderFragment) f;
        }
        throw new AssertionError("no order page");
    }

    /** The row of the order whose number ends in the id. */
    private static View row(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            // %03d pads the id, so 3 becomes 003, and endsWith then matches only numbers ending in
            // 003 and not ones ending in 013 or 023.
            if (text(row, R.id.order_number_textView).endsWith(String.format("%03d", id))) return row;
        }
        throw new AssertionError("no order " + id);
    }

    /** The order ids the list shows, top to bottom. */
    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView number = rowAt(list, i).findViewById(R.id.order_number_textView);
            if (number == null) continue;  // the empty view
            String text = number.getText().toString();
            // The last three characters are parsed, so a number ending in 026 yields 26.
            ids.add(Integer.valueOf(text.substring(text.length() - 3)));
        }
        return ids;
    }

    private static int payLayout(String ordernum) {
        // Starts the detail directly with only the ordernum extra, without going through a list
        // row.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("ordernum", ordernum));
        return detail.findViewById(R.id.pay_layout).getVisibility();
    }

    private static void grantFiles(Activity activity) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void failTwice(ActivityController<? extends Activity> controller) {
        // Lets the detail finish loading before its download button is used.
        settle();
        Activity screen = controller.get();
        grantFiles(screen);
        for (int i = 0; i < 2; i++) {
            click(screen, R.id.download_textView);
            ShadowDownloadManager manager = shadowOf(downloads(screen));
            // Takes the id of the newest request, the one this round's click made.
            long id = shadowOf(manager.getRequest(manager.getRequestCount() - 1)).getId();
            // The system announces the download's end, but no file arrived.
            screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            settle();
            // A completed download with no file puts the button back to 下载文档 and closes the
            // spinner, ready to try again.
            assertEquals("下载文档", text(screen, R.id.download_textView));
            assertFalse(dialog().isShowing());
        }
        // Two downloads leave a single completion receiver registered, so a new download does not
        // add a second one.
        assertEquals(1, receivers(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        controller.pause().stop().destroy();
        // Destroying the screen unregisters that receiver.
        assertEquals(0, receivers(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private static DownloadManager downloads(Activity activity) {
        return (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The one download asked for, checked for its URL and the end of its destination, under way. */
    private static ShadowDownloadManager.ShadowRequest request(Activity activity, String url, String nameEnd) {
        // Reads request 0, so the caller expects this to be the screen's first download.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads(activity)).getRequest(0));
        assertEquals(url, request.getUri().toString());
        assertTrue(request.getDestination().getPath(), request.getDestination().getPath().endsWith(nameEnd));
        // The download spinner must still be showing while the request is under way.
        assertTrue(dialog().isShowing());
        return request;
    }

    /** 总金额 1200, 完成度 完整 (from its sheet), 有效期 7. */
    private static void fill(OfferActivity offer) {
        type(offer, R.id.total_editText, "1200");
        type(offer, R.id.yxq_editText, "7");
        // layout2 opens the completeness sheet, whose first row is 完整.
        click(offer, R.id.layout2);
        rowAt(dialog().findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("完整", text(offer, R.id.complete_textView));
    }

    /** Opens the document picker and answers it with this file. */
    private static void pickDocument(OfferActivity offer, Uri doc) {
        click(offer, R.id.upload_textView);
        Intent pick = shadowOf(offer).getNextStartedActivityForResult().intent;
        // The document picker must be FilePickerActivity, not a system intent.
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Uri> docs = new ArrayList<>(Arrays.asList(doc));
        // The result carries the chosen URIs under the SELECTED_DOCS key.
        shadowOf(offer).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_DOCS", docs));
    }

    /** A small real PNG of one colour in the cache folder. */
    private static File png(Context context, String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // i%8 is the column and i/8 the row, so i = 9 paints pixel (1, 1) and 0–63 cover the 8×8
        // image.
        for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, rgb);
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static String now() {
        // Same 24-hour fourteen-digit format as the uploaded document's name, in the default time
        // zone.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
