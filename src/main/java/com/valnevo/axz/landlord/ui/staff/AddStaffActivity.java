/*
 * Screen for adding or editing one staff member, covering name, sex, phone, ID type and number,
 * email, post, enabled status, a permission grid and a store list. type 2 means edit and type 1
 * means add; initView and doWork read type and staffListVo, which the injector fills from the
 * Intent. initView fills the form in edit mode and builds both adapters, and doWork loads the
 * permission options and the user's stores, then checks the ones the staff already holds.
 * Selection lives in the check flags of the EnumsKeyVo items in gridData and data: the adapters,
 * the two select-all boxes and both submit paths read and write those flags. tv_sure sends an add
 * request and tv_save sends an update; in edit mode tv_button resets the password and tv_delete
 * removes the staff, and success posts StaffRefreshEvent and closes the screen.
 */
package com.valnevo.axz.landlord.ui.staff;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.EnumsKeyVo;
import com.valnevo.axz.landlord.bean.vo.StaffListVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.BrandNameDialogFragment;
import com.valnevo.axz.landlord.dialog.ListSelectDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.StaffRefreshEvent;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.GridShowAllView;
import com.valnevo.axz.landlord.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddStaffActivity extends BaseActivity {

    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_identity)
    TextView etIdentity;
    @BindView(R.id.et_idNo)
    EditText etIdNo;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_post)
    EditText etPost;

    @BindView(R.id.grid_view)
    GridShowAllView gridView;
    @BindView(R.id.list_view)
    MyListView listView;

    @BindView(R.id.rg_sex_type)
    RadioGroup rgSexType;
    @BindView(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @BindView(R.id.rb_sex_woman)
    RadioButton rbSexWoman;

    @BindView(R.id.switch_enable)
    Switch switchEnable;

    @BindView(R.id.ck_power)
    CheckBox ckPower;
    @BindView(R.id.ck_store)
    CheckBox ckStore;

    @BindView(R.id.cl_delete)
    ConstraintLayout clDelete;

    @BindView(R.id.cl_pass)
    ConstraintLayout cl_pass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Screen mode from the "Type" extra. 2 switches initView to edit mode and is the only value
     * for which onTvSaveClicked sends its update; onClSureClicked sends its add request only when
     * this is 1.
     */
    int type;

    /**
     * Staff being edited, from the "StaffListVo" extra. The reset, delete and save handlers call
     * getId() on it without a check, so those paths need it set.
     */
    StaffListVo staffListVo;

    private HelperAdapter gridAdapter;
    private HelperAdapter adapter;
    /**
     * One dialog instance serves every ID-type pick. doWork sets its listener, and each tap on
     * et_identity hands it the list again before showing it.
     */
    private ListSelectDialogFragment typeDialogFragment = new ListSelectDialogFragment();
    /**
     * ID-type options for the picker; doWork adds the one entry built here, key 1 for ID card.
     */
    private List<DictChannelNameVo> typeNameList = new ArrayList<>();
    /**
     * Permission options from the server. Each item's check flag is both what the grid draws and
     * what the submit handlers collect into jurisdiction.
     */
    private ArrayList<EnumsKeyVo> gridData = new ArrayList<>();
    /**
     * Store options; this list plays the same role for the store list and the storeInfoIds and
     * storeInfoNames strings.
     */
    private ArrayList<EnumsKeyVo> data = new ArrayList<>();

    /**
     * Chosen ID-type key. 0 means nothing is chosen yet, and both submit paths stop on it. The
     * picker or, in edit mode, the staff's idType sets it.
     */
    private int identity = 0;
    //1 男 2女
    private int sex = 1;
    //状态 1启用 2禁用
    private int status = 1;
    /**
     * Current store id from StoreManager. The store list keeps the row with this key checked on
     * every bind and on every tap.
     */
    private String storeId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        storeId = StoreManager.getInst().getStoreId();
        // Edit mode turns the top button into password reset, hides the add button and the
        // password row, and shows the delete row.
        if (type == 2) {
            tv_title.setText("编辑员工");
            tv_button.setText("重置密码");
            tvSure.setVisibility(View.GONE);
            cl_pass.setVisibility(View.GONE);
            clDelete.setVisibility(View.VISIBLE);

            // Fills the form from the passed staff and locks name, phone, ID type, ID number and
            // email. Sex, post, status, permissions and stores stay editable.
            if (staffListVo != null) {
                etName.setText(staffListVo.getName());
                etName.setEnabled(false);
                // rgSexType's listener is attached further down, so this check() does not run it;
                // that is why sex is assigned directly on the next line. Any sex other than 2
                // selects the man button.
                rgSexType.check(staffListVo.getSex() == 2 ? R.id.rb_sex_woman : R.id.rb_sex_man);
                sex = staffListVo.getSex();
                etPhone.setText(staffListVo.getPhone());
                etPhone.setEnabled(false);
                identity = staffListVo.getIdType();
                etIdentity.setEnabled(false);
                etIdentity.setText("身份证");
                etIdNo.setText(staffListVo.getIdNo());
                etIdNo.setEnabled(false);
                etEmail.setText(staffListVo.getEmail());
                etEmail.setEnabled(false);
                etPost.setText(staffListVo.getPost());
                // The switch listener is also attached later, so status is set by hand here. Any
                // status other than 1 is stored as 2, so e.g. 0 becomes 2 (disabled).
                switchEnable.setChecked(staffListVo.getStatus() == 1);
                status = staffListVo.getStatus() == 1 ? 1 : 2;
            }
        }
        //账号权限适配器
        gridAdapter = new HelperAdapter<EnumsKeyVo>(this, gridData,
                new int[]{R.layout.item_staff_manage_add_power}) {
            // Binds one permission tile. Items at positions 0 to 2 are set checked on every bind
            // and always drawn in the main colour. Other items use the main colour when checked
            // and grey when not, and every tile's border drawable follows its check flag.
            @Override
            public void HelpConvert(HelperViewHolder holder, final int position, final EnumsKeyVo item) {
                holder.setText(R.id.tv_title, item.getValue());
                int fontColor = R.color.mainColor;
                if (position == 0 || position == 1 || position == 2) {
                    item.setCheck(true);
                } else {
                    fontColor = item.isCheck() ? R.color.mainColor : R.color.grey_666;
                }
                holder.setTextColorRes(R.id.tv_title, fontColor);
                Drawable drawable;
                if (item.isCheck()) {
                    drawable = getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line);
                } else {
                    drawable = getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg);
                }
                holder.setBackground(R.id.tv_title, drawable);
                holder.setOnClickListener(R.id.tv_title, v -> {
                    // the first three permissions are always granted
                    if (position == 0 || position == 1 || position == 2) {

                    } else {
                        // Toggles this item, then checks ckPower only if every item in gridData is
                        // now checked. E.g. with 5 items and one left unchecked, the box ends
                        // unchecked.
                        item.setCheck(!item.isCheck());
                        boolean allCheck = true;
                        for (EnumsKeyVo enumsKeyVo : gridData) {
                            if (!enumsKeyVo.isCheck()) {
                                allCheck = false;
                                break;
                            }
                        }
                        ckPower.setChecked(allCheck);
                        // Inside this lambda, this is the anonymous HelperAdapter, so the grid is
                        // redrawn and positions 0 to 2 are forced checked again on bind.
                        this.notifyDataSetChanged();
                    }
                });
            }
        };
        gridView.setAdapter(gridAdapter);
        //门店选择适配器
        adapter = new HelperAdapter<EnumsKeyVo>(this, data,
                new int[]{R.layout.item_staff_manage_add_store}) {
            // Binds one store row; the icon shows the item's check flag, and the row whose key
            // equals storeId is set checked first.
            @Override
            public void HelpConvert(HelperViewHolder holder, final int position, final EnumsKeyVo item) {
                holder.setText(R.id.tv_title, item.getValue());
                if (storeId.equals(item.getKey())) {
                    item.setCheck(true);
                }
                holder.setImageResource(R.id.iv_select, item.isCheck() ? R.mipmap.icon_contract_select :
                        R.mipmap.icon_contract_un_select);
                holder.setOnClickListener(R.id.cl_item, v -> {
                    // Tapping the current store sets it checked instead of toggling it, so that
                    // row cannot be deselected from the list; any other row flips.
                    if (storeId.equals(item.getKey())) {
                        item.setCheck(true);
                    } else {
                        item.setCheck(!item.isCheck());
                    }
                    // ckStore ends checked only when all rows in data are checked; the loop stops
                    // at the first unchecked one.
                    boolean allCheck = true;
                    for (EnumsKeyVo enumsKeyVo : data) {
                        if (!enumsKeyVo.isCheck()) {
                            allCheck = false;
                            break;
                        }
                    }
                    ckStore.setChecked(allCheck);
                    this.notifyDataSetChanged();
                });
            }
        };
        listView.setAdapter(adapter);
        // Maps the switch to the status code both submit paths send: on gives 1 (enabled), off
        // gives 2 (disabled).
        switchEnable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                status = 1;
            } else {
                status = 2;
            }
        });
        // Any checked id other than the man button sets sex to 2, including -1, which RadioGroup
        // reports when the selection is cleared.
        rgSexType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_sex_man) {
                sex = 1;
            } else {
                sex = 2;
            }
        });
        // Password reset asks for a new password in an input dialog, checks it with the same rule
        // as the add form, then sends the staff id and the new password.
        tv_button.setOnClickListener(v -> {
            BrandNameDialogFragment brandNameDialogFragment = new BrandNameDialogFragment("新密码", "8~18个大小字母、数字和特殊符号");
            brandNameDialogFragment.setOnBrandNameInterface(new BrandNameDialogFragment.OnBackValueInterface() {
                @Override
                public void inputValue(String result) {
                    // The password needs an uppercase letter, a lowercase letter, a digit and a
                    // character that is neither letter nor digit, 8 to 18 characters long. E.g.
                    // Abcdef1! (8 characters) passes, and abcdef1! fails for lack of an uppercase
                    // letter. On failure a toast shows and nothing is sent.
                    if (!result.matches("^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])).{8,18}$")) {
                        ToastUtil.show("8~18个字母(区分大小)、数字和特殊符号，不准有空格");
                        return;
                    }
                    // Success shows a toast and closes the screen; failure dismisses this loading
                    // dialog and keeps the screen open.
                    dialogShow("");
                    Map<String, Object> params = new HashMap<>();
                    params.put("id", staffListVo.getId());
                    params.put("password", result);
                    RxRetrofitHelper.create(RetrofitManager.create(API_1.class).resetPassword(params))
                            .subscribe(new ResultObserverBack<String>() {
                                @Override
                                protected void onSuccess(String value) {
                                    ToastUtil.show("重置成功");
                                    finish();
                                }

                                @Override
                                protected void onError(String e, int errorNo) {
                                    super.onError(e, errorNo);
                                    dialogCancel();
                                }
                            });
                }
            });
            brandNameDialogFragment.show(getSupportFragmentManager(), null);
        });

    }

    @Override
    protected void doWork() {
        super.doWork();
        // One loading dialog covers both requests below, which run independently. It is dismissed
        // by the store-list success or by either request's failure, not by the permission success.
        dialogShow("");
        // Builds the picker's ID-type entry, key 1 labelled ID card; the submit switch validates
        // key 1 through its default ID-card branch.
        DictChannelNameVo dictChannelNameVo = new DictChannelNameVo();
        dictChannelNameVo.setKey(1);
        dictChannelNameVo.setValue("身份证");
        dictChannelNameVo.setName("身份证");
        typeNameList.add(dictChannelNameVo);

        // Appends the permission options to gridData; in edit mode it then checks each item whose
        // key the staff's jurisdiction contains.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getStaffPermissionsEnums())
                .subscribe(new ResultObserverBack<List<EnumsKeyVo>>() {
                    @Override
                    protected void onSuccess(List<EnumsKeyVo> value) {
                        if (value != null && value.size() > 0) {
                            gridData.addAll(value);
                        }
                        if (staffListVo != null) {
                            if (staffListVo.getJurisdiction() != null) {
                                for (EnumsKeyVo enumsKeyVo : gridData) {
                                    if (staffListVo.getJurisdiction().contains(enumsKeyVo.getKey())) {
                                        enumsKeyVo.setCheck(true);
                                    }
                                }
                                // allCheck starts false, so an empty gridData leaves ckPower
                                // unchecked. Otherwise the flag is true only if every item is
                                // checked, and it breaks at the first unchecked item; e.g.
                                // [checked, checked, unchecked] ends false.
                                boolean allCheck = false;
                                for (EnumsKeyVo enumsKeyVo : gridData) {
                                    if (enumsKeyVo.isCheck()) {
                                        allCheck = true;
                                    } else {
                                        allCheck = false;
                                        break;
                                    }
                                }
                                ckPower.setChecked(allCheck);
                            }
                        }
                        // Redraws the grid even when there is no staff to match; binding then
                        // forces the first three items checked.
                        gridAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String e, int errorNo) {
                        super.onError(e, errorNo);
                        dialogCancel();
                    }
                });

        // The user's stores are handled the same way, using storeInfoIds and ckStore. This success
        // is the one place where the shared loading dialog closes without an error.
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).storeListByUser())
                .subscribe(new ResultObserverBack<List<EnumsKeyVo>>() {
                    @Override
                    protected void onSuccess(List<EnumsKeyVo> value) {
                        if (value != null && value.size() > 0) {
                            data.addAll(value);
                        }
                        if (staffListVo != null) {
                            if (staffListVo.getStoreInfoIds() != null) {
                                for (EnumsKeyVo enumsKeyVo : data) {
                                    if (staffListVo.getStoreInfoIds().contains(enumsKeyVo.getKey())) {
                                        enumsKeyVo.setCheck(true);
                                    }
                                }
                                boolean allCheck = false;
                                for (EnumsKeyVo enumsKeyVo : data) {
                                    if (enumsKeyVo.isCheck()) {
                                        allCheck = true;
                                    } else {
                                        allCheck = false;
                                        break;
                                    }
                                }
                                ckStore.setChecked(allCheck);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String e, int errorNo) {
                        super.onError(e, errorNo);
                        dialogCancel();
                    }
                });
        // A pick sets the label text and the identity key that the submit paths check and send as
        // idType.
        typeDialogFragment.setOnClickSureListener(new ListSelectDialogFragment.OnClickSureListener() {
            @Override
            public void onClick(ListSelectDialogFragment listSelectDialogFragment, DictChannelNameVo value) {
                etIdentity.setText(value.getValue());
                identity = value.getKey();
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.activity_add_staff;
    }

    @OnClick(R.id.et_identity)
    public void onEtIdentityClicked() {
        // The list and title are set again on each tap before the dialog is shown.
        typeDialogFragment.setData(typeNameList, "选择证件类型");
        typeDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Add submit. It checks, in order, name, phone, password, ID type, ID number and optional
     * email; the first failure shows a toast and stops. It then joins the checked permissions and
     * stores and sends every field.
     */
    @OnClick(R.id.tv_sure)
    public void onClSureClicked() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        String pass = etPass.getText().toString().trim();
        // Same rule as the reset dialog; an empty field fails it.
        if (!pass.matches("^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])(?=.*[^A-Za-z0-9])).{8,18}$")) {
            ToastUtil.show("8~18个字母(区分大小)、数字和特殊符号，不准有空格");
            return;
        }
        if (identity == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        String idNo = etIdNo.getText().toString().trim();
        if (TextUtils.isEmpty(idNo)) {
            ToastUtil.show("请输入证件号码");
            return;
        }
        // ID number rule by type. Type 2 (passport) needs 5 to 17 letters or digits. Types 3 and 4
        // need one H or M in either case followed by 10 or 8 digits, e.g. H12345678. Any other
        // type, including 1, must pass the 15- or 18-digit ID card check.
        switch (identity) {
            case 2:
                if (!idNo.matches("^[a-zA-Z]{5,17}$") && !idNo.matches("^[a-zA-Z0-9]{5,17}$")) {
                    ToastUtil.show("护照格式不正确");
                    return;
                }
                break;
            case 3:
            case 4:
                if (!idNo.matches("^[HMhm]{1}([0-9]{10}|[0-9]{8})$")) {
                    ToastUtil.show("港澳通行证格式不正确");
                    return;
                }
                break;
            default:
                if (!RegexUtils.isIDCard15(idNo) && !RegexUtils.isIDCard18(idNo)) {
                    ToastUtil.show("身份证格式错误");
                    return;
                }
                break;
        }
        // Email is optional; only a non-empty value is checked with isEmail, and an empty string
        // is still sent.
        String email = etEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(email)) {
            if (!isEmail(email)) {
                ToastUtil.show("邮箱格式错误");
                return;
            }
        }
        String post = etPost.getText().toString().trim();

        // Collects the checked permissions in grid order and joins their keys with commas, with no
        // trailing comma. E.g. keys a, b, c give a,b,c; one key gives just that key; none checked
        // gives an empty string.
        ArrayList<EnumsKeyVo> gridChecks = new ArrayList<>();
        for (int i = 0; i < gridData.size(); i++) {
            EnumsKeyVo vo = gridData.get(i);
            if (vo.isCheck()) {
                gridChecks.add(vo);
            }
        }
        String jurisdiction = "";
        for (int i = 0; i < gridChecks.size(); i++) {
            EnumsKeyVo vo = gridChecks.get(i);
            if (i == gridChecks.size() - 1) {
                jurisdiction += vo.getKey();
            } else {
                jurisdiction += vo.getKey() + ",";
            }
        }


        // Same join for stores, building id and name strings in the same order, so the nth id
        // belongs with the nth name.
        ArrayList<EnumsKeyVo> checks = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            EnumsKeyVo vo = data.get(i);
            if (vo.isCheck()) {
                checks.add(vo);
            }
        }
        String storeInfoIds = "";
        String storeInfoNames = "";
        for (int i = 0; i < checks.size(); i++) {
            EnumsKeyVo vo = checks.get(i);
            if (i == checks.size() - 1) {
                storeInfoIds += vo.getKey();
                storeInfoNames += vo.getValue();
            } else {
                storeInfoIds += vo.getKey() + ",";
                storeInfoNames += vo.getValue() + ",";
            }
        }
        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        // The add request carries the password and no id; the server assigns the id.
        if (type == 1) {
            map.put("name", name);
            map.put("sex", sex);
            map.put("phone", phone);
            map.put("password", pass);
            map.put("idType", identity);
            map.put("idNo", idNo);
            map.put("email", email);
            map.put("post", post);
            map.put("status", status);
            map.put("jurisdiction", jurisdiction);
            map.put("storeInfoIds", storeInfoIds);
            map.put("storeInfoNames", storeInfoNames);
            // Success posts StaffRefreshEvent so subscribed screens reload, then closes. Failure
            // dismisses the loading dialog and leaves the form as it was.
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).addNewStaff(map))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String value) {
                            //修改本页刷新
                            EventBus.getDefault().post(new StaffRefreshEvent());
                            finish();
                        }

                        @Override
                        protected void onError(String e, int errorNo) {
                            super.onError(e, errorNo);
                            dialogCancel();
                        }
                    });
        }

    }

    /**
     * Select-all for permissions copies the box's new state to every item. Unchecking clears
     * positions 0 to 2 as well, but binding sets them checked again whenever those tiles are
     * redrawn.
     */
    @OnClick(R.id.ck_power)
    public void onCkPowerClicked() {
        if (ckPower.isChecked()) {
            for (EnumsKeyVo vo : gridData) {
                vo.setCheck(true);
            }
            gridAdapter.notifyDataSetChanged();
        } else {
            for (EnumsKeyVo vo : gridData) {
                vo.setCheck(false);
            }
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Select-all for stores. Unchecking clears the storeId row too, and binding sets it checked
     * again when that row is redrawn.
     */
    @OnClick(R.id.ck_store)
    public void onCkStoreClicked() {
        if (ckStore.isChecked()) {
            for (EnumsKeyVo vo : data) {
                vo.setCheck(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            for (EnumsKeyVo vo : data) {
                vo.setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Asks for confirmation, then deletes the edited staff by sending its id as a one-element ids
     * array. Success posts StaffRefreshEvent and closes, and failure dismisses the loading dialog.
     */
    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("删除");
        normalDialogFragment.setContent("确定要删除该员工吗？");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                dialogShow("");
                String[] ids = new String[]{staffListVo.getId()};
                Map<String, Object> map = new HashMap<>();
                map.put("ids", ids);
                RxRetrofitHelper.create(RetrofitManager.create(API_1.class).deleteStaff(map))
                        .subscribe(new ResultObserverBack<String>() {
                            @Override
                            protected void onSuccess(String value) {
                                //修改本页刷新
                                EventBus.getDefault().post(new StaffRefreshEvent());
                                finish();
                            }

                            @Override
                            protected void onError(String e, int errorNo) {
                                super.onError(e, errorNo);
                                dialogCancel();
                            }
                        });
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Edit submit. It runs the same checks as the add path except the password, then sends an
     * update keyed by the staff's id.
     */
    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        if (identity == 0) {
            ToastUtil.show("请选择证件类型");
            return;
        }
        String idNo = etIdNo.getText().toString().trim();
        if (TextUtils.isEmpty(idNo)) {
            ToastUtil.show("请输入证件号码");
            return;
        }
        // masked numbers come from the server and are not validated again
        if (!idNo.contains("****")) {
            switch (identity) {
                case 2:
                    if (!idNo.matches("^[a-zA-Z]{5,17}$") && !idNo.matches("^[a-zA-Z0-9]{5,17}$")) {
                        ToastUtil.show("护照格式不正确");
                        return;
                    }
                    break;
                case 3:
                case 4:
                    if (!idNo.matches("^[HMhm]{1}([0-9]{10}|[0-9]{8})$")) {
                        ToastUtil.show("港澳通行证格式不正确");
                        return;
                    }
                    break;
                default:
                    if (!RegexUtils.isIDCard15(idNo) && !RegexUtils.isIDCard18(idNo)) {
                        ToastUtil.show("身份证格式错误");
                        return;
                    }
                    break;
            }
        }

        String email = etEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(email)) {
            if (!isEmail(email)) {
                ToastUtil.show("邮箱格式错误");
                return;
            }
        }
        String post = etPost.getText().toString().trim();

        // Same comma joins as the add path, e.g. checked keys a and b give a,b.
        ArrayList<EnumsKeyVo> gridChecks = new ArrayList<>();
        for (int i = 0; i < gridData.size(); i++) {
            EnumsKeyVo vo = gridData.get(i);
            if (vo.isCheck()) {
                gridChecks.add(vo);
            }
        }
        String jurisdiction = "";
        for (int i = 0; i < gridChecks.size(); i++) {
            EnumsKeyVo vo = gridChecks.get(i);
            if (i == gridChecks.size() - 1) {
                jurisdiction += vo.getKey();
            } else {
                jurisdiction += vo.getKey() + ",";
            }
        }


        ArrayList<EnumsKeyVo> checks = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            EnumsKeyVo vo = data.get(i);
            if (vo.isCheck()) {
                checks.add(vo);
            }
        }
        String storeInfoIds = "";
        String storeInfoNames = "";
        for (int i = 0; i < checks.size(); i++) {
            EnumsKeyVo vo = checks.get(i);
            if (i == checks.size() - 1) {
                storeInfoIds += vo.getKey();
                storeInfoNames += vo.getValue();
            } else {
                storeInfoIds += vo.getKey() + ",";
                storeInfoNames += vo.getValue() + ",";
            }
        }
        dialogShow("");

        Map<String, Object> map = new HashMap<>();
        // Unlike the add request, no password is sent; here the password changes only through the
        // reset dialog.
        if (type == 2) {
            map.put("id", staffListVo.getId());
            map.put("name", name);
            map.put("sex", sex);
            map.put("phone", phone);
            map.put("idType", identity);
            map.put("idNo", idNo);
            map.put("email", email);
            map.put("post", post);
            map.put("status", status);
            map.put("jurisdiction", jurisdiction);
            map.put("storeInfoIds", storeInfoIds);
            map.put("storeInfoNames", storeInfoNames);
            // Success refreshes listeners and closes, and failure dismisses the loading dialog and
            // keeps the edits on screen.
            RxRetrofitHelper.create(RetrofitManager.create(API_1.class).updateStaffInfo(map))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String value) {
                            //修改本页刷新
                            EventBus.getDefault().post(new StaffRefreshEvent());
                            finish();
                        }

                        @Override
                        protected void onError(String e, int errorNo) {
                            super.onError(e, errorNo);
                            dialogCancel();
                        }
                    });
        }

    }
}
