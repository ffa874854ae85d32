/*
 * Shows a focusable popup with a search field, covering the screen height minus the status bar.
 * The constructor prefills the field from Constant.SEARCH_NAME according to type and searchType,
 * sets the hint and opens the keyboard. Pressing the keyboard's search action sends the text to
 * SearchResultListener and closes the popup if setAutoDismiss(true) was called. Closing by any
 * route hides the keyboard again.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.utils.CommonUtils;

/**
 * 搜索框 Dialog
 */
public class SearchDialog extends PopupWindow {

    @BindView(R.id.et_search)
    EditText et_search;

    private SearchResultListener listener;

    /**
     * Off by default, so a search keeps the popup open unless setAutoDismiss(true) is called.
     */
    private boolean isAutoDismiss = false;

    public SearchDialog(Context context, int type, int searchType, String hint) {
        super(context);
        setHeight(ScreenUtils.getScreenHeight() - CommonUtils.getStatusBarHeight(context));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_search, null, false);
        setContentView(root);

        ButterKnife.bind(this, root);

        // The field needs this to accept typing: the popup must be focusable and work with the
        // keyboard, which resizes the content instead of covering it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);

        // type picks the group and searchType picks the entry within it. For example, type 2 with
        // searchType 1 fills in ELE_METER, while an unknown type or searchType leaves the field
        // empty.
        if (type == 1){
            if (searchType == 0){
                et_search.setText(Constant.SEARCH_NAME.COTENANCY);
            }else if (searchType == 1){
                et_search.setText(Constant.SEARCH_NAME.ENTIRE_TENANCY);
            }else if (searchType == 2){
                et_search.setText(Constant.SEARCH_NAME.APARTMENT);
            }
        }else if (type == 2){
            if (searchType == 0){
                et_search.setText(Constant.SEARCH_NAME.LOCK);
            }else if (searchType == 1){
                et_search.setText(Constant.SEARCH_NAME.ELE_METER);
            }else if (searchType == 2){
                et_search.setText(Constant.SEARCH_NAME.WATER_METER);
            }
        }else if (type == 3){
            et_search.setText(Constant.SEARCH_NAME.RECHARGE);
        }else if (type == 4){
            et_search.setText(Constant.SEARCH_NAME.REFUND);
        }else if (type == 5){
            et_search.setText(Constant.SEARCH_NAME.LOCK_LOGS);
        }else if (type == 6){
            et_search.setText(Constant.SEARCH_NAME.LOCK_LOGS_ALL);
        }else if (type == 7){
            et_search.setText(Constant.SEARCH_NAME.LOCK_LOGS_MENU);
        }

        et_search.setHint(hint);
        // Field initializers run before the constructor body, so editorActionListener is already
        // assigned when this line runs.
        et_search.setOnEditorActionListener(editorActionListener);

        KeyboardUtils.showSoftInput(et_search);

        // Hides the keyboard on every dismissal, whether it comes from cl_main, the search action
        // or dismissDialog.
        setOnDismissListener(() -> {
            KeyboardUtils.hideSoftInput(et_search);
        });
    }

    @OnClick({R.id.cl_main, R.id.tv_reset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_main :
                dismiss();
                break;
            case R.id.tv_reset :
                et_search.setText("");
                break;
        }
    }

    /**
     * Only the search action is consumed; returning false for other actions lets the field handle
     * them as usual. A null listener is skipped, but auto-dismiss still applies.
     */
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (listener != null) {
                listener.result(et_search.getText().toString());
            }
            if (isAutoDismiss) dismiss();
            return true;
        }
        return false;
    };

    public void dismissDialog() {
        dismiss();
    }

    public void setAutoDismiss(boolean autoDismiss) {
        isAutoDismiss = autoDismiss;
    }

    public void setSearchListener(SearchResultListener listener) {
        this.listener = listener;
    }

    public interface SearchResultListener {
        void result(String text);
    }
}
