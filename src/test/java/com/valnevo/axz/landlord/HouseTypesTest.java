/*
 * Drives the house-type screens and the listing promotion screens as a user would, after writing
 * houses, apartments and house types straight into the stub server's Store through LocksTest.row.
 * Promotion pages are reached by tapping a radio tab and then finding the page fragment by its
 * Type and Status arguments. promoteListings changes the landlord's status on the map returned by
 * store.one between attempts and expects the next reply to reflect it, so those maps are the
 * stored rows. Most replies arrive asynchronously, so every check on screen data goes through
 * waitUntil, and pickers that copy their options on opening are retried until the options are
 * there.
 */
package com.valnevo.axz.landlord;

import static com.valnevo.axz.landlord.AppDriver.rows;
import static com.valnevo.axz.landlord.LocksTest.row;
import static com.valnevo.axz.landlord.LocksTest.storeId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.axz.landlord.dialog.AccountAuthDialogFragment;
import com.valnevo.axz.landlord.fragment.MainFragment;
import com.valnevo.axz.landlord.fragment.MineFragment;
import com.valnevo.axz.landlord.fragment.houseextend.HouseExtendFlatsFragment;
import com.valnevo.axz.landlord.fragment.houseextend.HouseExtendFlatsItemFragment;
import com.valnevo.axz.landlord.fragment.houseextend.HouseExtendWholeFragment;
import com.valnevo.axz.landlord.fragment.houseextend.HouseExtendWholeItemFragment;
import com.valnevo.axz.landlord.ui.houseextend.ApartmentExtensionDetailActivity;
import com.valnevo.axz.landlord.ui.houseextend.HouseExtendActivity;
import com.valnevo.axz.landlord.ui.housemanage.HouseManageActivity;
import com.valnevo.axz.landlord.ui.housemanage.HouseManageDetailActivity;
import com.valnevo.axz.landlord.ui.housemanage.NewAddHouseActivity;
import com.valnevo.axz.landlord.ui.housemanage.PerfectHouseActivity;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterAuthActivity;
import com.valnevo.axz.landlord.utils.RxTimerUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** House-type templates (我的 → 房型管理), listing promotion and its preview. */
@RunWith(RobolectricTestRunner.class)
public class HouseTypesTest {

