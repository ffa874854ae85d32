/*
 * A full-width popup lists PopStatusVo choices, highlights the selected row, and reports a tapped
 * row to one of two callbacks before closing. Both constructors size the window and inflate a
 * layout. They then bind listView with ButterKnife and build the adapter in initView. currentItem
 * is shared state: the adapter reads it to colour rows, the item listener writes it on a tap, and
 * setCurrentItem sets it from outside. resetData swaps in a new list and builds a new adapter
 * around it.
 */
package com.valnevo.axz.landlord.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.listadapter.HelperAdapter;
import com.valnevo.axz.landlord.adapter.listadapter.HelperViewHolder;
import com.valnevo.axz.landlord.bean.vo.PopStatusVo;
import com.valnevo.axz.landlord.utils.CommonUtils;

import java.util.List;

public class ContractStatusPop extends PopupWindow {

    @BindView(R.id.list_view)
    ListView listView;
    private List<PopStatusVo> popStatusVos;
    private HelperAdapter adapter;
    /**
     * This is the index of the highlighted row, and it defaults to 0, so the first row is
     * highlighted before any choice is made.
     */
    private int currentItem = 0;
    private ContractStatusPopInterface contractStatusPopInterface;
    private ContractStatusIdPopInterface contractStatusIdPopInterface;

    public ContractStatusPop(Context context, List<PopStatusVo> popStatusVos) {
        super(context);

        this.popStatusVos = popStatusVos;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the screen height minus the status bar height and 45dp. For example, with
        // a 1920px screen, a 72px status bar and a density of 3 (45dp = 135px), the height is 1920
        // - 72 - 135 = 1713px.
        setHeight(ScreenUtils.getScreenHeight() - CommonUtils.getStatusBarHeight(context) - SizeUtils.dp2px(45));
        // Because the window is neither outside-touchable nor focusable, it does not close itself
        // on outside taps. Closing goes through a view_bg tap, a row tap or an explicit dismiss
        // call.
        setOutsideTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(null);


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_contract_status, null, false);
        setContentView(view);
        // Binding must come after the layout is inflated and before initView, because initView
        // uses listView.
        ButterKnife.bind(this, view);
        initView(context);
    }


    /**
     * Same as the two-argument constructor, but inflates the alternative layout.
     */
    public ContractStatusPop(Context context, List<PopStatusVo> popStatusVos, int type) {
        super(context);

        this.popStatusVos = popStatusVos;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ScreenUtils.getScreenHeight() - CommonUtils.getStatusBarHeight(context) - SizeUtils.dp2px(45));
        setOutsideTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(null);


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_contract_status_1, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView(context);
    }

    private void initView(Context context) {
        // Every bind sets the colour in both branches, because rows may be reused: the row at
        // currentItem gets mainColor and every other row gets black_333.
        adapter = new HelperAdapter<PopStatusVo>(context, popStatusVos, new int[]{R.layout.item_pop_contract_status}) {
            @Override
            public void HelpConvert(HelperViewHolder holder, int position, PopStatusVo model) {
                holder.setText(R.id.tv_title, model.getName());
                if (currentItem == position) {
                    holder.setTextColorRes(R.id.tv_title, R.color.mainColor);
                } else {
                    holder.setTextColorRes(R.id.tv_title, R.color.black_333);
                }
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes popStatusVos directly, which is the same list the adapter
                // was built from.
                PopStatusVo model = popStatusVos.get(position);
                currentItem = position;
                // The model's flag chooses the callback. When it is true, the string id goes to
                // the id listener; otherwise, the int type goes to the type listener. If the
                // chosen listener is null, the tap only updates currentItem and closes the popup.
                if (model.isTypeOrId()) {
                    if (contractStatusIdPopInterface != null)
                        contractStatusIdPopInterface.contractStatusPop(model.getId(), model.getName());
                } else {
                    if (contractStatusPopInterface != null)
                        contractStatusPopInterface.contractStatusPop(model.getType(), model.getName());
                }
                dismiss();
            }
        });
    }

    @OnClick(R.id.view_bg)
    public void onViewClicked() {
        dismiss();
    }

    public void setContractStatusPopInterface(ContractStatusPopInterface contractStatusPopInterface) {
        this.contractStatusPopInterface = contractStatusPopInterface;
    }

    public void setContractStatusIdPopInterface(ContractStatusIdPopInterface contractStatusIdPopInterface) {
        this.contractStatusIdPopInterface = contractStatusIdPopInterface;
    }

    /**
     * The adapter is not notified of the change, so the new highlight appears only when rows are
     * bound again.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * A new adapter is built from the new list while currentItem is kept. If currentItem is 4 and
     * the new list has 3 items, no row is highlighted.
     */
    public void resetData(List<PopStatusVo> popStatusVos) {
        this.popStatusVos = popStatusVos;
        initView(listView.getContext());

    }

    public interface ContractStatusPopInterface {
        void contractStatusPop(int status, String name);
    }

    public interface ContractStatusIdPopInterface {
        void contractStatusPop(String id, String name);
    }
}