    /**
     * JUnit builds a new instance per test, so each test runs with its own driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // Closes the driver after every test, passed or failed.
        app.close();
    }

    /** Add house types (with a picture and amenities; an empty name and a taken name refused), filter, edit, delete. */
    @Test
    public void manageHouseTypes() throws IOException {
        MainActivity main = app.signIn("13900060011");
        main.findViewById(R.id.fragmentNavigation4).performClick();
        app.settle();
        // The house-type entry lives on the 我的 tab's fragment, which exists only after its
        // navigation button is tapped and the driver settles.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                f.getView().findViewById(R.id.ll_house_manage).performClick();
            }
        }
        Activity list = app.follow();
        app.settle();
        assertEquals(HouseManageActivity.class, list.getClass());
        // The empty-state text confirms the first list reply arrived with no types.
        app.waitUntil(() -> AppDriver.texts(list).contains("暂无内容"));

        Activity add = openAdd(list);
        // With no name entered, saving is refused with a toast before anything is sent.
        add.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入房型名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("精装两居");
        // Positions 1 and 1 show as 2室1厅, the text asserted next.
        pickLayout(add, 1, 1);
        assertEquals("2室1厅", ((TextView) add.findViewById(R.id.et_house_type)).getText().toString());
        pickPicture(add, add.findViewById(R.id.grid_image_view));
        // The counter reads pictures out of a maximum of 5; 1/5 means the picked picture was
        // taken.
        app.waitUntil(() -> "1/5".equals(AppDriver.text(add, R.id.tv_item_num)));
        tapAmenity(add, "床");
        tapAmenity(add, "空调");
        ((EditText) add.findViewById(R.id.et_input)).setText("朝南采光好");
        add.findViewById(R.id.tv_sure).performClick();
        // A successful save finishes the add screen.
        app.waitUntil(add::isFinishing);

        Activity second = openAdd(list);
        ((EditText) second.findViewById(R.id.et_name)).setText("精装两居");
        pickLayout(second, 0, 0);
        second.findViewById(R.id.tv_sure).performClick();
        // The same name is refused by the server's reply, so the toast is awaited rather than read
        // at once.
        app.toast("房型名称已存在");
        ((EditText) second.findViewById(R.id.et_name)).setText("单间");
        // A new name with the same layout saves, leaving two rows in the list.
        second.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> rows(list) == 2);

        list.findViewById(R.id.cl_room).performClick();
        // The filter opens as a PopupWindow, reached through the shadow application's latest
        // popup.
        ListView rooms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        app.waitUntil(() -> rooms.getCount() > 2); // the options come with the screen's reply
        // Option 2 keeps only the two-room type, shown with 0间 because no rooms use it.
        shadowOf(rooms).performItemClick(2);
        app.waitUntil(() -> rows(list) == 1);
        assertTrue(AppDriver.texts(list).containsAll(List.of("精装两居", "2室1厅", "0间")));

        shadowOf((ListView) list.findViewById(R.id.list_view)).performItemClick(0);
        Activity detail = app.follow();
        assertEquals(HouseManageDetailActivity.class, detail.getClass());
        app.waitUntil(() -> AppDriver.texts(detail).containsAll(List.of("精装两居", "2室1厅", "朝南采光好", "床", "空调")));
        // The detail lists exactly the one picture saved with the type.
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.grid_image_view)).getAdapter().getCount());

        detail.findViewById(R.id.tv_save).performClick();
        // The edit screen is taken with next, not follow, since the detail must stay for the
        // checks after the edit.
        Activity edit = app.next();
        app.settle();
        assertEquals(NewAddHouseActivity.class, edit.getClass());
        // The edit screen loads the saved type, its one picture included, from a reply.
        app.waitUntil(() -> "1/5".equals(AppDriver.text(edit, R.id.tv_item_num)));
        ((EditText) edit.findViewById(R.id.et_input)).setText("朝南，近地铁");
        // Tapping 床 again deselects it, so the detail no longer lists it.
        tapAmenity(edit, "床");
        edit.findViewById(R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(detail).contains("朝南，近地铁"));
        assertFalse(AppDriver.texts(detail).contains("床"));

        app.settle(); // the list's reload after the edit comes back before the delete reloads it again
        detail.findViewById(R.id.tv_delete).performClick();
        // The delete asks for confirmation in a dialog first.
        app.dialogView(detail, R.id.tv_sure).performClick();
        app.waitUntil(detail::isFinishing);
        // The list reloads after the delete finishes the detail, and ends empty.
        app.waitUntil(() -> rows(list) == 0);
    }

    /**
     * List shared-rent rooms online once the landlord is certified (refused before: uncertified and failed
     * certification each lead to the certification screen), take one offline; the tab counts follow. A room of an incomplete house type waits in 待完善.
     */
    @Test
    public void promoteListings() {
        String phone = "13900060021";
        MainActivity main = app.signIn(phone);
        // MainActivity's certification prompt shares the gate's dialog (one instance app-wide): its polling stops here
        RxTimerUtil.cancel();
        Map<String, Object> landlord = AppDriver.server().store().one("landlordInfo", "phone", phone);
        // A type with a picture and an introduction counts as complete; the second type below,
        // with both empty, puts its room under 待完善.
        Map<String, Object> complete = houseType(landlord, "精装两居", "http://127.0.0.1:8089/files/a.png", "朝南");
        house(landlord, complete, "翠苑一区", "A房", "B房");
        house(landlord, houseType(landlord, "简装", "", ""), "大关小区", "A房");

        Activity extend = openPromotion(main);
        // Counts expected: two rooms of the complete type not listed, none listed, one waiting to
        // be completed.
        app.waitUntil(() -> AppDriver.texts(extend).containsAll(List.of("未上架(2)", "已上架(0)", "待完善(1)")));

        HouseExtendWholeItemFragment offline = page(extend, 1);
        // Both rooms of the first estate are ticked before 上架 is pressed.
        tick(offline, 0, 0);
        tick(offline, 0, 1);
        offline.getView().findViewById(R.id.tv_up_house).performClick();
        app.dialogView(extend, R.id.tv_sure).performClick();
        // The landlord starts uncertified, so the gate offers 开始认证 and passes no data to the
        // certification screen.
        Intent certify = certifyFromGate("开始认证");
        assertFalse(certify.hasExtra("data"));

        // Status 4 with a failure reason makes the gate offer 重新认证 and pass data on to the screen.
        landlord.put("status", 4);
        landlord.put("auditFailureReason", "证件照片不清晰");
        offline.getView().findViewById(R.id.tv_up_house).performClick();
        app.dialogView(extend, R.id.tv_sure).performClick();
        certify = certifyFromGate("重新认证");
        assertTrue(certify.hasExtra("data"));

        // At status 3 the same attempt goes through and both rooms move to 已上架.
        landlord.put("status", 3);
        offline.getView().findViewById(R.id.tv_up_house).performClick();
        app.dialogView(extend, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(extend).containsAll(List.of("未上架(0)", "已上架(2)", "待完善(1)")));

        HouseExtendWholeItemFragment online = page(extend, 2);
        // Room 1 of the listed page is taken offline, leaving one listed and one not.
        tick(online, 0, 1);
        app.idle();
        online.getView().findViewById(R.id.tv_up_house).performClick();
        app.dialogView(extend, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(extend).containsAll(List.of("未上架(1)", "已上架(1)")));
    }

    /**
     * An apartment whose house type has no picture waits in the 公寓 tab's 待完善; completing its room types
     * (an empty name refused) moves it to 未上架, from where it is listed.
     */
    @Test
    public void completeApartmentRoomTypes() throws IOException {
        String phone = "13900060031";
        MainActivity main = app.signIn(phone);
        Map<String, Object> landlord = AppDriver.server().store().one("landlordInfo", "phone", phone);
        // The landlord is certified up front so listing the apartment is not gated.
        landlord.put("status", 3);
        // The house type has no picture, so the apartment's rooms wait under 待完善.
        apartment(landlord, houseType(landlord, "一室户", "", ""));

        Activity extend = openPromotion(main);
        clickText(extend.findViewById(R.id.tab_bar), "公寓");
        app.waitUntil(() -> AppDriver.texts(extend).containsAll(List.of("未上架(0)", "已上架(0)", "待完善(1)")));
        HouseExtendFlatsItemFragment waiting = flatsPage(extend, 3);
        ListView rows = waiting.getView().findViewById(R.id.list_view);
        app.waitUntil(() -> rows.getAdapter().getCount() > 0); // the page is made, and asks for its rows, when its tab is tapped
        View row = rows.getAdapter().getView(0, null, rows);
        // The waiting row is named 待完善房型信息 instead of the apartment's own name.
        assertEquals("待完善房型信息", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.cl_edit).performClick();
        Activity perfect = app.follow();
        app.settle();
        assertEquals(PerfectHouseActivity.class, perfect.getClass());
        app.waitUntil(() -> ((ViewGroup) perfect.findViewById(R.id.ll_add_deduction)).getChildCount() > 0); // after its two replies
        View block = ((ViewGroup) perfect.findViewById(R.id.ll_add_deduction)).getChildAt(0);
        EditText name = block.findViewById(R.id.et_name);
        assertEquals("一室户", name.getText().toString());
        name.setText("");
        perfect.findViewById(R.id.cl_bottom).performClick();
        // The empty name is refused with a toast naming the first type block.
        assertEquals("房型信息一  房型名称为空", ShadowToast.getTextOfLatestToast());
        name.setText("精装一室户");
        ((EditText) block.findViewById(R.id.et_input)).setText("带独立卫生间");
        // A picture is added because a type without one stays incomplete.
        pickPicture(perfect, block.findViewById(R.id.grid_image_view));
        app.idle();
        perfect.findViewById(R.id.cl_bottom).performClick();
        app.waitUntil(perfect::isFinishing);
        app.waitUntil(() -> AppDriver.texts(extend).contains("待完善(0)"));

        HouseExtendFlatsItemFragment offline = flatsPage(extend, 1);
        // onRefresh is called directly so the not-listed page fetches the apartment that has just
        // moved there.
        offline.onRefresh(offline.getView().findViewById(R.id.refresh_layout));
        ListView offlineRows = offline.getView().findViewById(R.id.list_view);
        app.waitUntil(() -> AppDriver.texts(extend).contains("未上架(1)") && offlineRows.getAdapter().getCount() == 1);
        // The checkbox is clicked on a view built fresh from the adapter's first row.
        offlineRows.getAdapter().getView(0, null, offlineRows).findViewById(R.id.ck_box).performClick();
        offline.getView().findViewById(R.id.tv_up_house).performClick();
        app.dialogView(extend, R.id.tv_sure).performClick();
        app.waitUntil(() -> AppDriver.texts(extend).containsAll(List.of("未上架(0)", "已上架(1)")));
    }

    private Activity openPromotion(MainActivity main) {
        app.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                // Promotion is entered from the home fragment's 推广 entry.
                f.getView().findViewById(R.id.ll_extension).performClick();
            }
        }
        Activity extend = app.follow();
        assertEquals(HouseExtendActivity.class, extend.getClass());
        // A dialog shows on entry and must be confirmed before the pages can be used.
        app.dialogView(extend, R.id.tv_sure).performClick();
        app.settle();
        return extend;
    }

    /** The 公寓 page of one listing state (1 not listed, 3 to complete), shown by tapping its radio tab. */
    private HouseExtendFlatsItemFragment flatsPage(Activity extend, int type) {
        for (Fragment f : ((FragmentActivity) extend).getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseExtendFlatsFragment) {
                // Type 1 taps rb_all and 2 taps rb_rent; any other value taps rb_receive.
                f.getView().findViewById(type == 1 ? R.id.rb_all : type == 2 ? R.id.rb_rent : R.id.rb_receive).performClick();
            }
        }
        app.settle();
        for (Fragment f : ((FragmentActivity) extend).getSupportFragmentManager().getFragments()) {
            // The page fragment is created by the tab tap, so it is looked up only after settle.
            if (f instanceof HouseExtendFlatsItemFragment && f.getArguments().getInt("Type") == type) {
                return (HouseExtendFlatsItemFragment) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Clicks the view showing this text (or the nearest clickable parent). */
    private static void clickText(View root, String text) {
        View target = AppDriver.findText(root, text);
        // Climbs from the text view to the first ancestor with a click listener; if there is none,
        // the topmost view is clicked.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Preview a listed room, and a listed apartment with one of its house types, as tenants see them. */
    @Test
    public void previewListings() {
        String phone = "13900060041";
        MainActivity main = app.signIn(phone);
        Store store = AppDriver.server().store();
        Map<String, Object> landlord = store.one("landlordInfo", "phone", phone);
        Map<String, Object> type = houseType(landlord, "精装两居", "http://127.0.0.1:8089/files/a.png", "朝南");
        house(landlord, type, "翠苑一区", "A房");
        // The room is put online straight in the store, so it shows on the listed page without
        // going through listing.
        store.one("houseInfoDetail", "houseInfoId", store.one("houseInfo", "houseTypeId", type.get("id")).get("id")).put("isOnline", 1);
        Map<String, Object> apartment = apartment(landlord, houseType(landlord, "一室户", "http://127.0.0.1:8089/files/b.png", "独立卫浴"));
        apartment.put("isOnline", 1);

        Activity extend = openPromotion(main);
        HouseExtendWholeItemFragment online = page(extend, 2);
        ListView estates = online.getView().findViewById(R.id.list_view);
        app.waitUntil(() -> estates.getAdapter().getCount() > 0); // the page's reply
        // Each estate row holds its own list of rooms; room 0 of estate 0 opens the tenant-view
        // preview.
        ListView rooms = estates.getAdapter().getView(0, null, estates).findViewById(R.id.list_view);
        shadowOf(rooms).performItemClick(0);
        Activity room = app.follow();
        assertEquals(com.valnevo.axz.landlord.ui.houseextend.HouseDetailActivity.class, room.getClass());
        // The preview joins the leasing mode, type name, estate and house name in one title, and
        // shows the price as stored plus 元.
        app.waitUntil(() -> AppDriver.texts(room).containsAll(List.of("合租·精装两居 翠苑一区 1幢101", "2室1厅", "1500.0元", "床", "朝南")));

        clickText(extend.findViewById(R.id.tab_bar), "公寓");
        app.settle();
        HouseExtendFlatsItemFragment listed = flatsPage(extend, 2);
        ListView flats = listed.getView().findViewById(R.id.list_view);
        app.waitUntil(() -> flats.getAdapter().getCount() > 0); // the page's reply
        shadowOf(flats).performItemClick(0);
        Activity flat = app.follow();
        assertEquals(ApartmentExtensionDetailActivity.class, flat.getClass());
        app.waitUntil(() -> { // the apartment's photo has loaded into its banner
            List<android.widget.ImageView> photos = AppDriver.all(flat.findViewById(R.id.banner_pic), android.widget.ImageView.class);
            return !photos.isEmpty() && photos.stream().allMatch(photo -> photo.getDrawable() != null);
        });
        // The title shows the apartment name with the store's name in brackets, here the phone
        // number.
        app.waitUntil(() -> AppDriver.texts(flat).containsAll(List.of("青年公寓(" + phone + ")", "1200元", "近地铁")));
        RecyclerView types = AppDriver.layout(flat.findViewById(R.id.rv_rent_house_type));
        // Row 0 must be laid out, which AppDriver.layout is relied on to do.
        View typeRow = types.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一室户", ((TextView) typeRow.findViewById(R.id.tv_title)).getText().toString());
        typeRow.performClick();
        app.settle();
        // Tapping a house type shows its name in a dialog.
        assertEquals("一室户", ((TextView) app.dialogView(flat, R.id.tv_house_type_name)).getText().toString());
    }

    /** The certification dialog shown over a refused listing: its button opens the certification screen. */
    private Intent certifyFromGate(String button) {
        // getInstance returns the single instance that MainActivity's prompt also uses.
        AccountAuthDialogFragment auth = AccountAuthDialogFragment.getInstance();
        app.waitUntil(() -> auth.getDialog() != null && auth.getDialog().isShowing());
        TextView sure = auth.getDialog().findViewById(R.id.tv_sure);
        assertEquals(button, sure.getText().toString());
        sure.performClick();
        Intent[] next = new Intent[1];
        // Each read of getNextStartedActivity removes the intent, so the loop keeps the one it
        // found in a holder array.
        app.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(RegisterAuthActivity.class.getName(), next[0].getComponent().getClassName());
        // The gate is dismissed so the next listing attempt can show it again.
        auth.dismiss();
        app.idle();
        return next[0];
    }

    /** An apartment in the landlord's first store with two rooms of one house type, as the apartment screens store it. */
    private static Map<String, Object> apartment(Map<String, Object> landlord, Map<String, Object> type) {
        // row stores the record and returns it with its id, which the rooms below refer to.
        Map<String, Object> apartment = row("apartmentInfo", "landlordInfoId", landlord.get("id"), "storeInfoId", storeId((String) landlord.get("phone")),
                "name", "青年公寓", "totalFloor", "6", "averagePrice", "1200", "imageUrl", "http://127.0.0.1:8089/files/p.png", "introduction", "近地铁",
                "longitude", "120.1385", "latitude", "30.2799");
        // Two rooms, 101 and 102, both of the given house type.
        for (String code : new String[]{"101", "102"}) {
            row("houseInfo", "landlordInfoId", landlord.get("id"), "storeInfoId", apartment.get("storeInfoId"), "apartmentInfoId", apartment.get("id"),
                    "houseCode", code, "houseTypeId", type.get("id"));
        }
        return apartment;
    }

    /** A house-type template as 房型管理 makes it. */
    private static Map<String, Object> houseType(Map<String, Object> landlord, String name, String image, String intro) {
        // Every template has 2 rooms, 1 hall and the single amenity 201; only name, image and
        // introduction vary.
        return row("houseType", "landlordInfoId", landlord.get("id"), "name", name, "roomCount", 2, "hallCount", 1, "houseType", "2室1厅",
                "imageUrl", image, "introduction", intro, "assortInfoIdList", List.of("201"));
    }

    /** A shared-rent house in the landlord's first store with pictured rooms, as the add-house screens store it. */
    private static void house(Map<String, Object> landlord, Map<String, Object> type, String estate, String... rooms) {
        // leasingMode 2 and rooms with a price of 1500.0 give the preview its 合租 prefix and
        // 1500.0元.
        Map<String, Object> house = row("houseInfo", "landlordInfoId", landlord.get("id"), "storeInfoId", storeId((String) landlord.get("phone")),
                "housingEstate", estate, "name", "1幢101", "leasingMode", "2", "houseTypeId", type.get("id"), "longitude", "120.1385",
                "latitude", "30.2799", "status", 1);
        for (String name : rooms) {
            row("houseInfoDetail", "houseInfoId", house.get("id"), "name", name, "area", "20", "price", "1500.0", "checkIn", "2", "orientation", "2",
                    "imageUrl", "http://127.0.0.1:8089/files/r.png", "isRent", "1", "houseStatus", 1);
        }
    }

    /** The 合租 page of one listing state (1 not listed, 2 listed), shown by tapping its radio tab. */
    private HouseExtendWholeItemFragment page(Activity extend, int type) {
        for (Fragment f : ((FragmentActivity) extend).getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseExtendWholeFragment) {
                // Type 1 taps rb_all; any other value taps rb_rent.
                f.getView().findViewById(type == 1 ? R.id.rb_all : R.id.rb_rent).performClick();
            }
        }
        app.settle();
        for (Fragment f : ((FragmentActivity) extend).getSupportFragmentManager().getFragments()) {
            // Status 1 picks the pages of the 合租 section, matched together with their Type.
            if (f instanceof HouseExtendWholeItemFragment && f.getArguments().getInt("Status") == 1 && f.getArguments().getInt("Type") == type) {
                return (HouseExtendWholeItemFragment) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Ticks one room (by estate row and room row) of a listing page, once the page's reply lists it. */
    private void tick(Fragment page, int estate, int room) {
        ListView estates = page.getView().findViewById(R.id.list_view);
        // Waits until the reply has listed at least estate + 1 estates.
        app.waitUntil(() -> estates.getAdapter().getCount() > estate);
        ListView rooms = estates.getAdapter().getView(estate, null, estates).findViewById(R.id.list_view);
        // The checkbox is clicked on room views built fresh from the adapter.
        rooms.getAdapter().getView(room, null, rooms).findViewById(R.id.ck_box).performClick();
    }

    private Activity openAdd(Activity list) {
        // idle first so the list screen's pending work is done before the add button is tapped.
        app.idle();
        list.findViewById(R.id.cl_add).performClick();
        Activity add = app.follow();
        app.settle();
        assertEquals(NewAddHouseActivity.class, add.getClass());
        return add;
    }

    /**
     * Picks rooms and halls (list positions) in the layout picker. The picker copies the options when it opens, and they come
     * with the screen's reply: one opened before it stays empty, so it is closed and opened again.
     */
    private void pickLayout(Activity add, int room, int hall) {
        ListView[] rooms = new ListView[1];
        // The check taps the field, reads the room list, and if it has too few options cancels and
        // tries again on the next round.
        app.waitUntil(() -> {
            app.tap(add.findViewById(R.id.et_house_type));
            rooms[0] = (ListView) app.dialogView(add, R.id.lv_room);
            if (rooms[0].getCount() > room) {
                return true;
            }
            rooms[0].getRootView().findViewById(R.id.tv_cancel).performClick();
            app.idle();
            return false;
        });
        View picker = rooms[0].getRootView();
        // Positions are checked straight on the lists, then confirmed with tv_sure.
        rooms[0].setItemChecked(room, true);
        ((ListView) picker.findViewById(R.id.lv_hall)).setItemChecked(hall, true);
        picker.findViewById(R.id.tv_sure).performClick();
        app.idle();
    }

    /** Taps the camera tile, chooses 相册 and hands back a picture as the gallery would. */
    private void pickPicture(Activity screen, AdapterView<?> grid) throws IOException {
        // Permissions are granted so the camera tile goes straight to its chooser instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int pictures = grid.getAdapter().getCount();
        // Position 0 of the grid is the camera tile that starts picking.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_image).performClick();
        app.dialogView(screen, R.id.tv_album).performClick();
        app.idle();
        // A 40 by 30 PNG is written to the cache directory as the picked file.
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery intent the screen started is answered with RESULT_OK and the file's Uri, as
        // the gallery would return it.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The grid grows by one once the screen has taken the picture.
        app.waitUntil(() -> grid.getAdapter().getCount() > pictures);
    }

    /** Taps an amenity once the grid lists it: the amenities (and an edited type's choices) come with the screen's reply. */
    private void tapAmenity(Activity screen, String name) {
        AdapterView<?> grid = screen.findViewById(R.id.grid_view);
        View[] item = new View[1];
        app.waitUntil(() -> {
            // Each round rebuilds every item and stops at the first whose title matches; item
            // holds that view for the click.
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                item[0] = grid.getAdapter().getView(i, null, grid);
                if (name.equals(((TextView) item[0].findViewById(R.id.tv_title)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        // The click goes to the title of a view built from the adapter, not to a view on screen.
        item[0].findViewById(R.id.tv_title).performClick();
    }
}
